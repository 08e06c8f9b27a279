/*
 * Base fragment for PullLoadMoreRecyclerView lists with an injected presenter. When its view is
 * destroyed it detaches that presenter, and its paging fields match those of BaseRVActivity.
 */
package com.solberia.qushengqian.base;

import butterknife.Bind;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import javax.inject.Inject;

public abstract class BaseRVFragment<T1 extends BaseContract.Presenter,T2>
        extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Inject protected T1 mPresenter;
    @Bind(R.id.recyclerview) protected PullLoadMoreRecyclerView mRecyclerView;

    protected int mPageIndex = 0;
    protected int mPageSize = 21;

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 160, new Class[0],
                void.class).isSupported) {
            // super runs before the detach, and the null check covers a presenter that was never
            // injected. For a BasePresenter, detaching also cancels its subscriptions.
            super.onDestroyView();
            if(mPresenter != null){
                mPresenter.detachView();
            }
        }
    }
}
