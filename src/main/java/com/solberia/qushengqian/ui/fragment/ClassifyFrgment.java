/*
 * A two-pane category screen: the left RecyclerView lists category tabs, and the right one gets
 * the same category list through CategoryAdapter, both filled by showCategories when
 * CategoryPresenter delivers data. initListeners builds both adapters and layout managers and then
 * starts the first load, so it needs the Butter Knife fields bound and the presenter injected by
 * setupActivityComponent. Tapping a tab scrolls the right list to the same index, and on every
 * scroll-state change of the right list its first visible item becomes the selected tab, which
 * relies on both lists sharing indices. A failed first load shows a tappable empty view that
 * retries.
 */
package com.solberia.qushengqian.ui.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.CategoryPresenter;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.solberia.qushengqian.ui.adapter.CategoryAdapter;
import com.solberia.qushengqian.ui.adapter.ClassifyTabAdapter;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.view.CategoryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import javax.inject.Inject;

public class ClassifyFrgment extends BaseFragment implements CategoryView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by the Dagger injection in setupActivityComponent.
     */
    @Inject
    CategoryPresenter categoryPresenter;
    /**
     * Last non-empty list from showCategories; the tab click handler indexes it by position, so it
     * must be loaded before taps are reported.
     */
    List<CategoryInfo> categories;
    /**
     * Its selectedPosition is the shared selected-tab index, written by both the tab click handler
     * and the right list's scroll handler.
     */
    private ClassifyTabAdapter leftAdapter;
    @Bind({R.id.recyclerview1})
    RecyclerView recyclerview1;
    private LinearLayoutManager leftLayoutManager;
    private CategoryAdapter rightAdapter;
    private LinearLayoutManager rightLayoutManager;
    @Bind({R.id.recyclerview2})
    RecyclerView recyclerview2;
    @Bind({R.id.rl_empty_view})
    RelativeLayout rl_empty_view;

    @Override
    public void initViews() {
        // Attaches only when injection has already filled the presenter.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1237, new Class[0], Void.TYPE).isSupported && this.categoryPresenter != null) {
            this.categoryPresenter.attachView(this);
        }
    }

    @Override
    public String getPageName() {
        return "ClassifyFrgment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify2;
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1238, new Class[0], Void.TYPE).isSupported && this.categoryPresenter != null) {
            this.categoryPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1239, new Class[0], Void.TYPE).isSupported) {
            // The base teardown runs first; detaching is skipped when injection never happened.
            super.onDestroyView();
            if (this.categoryPresenter != null) {
                this.categoryPresenter.detachView();
            }
        }
    }

    @Override
    public void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1240, new Class[0], Void.TYPE).isSupported) {
            // The adapters exist only after this runs, so showCategories and the scroll handler
            // depend on initListeners having been called.
            this.leftAdapter = new ClassifyTabAdapter(this.context);
            this.leftAdapter.setOnItemClickListener(new ClassifyTabAdapter.ClassifyTabClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    // Tapping the tab that is already selected does nothing. Example: tapping tab
                    // 3 while tab 1 is selected sets selectedPosition to 3, redraws the tabs and
                    // scrolls the right list to item 3.
                    if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1254, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported && position != ClassifyFrgment.this.leftAdapter.selectedPosition) {
                        ClassifyFrgment.this.leftAdapter.selectedPosition = position;
                        ClassifyFrgment.this.leftAdapter.notifyDataSetChanged();
                        ClassifyFrgment.this.recyclerview2.scrollToPosition(position);
                        // Reports the tap with the tapped category and its title, read from
                        // categories at the same position.
                        new EventReporter().report(ClassifyFrgment.this.context, "20", ClassifyFrgment.this.categories.get(position), ClassifyFrgment.this.categories.get(position).getTitle());
                    }
                }
            });
            this.leftLayoutManager = new LinearLayoutManager(this.context);
            this.leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerview1.setLayoutManager(this.leftLayoutManager);
            this.recyclerview1.setAdapter(this.leftAdapter);
            this.rightAdapter = new CategoryAdapter(this.context);
            this.rightLayoutManager = new LinearLayoutManager(this.context);
            this.recyclerview2.setLayoutManager(this.rightLayoutManager);
            this.recyclerview2.setAdapter(this.rightAdapter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.recyclerview2.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    }
                });
            }
            this.recyclerview2.setOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 1255, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // The first right item that is even partly visible becomes the selection.
                        // Example: if item 5 is topmost, selectedPosition becomes 5. On an empty
                        // list this returns -1, and that value is stored as well.
                        int findFirstVisibleItemPosition = ClassifyFrgment.this.rightLayoutManager.findFirstVisibleItemPosition();
                        if (findFirstVisibleItemPosition != ClassifyFrgment.this.leftAdapter.selectedPosition) {
                            ClassifyFrgment.this.leftAdapter.selectedPosition = findFirstVisibleItemPosition;
                            ClassifyFrgment.this.leftAdapter.notifyDataSetChanged();
                        }
                        // The tab list scrolls only when the selected tab lies outside its fully
                        // visible range. Example: with tabs 0–7 fully visible, a selection of 9
                        // scrolls to 9, while a selection of 4 leaves the list where it is.
                        int findFirstCompletelyVisibleItemPosition = ClassifyFrgment.this.leftLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int findLastCompletelyVisibleItemPosition = ClassifyFrgment.this.leftLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (ClassifyFrgment.this.leftAdapter.selectedPosition < findFirstCompletelyVisibleItemPosition || ClassifyFrgment.this.leftAdapter.selectedPosition > findLastCompletelyVisibleItemPosition) {
                            ClassifyFrgment.this.recyclerview1.scrollToPosition(ClassifyFrgment.this.leftAdapter.selectedPosition);
                        }
                    }
                }
            });
            // The first load starts only after both lists have their adapters, because
            // showCategories writes into them.
            loadData();
        }
    }

    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1241, new Class[0], Void.TYPE).isSupported) {
            // The loading indicator stays until showError or complete hides it.
            showLoading();
            this.categoryPresenter.loadCategories();
        }
    }

    @Override
    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1242, new Class[0], Void.TYPE).isSupported) {
            hideLoading();
            // The empty view appears only when no tabs are loaded. An error after a good load, for
            // example with 12 items in leftAdapter, leaves the existing tabs visible.
            if (this.leftAdapter == null || this.leftAdapter.getItems() == null || this.leftAdapter.getItems().size() == 0) {
                this.rl_empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void complete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1243, new Class[0], Void.TYPE).isSupported) {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1244, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1245, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        if (!PatchProxy.proxy(new Object[]{appComponent}, this, changeQuickRedirect, false, 1246, new Class[]{AppComponent.class}, Void.TYPE).isSupported) {
            // Must run before initListeners, since loadData calls the presenter without a null
            // check.
            DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1247, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
        }
    }

    @Override
    public void showCategories(List<CategoryInfo> list) {
        // A null or empty result is ignored, so the earlier categories and both adapters stay as
        // they were. Both adapters receive the same list, which keeps the tab and content indices
        // aligned.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1248, new Class[]{List.class}, Void.TYPE).isSupported && list != null && list.size() > 0) {
            this.categories = list;
            this.leftAdapter.setItems(list);
            this.rightAdapter.setCategories(list);
        }
    }

    @OnClick({R.id.rl_empty_view})
    public void clickEmptyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1249, new Class[0], Void.TYPE).isSupported) {
            // Hides the empty view and reloads without showing the loading indicator. A new
            // failure shows the empty view again through showError.
            this.rl_empty_view.setVisibility(View.GONE);
            this.categoryPresenter.loadCategories();
        }
    }

    @OnClick({R.id.rl_search})
    public void clickSearch() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1250, new Class[0], Void.TYPE).isSupported) {
            AppNavigator.startActivity(this.context, SearchActivity.class);
        }
    }
}
