/*
 * Hosts the nine-point-nine section as a tab strip over a ViewPager. initListeners shows a loading
 * state, themes the top bar by AppConstants.gender and asks ClassifyPresenter for the categories.
 * showClassifyList builds one pager page per category: the first uses NineRecomFrgment and the
 * rest use NineCommonFrgment. It then links the TabLayout to the pager and replaces each tab's
 * view with a themed icon and label from createTabView. complete and showError only hide the
 * loading state. Selecting a page reports an event, and the search bar opens SearchActivity.
 */
package com.solberia.qushengqian.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseFragment;
import com.solberia.qushengqian.bean.Classify;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.ClassifyPresenter;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItemCreator;
import com.solberia.qushengqian.smarttablayout.utils.v4.FragmentPagerItems;
import com.solberia.qushengqian.ui.activity.SearchActivity;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.view.ClassifyListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 9块9
 */
public class NineFragment extends BaseFragment implements ClassifyListView {

    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Inject
    ClassifyPresenter presenter;
    /**
     * Kept so the page-change listener can look up the category by pager position, which relies on
     * page i matching list entry i.
     */
    private List<Classify> classifies;

    @Override
    public void initData() {
        // Unlike initViews, this call has no null check, so presenter must already be injected
        // when initData runs.
        presenter.attachView(this);
    }

    @Override
    public String getPageName() {
        return "NineFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nine;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Fills presenter through the Dagger activity component; the attachView calls need it.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }


    @Override
    public void initViews() {
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null){
            // The presenter is detached when the view is destroyed, so results that arrive later
            // have no view to reach.
            presenter.detachView();
        }
    }

    @Override
    public void initListeners() {
        // Balanced by hideLoading in complete or showError, which the presenter calls after the
        // category request ends.
        showLoading();
        // A gender of 1 selects the boy theme; any other value gets the girl theme.
        // createTabView applies the same rule to each tab.
        if(AppConstants.gender==1){
            rlTop.setBackgroundResource(R.drawable.shape_bg_active_boy);
        }else{
            rlTop.setBackgroundResource(R.drawable.shape_bg_active_girl);
        }
        // Results arrive through showClassifyList, which builds the tabs.
        presenter.loadClassifies();
    }

    @Override
    public void showClassifyList(List<Classify> list) {
        this.classifies = list;
        FragmentPagerItems items = new FragmentPagerItems(getHostActivity());
        for (int i = 0; i < list.size(); i++) {
            Classify classify = list.get(i);
            // The first category always gets the recommendation page class, whatever its app_id;
            // every later one gets the common list page.
            if(i==0){
                items.add(FragmentPagerItemCreator.create(classify, classify.getTitle(), NineRecomFrgment.class));
            }else{
                items.add(FragmentPagerItemCreator.create(classify, classify.getTitle(), NineCommonFrgment.class));
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), items);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current page alive, so switching among nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(4);
        // setupWithViewPager creates one tab per adapter page in order, so tab i lines up with
        // list.get(i) in the loop below.
        mTabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // The custom view replaces the default title text with the icon and label chosen
                // in createTabView.
                tab.setCustomView(createTabView(list.get(i)));
            }
        }
        // setOnPageChangeListener replaces any listener set on an earlier call, so a repeated
        // category load still reports only once per selection.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Event "14" is reported with gender and category id joined by "_", for
                // example "1_7", passed as both values.
                new EventReporter().report(context,"14",AppConstants.gender+"_"+classifies.get(position).getC_id(),AppConstants.gender+"_"+classifies.get(position).getC_id());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void complete() {
        hideLoading();
    }

    @OnClick(R.id.rl_search)
    public void clickSearch() {
        // Opened on the context held by the base fragment.
        AppNavigator.startActivity(context, SearchActivity.class);
    }

    //性别切换事件，此页面不做处理
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void changelGender(String gender) {

    }
    /**
     * Builds a tab view from item_tab. The label and icon are chosen by the category's app_id, not
     * its title, and the gender check decides between boy and girl drawables and text colours. For
     * example, app_id 3 with gender 1 shows "食品" with the boy food selector and boy colours. An
     * app_id outside 1–10 keeps the layout's default text and image.
     */
    public View createTabView(Classify classify) {
        // Inflated without a parent; setCustomView attaches it to the tab afterwards.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab, null);
        TextView tab_text = (TextView) view.findViewById(R.id.news_title);
        ImageView imageTab= (ImageView) view.findViewById(R.id.imageView);

        switch (classify.getApp_id()){
            case 1:
                tab_text.setText("精选");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_recom);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_recom);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 2:
                tab_text.setText("男装");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_clothes);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_clothes);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 3:
                tab_text.setText("食品");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_food);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));

                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_food);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 4:
                tab_text.setText("日用百货");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_daily);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_daily);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 5:
                tab_text.setText("内衣袜子");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_derwear);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_derwear);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 6:
                tab_text.setText("数码家电");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_number);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_number);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 7:
                tab_text.setText("鞋包配饰");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_ornament);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_ornament);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 8:
                tab_text.setText("运动健身");
                if(AppConstants.gender==1){
                    imageTab.setImageResource(R.drawable.tab_selector_boy_sports);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_sports);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 9:
                tab_text.setText("美妆个护");
                if(AppConstants.gender==1){
                    // Both branches use the girl beauty drawable, so for this category gender
                    // changes only the text colour.
                    imageTab.setImageResource(R.drawable.tab_selector_girl_beauty);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_beauty);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
            case 10:
                tab_text.setText("女装");
                if(AppConstants.gender==1){
                    // Reuses the same clothing selectors as case 2; only the label differs.
                    imageTab.setImageResource(R.drawable.tab_selector_boy_clothes);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_boy));
                }else{
                    imageTab.setImageResource(R.drawable.tab_selector_girl_clothes);
                    tab_text.setTextColor(getResources().getColorStateList(R.color.item_tab_text_colors_girl));
                }
                break;
        }

        return view;
    }
}
