/*
 * Base presenter holding the attached view and an RxJava CompositeSubscription that is created on
 * the first addSubscription. detachView clears the view and then cancels every subscription
 * registered through addSubscription, so work not added there outlives the view.
 */
package com.solberia.qushengqian.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<T extends BaseContract.View> implements BaseContract.Presenter<T>   {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected T mView;
    protected CompositeSubscription mSubscriptions;//管理订阅者

    //取消订阅
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164, new Class[0], Void.TYPE).isSupported) {
            // The composite stays null until the first addSubscription, in which case there is
            // nothing to cancel.
            if(mSubscriptions != null){
                mSubscriptions.unsubscribe();
            }
        }
    }

    public void addSubscription(Subscription s){
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 165, new Class[]{Subscription.class}, Void.TYPE).isSupported) {
            // The composite is never reset after unsubscribe, and RxJava 1 unsubscribes anything
            // added to an already unsubscribed composite right away.
            if(mSubscriptions == null){
                mSubscriptions = new CompositeSubscription();
            }
            mSubscriptions.add(s);
        }
    }

    @Override public void attachView(T view) {
        mView = view;
    }

    @Override public void detachView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 166, new Class[0], Void.TYPE).isSupported) {
            mView = null;
            unsubscribe();
        }
    }
}
