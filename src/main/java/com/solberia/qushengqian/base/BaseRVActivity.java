/*
 * Base activity for lists shown in a ButterKnife-bound PullLoadMoreRecyclerView. A subclass either
 * assigns mAdapter and calls the three-argument initAdapter, or passes an adapter class to the
 * four-argument one, which builds the adapter through createInstance and then does the same
 * wiring. The activity registers itself as the pull and load-more listener. onRefresh resets
 * mPageIndex to 0, and onLoadMore is left empty for subclasses.
 */
package com.solberia.qushengqian.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.lang.reflect.Constructor;

public abstract class BaseRVActivity<T1 extends BaseContract.Presenter,T2>
        extends BaseActivity<T1> implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Bind(R.id.recyclerview) protected PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Must be a RecyclerView.Adapter at runtime, since initAdapter casts it; while it is null,
     * initAdapter only sets the column count.
     */
    protected T2 mAdapter;
    protected int mPageIndex = 0;
    protected int mPageSize = 21;

    //设置列数，并在已有适配器时将其绑定到列表
    public void initAdapter(boolean pullRefreshEnable,boolean pushRefreshEnable,int columnNumber){
        if (!PatchProxy.proxy(new Object[]{new Byte(pullRefreshEnable ? (byte) 1 : (byte) 0),
                new Byte(pushRefreshEnable ? (byte) 1 : (byte) 0), new Integer(columnNumber)}, this,
                changeQuickRedirect, false, 149, new Class[]{boolean.class, boolean.class, int.class},
                void.class).isSupported) {
            // Only the layout call is guarded; the adapter branch uses mRecyclerView unchecked, so
            // initAdapter must be called after binding.
            if (mRecyclerView != null) {
                mRecyclerView.setGridLayout(columnNumber);
            }
            if (mAdapter != null) {
                mRecyclerView.setAdapter((RecyclerView.Adapter) mAdapter);
                mRecyclerView.setOnPullLoadMoreListener(this);
                //下拉刷新是否启用
                mRecyclerView.setPullRefreshEnable(pullRefreshEnable);
                //上拉加载更多是否启用
                mRecyclerView.setPushRefreshEnable(pushRefreshEnable);
            }
        }
    }
    public void initAdapter(Class<? extends RecyclerView.Adapter> clazz,
                               boolean pullRefreshEnable,boolean pushRefreshEnable,int columnNumber){
        if (!PatchProxy.proxy(new Object[]{clazz, new Byte(pullRefreshEnable ? (byte) 1 : (byte) 0),
                new Byte(pushRefreshEnable ? (byte) 1 : (byte) 0), new Integer(columnNumber)}, this,
                changeQuickRedirect, false, 150,
                new Class[]{Class.class, boolean.class, boolean.class, int.class}, void.class).isSupported) {
            // Replaces any existing adapter; if reflection fails this is null, and the call below
            // only sets the grid layout.
            mAdapter  = (T2) createInstance(clazz);
            initAdapter(pullRefreshEnable,pushRefreshEnable,columnNumber);
        }
    }

    //通过带Context参数的构造函数创建适配器实例，失败时返回null
    public Object createInstance(Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 151,
                new Class[]{Class.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object object = null;
        // Any failure, such as no (Context) constructor, an abstract class or a constructor that
        // throws, is printed, and null is returned.
        try {
            // 获取指定类中的已声明构造函数（一个参数）
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            // 设置忽略访问权检查
            constructor.setAccessible(true);
            // 用给定的初始化参数创建此 Constructor 对象表示的构造函数的新实例
            object = constructor.newInstance(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    //上拉加载更多回调
    @Override
    public void onLoadMore() {

    }

    //下拉刷新回调
    @Override
    public void onRefresh() {
        // Overrides that keep paging should call super or reset the index themselves.
        mPageIndex = 0;
    }

    public void loaddingError(){
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 152, new Class[0],
                void.class).isSupported) {
            // Stops the refresh indicator after a failed load; needs mRecyclerView to be bound.
            mRecyclerView.setRefreshing(false);
        }
    }

}
