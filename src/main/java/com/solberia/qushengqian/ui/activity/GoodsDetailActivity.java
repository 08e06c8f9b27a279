/*
 * Shows one product's detail page and routes its buy, coupon, shop and share actions. initDatas
 * reads the GoodsInfo passed in the intent and asks the presenter for the detail. loadData fills
 * the banner, price block and picture list, and then complete or showError closes the progress
 * dialog and requests recommendations, which loadRecommentData feeds to both a horizontal row and
 * a two-column grid. Layout listeners keep the measured heights of the banner, title bar, info
 * block and picture list in fields, and the scroll listener compares them with on-screen positions
 * to cross-fade two title bars, pick the highlighted tab and show or hide the tab strip. The buy,
 * coupon, shop and share handlers each need the app login, then a Taobao session, before they open
 * anything.
 */
package com.solberia.qushengqian.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.GoodsData;
import com.solberia.qushengqian.bean.GoodsDetailRes;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.TicketBean;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.GoodsDetailPresenter;
import com.solberia.qushengqian.ui.activity.goods.GoodsShareActivity;
import com.solberia.qushengqian.ui.adapter.AboutGoodsAdapter;
import com.solberia.qushengqian.ui.adapter.DetailPicAdapter;
import com.solberia.qushengqian.ui.adapter.GoodsRecommendAdapter;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.utils.TaobaoManager;
import com.solberia.qushengqian.view.GoodsDetailView;
import com.solberia.qushengqian.view.widget.LazyScrollView;
import com.solberia.qushengqian.view.widget.MyGridLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * The GoodsDetailView callbacks below update the screen. configViews attaches this view to the
 * presenter and onDestroy detaches it.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter>
        implements GoodsDetailView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * GoodsDetailActivity$$ViewBinder assigns these fields directly and casts by field type, so
     * they must stay non-private and keep these types.
     */
    @Bind(R.id.recyclerview_recommend)
    RecyclerView recyclerview_recommend;
    @Bind(R.id.recyclerview_goods_detail)
    RecyclerView recyclerview_goods_detail;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.scroll_minoveldetail)
    LazyScrollView scroll_minoveldetail;
    @Bind(R.id.recyclerview_goods_about)
    RecyclerView recyclerview_goods_about;
    @Bind(R.id.rl_titlebar_goods_detail)
    RelativeLayout rl_titlebar;
    @Bind(R.id.lin_titlebar_bg)
    LinearLayout lin_titlebar_bg;
    @Bind(R.id.lin_goods_info)
    LinearLayout lin_goods_info;
    @Bind(R.id.tv_goods_title_goods)
    TextView tv_goods_title_goods;
    @Bind(R.id.view_redline_goods)
    View view_redline_goods;
    @Bind(R.id.tv_goods_title_info)
    TextView tv_goods_title_info;
    @Bind(R.id.view_redline_info)
    View view_redline_info;
    @Bind(R.id.tv_goods_title_recomment)
    TextView tv_goods_title_recomment;
    @Bind(R.id.view_redline_recomment)
    View view_redline_recomment;
    @Bind(R.id.iv_titlebar_back_black)
    ImageView iv_titlebar_back_black;
    @Bind(R.id.iv_titlebar_more_black)
    ImageView iv_titlebar_more_black;
    @Bind(R.id.rl_titlebar_black)
    RelativeLayout rl_titlebar_black;
    @Bind(R.id.rel_tag_goods_bg)
    RelativeLayout rel_tag_goods_bg;
    @Bind(R.id.rel_tag_info_bg)
    RelativeLayout rel_tag_info_bg;
    @Bind(R.id.rel_tag_recomment_bg)
    RelativeLayout rel_tag_recomment_bg;
    @Bind(R.id.tv_goodsdetail_title)
    TextView tv_goodsdetail_title;
    @Bind(R.id.tv_price_taobao)
    TextView tv_price_taobao;
    @Bind(R.id.tv_goods_style)
    TextView tv_goods_style;
    @Bind(R.id.tv_volume_goodsdetail)
    TextView tv_volume_goodsdetail;
    @Bind(R.id.tv_goods_saleprice)
    TextView tv_goods_saleprice;
    @Bind(R.id.tv_goodsticket_price)
    TextView tv_goodsticket_price;
    @Bind(R.id.rl_ticket)
    RelativeLayout rl_ticket;
    @Bind(R.id.tv_ticket_use_time)
    TextView tv_ticket_use_time;
    @Bind(R.id.iv_store_img)
    ImageView iv_store_img;
    @Bind(R.id.tv_store_nickname)
    TextView tv_store_nickname;
    @Bind(R.id.tv_zk_final_price)
    TextView tv_zk_final_price;
    @Bind(R.id.tv_commission)
    TextView tv_commission;
    @Bind(R.id.tv_commission_num)
    TextView tv_commission_num;
    @Bind(R.id.tv_ticket_tips)
    TextView tv_ticket_tips;
    private DetailPicAdapter detailAdapter;
    private AboutGoodsAdapter aboutAdapter;
    private GoodsRecommendAdapter recommendAdapter;

    /**
     * Heights in pixels, rewritten on every global layout pass. They stay 0 until the first
     * layout, and then every threshold in onScroll is 0 or negative: the white bar shows fully and
     * the tab resolves to 3.
     */
    private int bannerHeight = 0, titlebarHeight = 0, goodsInfoHeight = 0, detailListHeight = 0;
    /**
     * currentTab is 0 until a scroll or a tab click sets it to 1, 2 or 3. lastTab and
     * lastShowTagBar keep the previous scroll event's values, so views are restyled only when
     * something changes.
     */
    private int currentTab = 0, lastTab = 0;
    private boolean showTagBar = false, lastShowTagBar = false;
    /**
     * goodsInfo comes from the intent and is reused for the commission fallback, the
     * recommendation request and event reports. goodsDetail stays null until loadData gets a
     * non-null data block, and three of the click handlers test for that.
     */
    private GoodsInfo goodsInfo;
    private TaobaoManager taobaoHelper;
    private GoodsDetailRes.DataBean goodsDetail;
    private TicketBean ticket;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodsdetail;
    }


    @Override
    public void initDatas() {
        // context is cast to Activity, so it must be this activity itself.
        taobaoHelper = new TaobaoManager((Activity) context);
        showDialog();
        // The launching intent must carry a GoodsInfo under the key goodsInfo. Its num_iid and
        // detail_url drive the detail request.
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("goodsInfo");
        mPresenter.loadGoodsDetail(goodsInfo.getNum_iid(), goodsInfo.getDetail_url());

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component on top of the app component and injects this activity's
        // fields.
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in configViews.
        mPresenter.detachView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void configViews() {
        StatusBarUtils.setColor(this, R.color.bg_SystemBar_gray, R.color.transparent, false);
        mPresenter.attachView(this);

        // One span with horizontal orientation gives a single row that scrolls sideways.
        // LinearLayoutManager.HORIZONTAL has the same value as the staggered manager's own
        // constant.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_recommend.setLayoutManager(manager);
        recommendAdapter = new GoodsRecommendAdapter(context);
        recyclerview_recommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new GoodsRecommendAdapter.GoodsRecommendClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsInfo goodsInfo = recommendAdapter.getItem(position);
                // Taps in this row are tagged Detail_likeness, while grid taps below are tagged
                // Detail_Recom. The tag is set on the item before it is opened.
                if(goodsInfo != null){
                    goodsInfo.setSource("Detail_likeness");
                    AppNavigator.openGoods((Activity)context,goodsInfo);
                }
            }
        });

        // Vertical scrolling is turned off, so vertical drags go to the enclosing LazyScrollView
        // and the pictures move with the page.
        LinearLayoutManager goodsDetailManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview_goods_detail.setLayoutManager(goodsDetailManager);
        detailAdapter = new DetailPicAdapter(context);
        recyclerview_goods_detail.setAdapter(detailAdapter);

        // Two columns. setScrollEnabled(false) is applied here the same way the picture list turns
        // off its own scrolling.
        MyGridLayoutManager aboutManager = new MyGridLayoutManager(this, 2);
        aboutManager.setScrollEnabled(false);
        recyclerview_goods_about.setLayoutManager(aboutManager);
        aboutAdapter = new AboutGoodsAdapter(context);
        recyclerview_goods_about.setAdapter(aboutAdapter);
        aboutAdapter.setOnItemClickListener(new AboutGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsInfo goodsInfo = aboutAdapter.getGoodsInfo(position);
                goodsInfo.setSource("Detail_Recom");
                AppNavigator.openGoods((Activity) context, goodsInfo);
            }
        });

        //原价，抹中间一条删除线
        tv_price_taobao.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        setupScrollListeners();
    }

    private void setupScrollListeners() {
        // Each OnGlobalLayoutListener stays registered, so its stored height follows the view
        // through every layout pass, for example after setupBanner resizes the banner or loadData
        // fills the lists.
        ViewTreeObserver bannerObserver = banner.getViewTreeObserver();
        bannerObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = banner.getHeight();
            }
        });
        ViewTreeObserver titlebarObserver = rl_titlebar.getViewTreeObserver();
        titlebarObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titlebarHeight = rl_titlebar.getHeight();
            }
        });

        ViewTreeObserver infoObserver = lin_goods_info.getViewTreeObserver();
        infoObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                goodsInfoHeight = lin_goods_info.getHeight();
            }
        });

        ViewTreeObserver detailObserver = recyclerview_goods_detail.getViewTreeObserver();
        detailObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detailListHeight = recyclerview_goods_detail.getHeight();
            }
        });

        scroll_minoveldetail.setOnScrollListener(new LazyScrollView.OnScrollListener() {
            @Override
            public void onBottom() {

            }

            @Override
            public void onScroll(int scrollX, int scrollY, int oldTop, int oldBottom) {
                // oldBottom + scrollY, as reported by LazyScrollView, is compared with three
                // title-bar heights to decide whether the tab strip shows. With a 150 px title
                // bar, the strip appears from 450 on.
                int yChange = oldBottom + scrollY;

                // These are screen coordinates, so a view scrolled above the top of the screen has
                // a negative y. Math.abs below turns that into a distance moved.
                int[] bannerxy = new int[2];
                banner.getLocationOnScreen(bannerxy);

                int[] goodsInfoxy = new int[2];
                lin_goods_info.getLocationOnScreen(goodsInfoxy);

                int[] detailInfoxy = new int[2];
                recyclerview_goods_detail.getLocationOnScreen(detailInfoxy);

                float alpha;
                // The bar fades in over bannerHeight - titlebarHeight pixels of banner movement.
                // With a 1080 px banner and a 150 px bar, a banner top at -465 gives alpha 0.5,
                // and -930 or beyond gives 1. When the two heights are equal, including both 0
                // before layout, the first branch holds and the division is never reached.
                if (Math.abs(bannerxy[1]) >= bannerHeight - titlebarHeight) {
                    alpha = 1;
                } else {
                    alpha = Math.abs(bannerxy[1]) / ((bannerHeight - titlebarHeight) * 1f);
                }

                if (yChange >= titlebarHeight * 3) {
                    showTagBar = true;
                } else {
                    showTagBar = false;
                }

                // The two bars cross-fade, and their alphas always add up to 1.
                rl_titlebar.setAlpha(alpha);
                rl_titlebar_black.setAlpha(1 - alpha);

                // The three branches cover every case, so currentTab ends as 1, 2 or 3. It is tab
                // 1 until the info block has moved goodsInfoHeight - titlebarHeight, tab 3 once
                // the picture list has moved detailListHeight - titlebarHeight, and tab 2 in
                // between. For example, with an info block of 600 and a bar of 150, an info top at
                // -500 passes 450 and the picture list decides.
                if (Math.abs(goodsInfoxy[1]) < goodsInfoHeight - titlebarHeight) {
                    currentTab = 1;
                } else if (Math.abs(goodsInfoxy[1]) >= goodsInfoHeight - titlebarHeight
                        && Math.abs(detailInfoxy[1]) < detailListHeight - titlebarHeight) {
                    currentTab = 2;
                } else if (Math.abs(detailInfoxy[1]) >= detailListHeight - titlebarHeight) {
                    currentTab = 3;
                }

                // Restyling only on change keeps the per-scroll work small. lastTab is updated
                // only in this listener, so after a tab click the next scroll compares against the
                // last scrolled tab, not the clicked one.
                if (lastTab != currentTab) {
                    setTopBar(currentTab);
                }

                if (lastShowTagBar != showTagBar) {
                    updateTagVisibility();
                }

                lastTab = currentTab;
                lastShowTagBar = showTagBar;
            }

            @Override
            public void onTop() {

            }
        });
    }

    private void setupBanner(List<String> banners) {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // The banner is made square at the screen width. This changes its height, and the next
        // layout pass updates bannerHeight through the listener above.
        layoutParams.width = AppConstants.screenWidth;
        layoutParams.height = AppConstants.screenWidth;
        banner.setLayoutParams(layoutParams);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // Banner items arrive as Object, so each path must be a String URL for Glide, and
                // the item view must be an ImageView.
                Glide.with(context).load((String) path).into((ImageView) imageView);
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3500);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // Images are set after every option and start() comes last, so the pager starts with this
        // configuration and auto-advances every 3500 ms.
        banner.setImages(banners);
        banner.start();
    }

    @Override
    public void showError() {
        // complete and showError both close the dialog and request recommendations keyed by the
        // item id as a string, so the lower sections load whichever way the detail request ends.
        dismissDialog();
        mPresenter.loadRecommendGoods("" + goodsInfo.getNum_iid());
    }

    @Override
    public void complete() {
        dismissDialog();
        mPresenter.loadRecommendGoods("" + goodsInfo.getNum_iid());
    }

    @Override
    public void loadData(GoodsDetailRes goodsDetailRes) {
        goodsDetail = goodsDetailRes.getData();
        // A null data block leaves the upper page unfilled. setGoodsInfo relies on this check
        // because it reads goodsDetail without testing it.
        if (goodsDetail != null) {
            List<String> banners = goodsDetail.getSmall_images();
            List<String> detailpictures = goodsDetail.getDesc_pics();
            setupBanner(banners);
            setGoodsInfo();
            setGoodsDetailPic(detailpictures);
        }

    }

    @Override
    public void loadRecommentData(GoodsData goodsData) {
        // The same coupon list feeds the horizontal row, capped at 20, and the grid, uncapped.
        // getData() must not be null here.
        List<GoodsInfo> coupon_list = goodsData.getData().getCoupon_list();
        setRecomment(coupon_list);
        setAboutData(coupon_list);
    }

    /**
     * Highlights one tab: its line view shows and its title turns bold in text_color_333, while
     * the other two hide their lines and turn normal in text_color_666. Any value outside 1 to 3
     * only updates the field.
     */
    public void setTopBar(int currentTab) {
        this.currentTab = currentTab;
        switch (currentTab) {
            case 1:
                view_redline_goods.setVisibility(View.VISIBLE);
                view_redline_info.setVisibility(View.GONE);
                view_redline_recomment.setVisibility(View.GONE);

                tv_goods_title_goods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_goods_title_info.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_goods_title_recomment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_goods_title_goods.setTextColor(context.getResources().getColor(R.color.text_color_333));
                tv_goods_title_info.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tv_goods_title_recomment.setTextColor(context.getResources().getColor(R.color.text_color_666));
                break;
            case 2:
                view_redline_goods.setVisibility(View.GONE);
                view_redline_info.setVisibility(View.VISIBLE);
                view_redline_recomment.setVisibility(View.GONE);

                tv_goods_title_goods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_goods_title_info.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_goods_title_recomment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_goods_title_goods.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tv_goods_title_info.setTextColor(context.getResources().getColor(R.color.text_color_333));
                tv_goods_title_recomment.setTextColor(context.getResources().getColor(R.color.text_color_666));
                break;
            case 3:
                view_redline_goods.setVisibility(View.GONE);
                view_redline_info.setVisibility(View.GONE);
                view_redline_recomment.setVisibility(View.VISIBLE);

                tv_goods_title_goods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_goods_title_info.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_goods_title_recomment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_goods_title_goods.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tv_goods_title_info.setTextColor(context.getResources().getColor(R.color.text_color_666));
                tv_goods_title_recomment.setTextColor(context.getResources().getColor(R.color.text_color_333));
                break;
        }
    }

    /**
     * Shows or hides all three tag views together. scolltoGoods, scolltoInfo and scolltoRecomment
     * also test showTagBar, so they do nothing while the strip is hidden.
     */
    private void updateTagVisibility() {
        if (showTagBar) {
            rel_tag_goods_bg.setVisibility(View.VISIBLE);
            rel_tag_info_bg.setVisibility(View.VISIBLE);
            rel_tag_recomment_bg.setVisibility(View.VISIBLE);
        } else {
            rel_tag_goods_bg.setVisibility(View.GONE);
            rel_tag_info_bg.setVisibility(View.GONE);
            rel_tag_recomment_bg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_goods_detail_back})
    public void back() {
        finish();
    }

    @OnClick({R.id.rel_tag_goods_bg})
    public void scolltoGoods() {
        // A tab click sets the highlight directly, without waiting for onScroll, then scrolls the
        // page to the top for tab 1.
        if (showTagBar) {
            setTopBar(1);
            scroll_minoveldetail.scrollTo(0, 0);
        }
    }

    @OnClick({R.id.rel_tag_info_bg})
    public void scolltoInfo() {
        if (showTagBar) {
            setTopBar(2);
            // Scrolls to goodsInfoHeight - titlebarHeight, for example 600 - 150 = 450.
            scroll_minoveldetail.scrollTo(0, goodsInfoHeight - titlebarHeight);
        }
    }

    @OnClick({R.id.rel_tag_recomment_bg})
    public void scolltoRecomment() {
        if (showTagBar) {
            setTopBar(3);
            // Only titlebarHeight is divided by 4, in integer arithmetic. Heights of 2000, 600 and
            // 150 give 2000 + 600 - 37 = 2563.
            scroll_minoveldetail.scrollTo(0, detailListHeight + goodsInfoHeight - titlebarHeight / 4);
        }
    }

    @OnClick({R.id.btn_buy_1, R.id.iv_goods_detail_more})
    public void btnBuy1() {
        // The app's login, then the Taobao session, are required before sharing. When logged in,
        // goodsDetail may still be null if the detail load failed, and the share screen receives
        // whatever is there.
        if (!checkIsLogin()) {
            return;
        }
        if (!TaobaoManager.isLogin()) {
            // Once a Taobao login starts, the share screen is not opened, and nothing in this
            // method tries again, so the user must tap once more.
            taobaoHelper.login();
        } else {
            Intent intent = new Intent(GoodsDetailActivity.this, GoodsShareActivity.class);
            intent.putExtra("goodsDetail",goodsDetail);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_buy_2})
    public void btnBuy2() {
        // Buying needs both the app login and a loaded detail. taobaoHelper is recreated if it is
        // unset before use.
        if (checkIsLogin() && goodsDetail != null) {
            if (taobaoHelper == null) {
                taobaoHelper = new TaobaoManager((Activity) context);
            }

            if (!TaobaoManager.isLogin()) {
                taobaoHelper.login();
            } else {
                // Link order: a non-empty coupon URL first, then a non-empty item URL, then the
                // item detail opened by num_iid. For example, a detail with no ticket and an empty
                // url falls through to openDetail.
                if (goodsDetail.getTicket() != null && !TextUtils.isEmpty(goodsDetail.getTicket().getTicket_url())) {
                    taobaoHelper.openPage(goodsDetail.getTicket().getTicket_url());
                } else {
                    if (!TextUtils.isEmpty(goodsDetail.getUrl())) {
                        taobaoHelper.openPage(goodsDetail.getUrl());
                    } else {
                        taobaoHelper.openDetail(true, goodsDetail.getNum_iid());
                    }
                }
//                  上报统计
                // The report runs only after a page was opened through the logged-in branch.
                new EventReporter().report(context, "19", goodsInfo, goodsInfo.getSource() + "_" + goodsInfo.getTitle());
            }
        }
    }

    @OnClick(R.id.rl_ticket)
    public void clickTicket() {
        // Unlike btnBuy2, this handler checks the Taobao session before the detail and helper
        // checks, and checks it again inside them.
        if (checkIsLogin()) {

            if (!TaobaoManager.isLogin()) {
                taobaoHelper.login();
            } else {
                // Opens only when both the detail and its ticket are loaded. The ticket URL is
                // passed on as it is, and an event report follows the open.
                if (goodsDetail != null && goodsDetail.getTicket() != null) {
                    if (taobaoHelper == null) {
                        taobaoHelper = new TaobaoManager((Activity) context);
                    }

                    if (!TaobaoManager.isLogin()) {
                        taobaoHelper.login();
                    } else {

                        taobaoHelper.openPage(goodsDetail.getTicket().getTicket_url());

//                    上报统计
                        new EventReporter().report(context, "17", goodsInfo, goodsInfo.getSource() + "_" + goodsInfo.getTitle());
                    }
                }
            }
        }
    }

    @OnClick(R.id.rl_shops)
    public void goShops() {
        // The shop page needs the app login, a loaded detail and its shop entry. If any of these
        // is missing, the tap does nothing.
        if (checkIsLogin() && goodsDetail != null && goodsDetail.getShop() != null) {
            if (taobaoHelper == null) {
                taobaoHelper = new TaobaoManager((Activity) context);
            }

            if (!TaobaoManager.isLogin()) {
                taobaoHelper.login();
            } else {
                taobaoHelper.openPage(goodsDetail.getShop().getShop_url());
            }
        }
    }


    /**
     * goodsDetail must not be null here; loadData calls this only after its null check.
     */
    public void setGoodsInfo() {
        GoodsDetailRes.DataBean.ShopBean shopBean = goodsDetail.getShop();
//        设置商店信息
        if (shopBean != null) {
            // The shop image and name are set only when a shop block exists. Otherwise the views
            // keep what the layout gave them.
            Glide.with(context).load(shopBean.getPict_url()).into(iv_store_img);
            tv_store_nickname.setText(shopBean.getNick());
        }

//        设置优惠券信息
        ticket = goodsDetail.getTicket();

//          设置商品平台
        int platform_id = goodsDetail.getPlatform_id();
        // platform_id 1 shows the style view and indents the title by two full-width spaces. 0
        // hides the style view and sets the plain title. Any other value does neither, so the
        // title is never set.
        if (platform_id == 0) {
            tv_goods_style.setVisibility(View.GONE);
            tv_goodsdetail_title.setText(goodsDetail.getTitle());
        } else if (platform_id == 1) {
            tv_goods_style.setVisibility(View.VISIBLE);
            tv_goodsdetail_title.setText("　　" + goodsDetail.getTitle());
        }

        tv_price_taobao.setText(goodsDetail.getRaw_price());

//          设置月销，包邮
        int post_free = goodsDetail.getPost_free();
        String string_free = "";
        // Free shipping adds a prefix. post_free 1 with month_sales 320 shows 包邮   月销  320, while
        // post_free 0 shows 月销  320.
        if (post_free == 0) {
            string_free = "";
        } else if (post_free == 1) {
            string_free = "包邮" + "   ";
        }
        tv_volume_goodsdetail.setText(string_free + "月销  " + goodsDetail.getMonth_sales());

        tv_goods_saleprice.setText("" + goodsDetail.getBuy_price());
        tv_zk_final_price.setText(goodsDetail.getBuy_price());

        // With a coupon, the ticket row shows its price and validity range and the button text
        // reads claim-coupon-and-buy. Without one, the row is hidden and the text reads buy now.
        if (ticket != null) {
            rl_ticket.setVisibility(View.VISIBLE);
            tv_ticket_tips.setText("领券购买");
            tv_goodsticket_price.setText(ticket.getCoupon_price());
            tv_ticket_use_time.setText("使用期限  " + ticket.getCoupon_start_time() + " - " + ticket.getCoupon_end_time());
        } else {
            rl_ticket.setVisibility(View.GONE);
            tv_ticket_tips.setText("立即购买");
        }

        String commission;
        // The commission passed in with goodsInfo wins over the detail's when it is non-empty. If
        // both are empty, both commission views are hidden.
        if (!TextUtils.isEmpty(goodsInfo.getCommission())) {
            commission = goodsInfo.getCommission();
        } else {
            commission = goodsDetail.getCommission();
        }
        if (!TextUtils.isEmpty(commission)) {
            tv_commission.setVisibility(View.VISIBLE);
            tv_commission_num.setVisibility(View.VISIBLE);
            tv_commission_num.setText("" + commission);
        } else {
            tv_commission.setVisibility(View.GONE);
            tv_commission_num.setVisibility(View.GONE);
        }
    }

    public void setGoodsDetailPic(List<String> list) {
        if (recommendAdapter != null) {
            detailAdapter.clear();
            detailAdapter.setPictures(list);
        }
    }

    public void setRecomment(List<GoodsInfo> data) {
        recommendAdapter.clear();
        // A list of more than 20 items is cut to its first 20 through subList, a view backed by
        // the same list that setAboutData then receives in full. A null list goes straight to
        // addGoods.
        if (data != null && data.size() > 20) {
            recommendAdapter.addGoods(data.subList(0, 20));
        } else {
            recommendAdapter.addGoods(data);
        }
    }

    public void setAboutData(List<GoodsInfo> data) {
        aboutAdapter.clear();
        aboutAdapter.addGoods(data);
    }

}
