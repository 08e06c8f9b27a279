/*
 * Builds the header at the top of a home list: an auto-playing image banner above three fixed
 * recommendation images. The constructor inflates the layout and configures the banner once.
 * bindData later takes a HomeHeadData response, passes its banner list to the banner, and loads up
 * to three fixed items into the image slots. A tap on a banner page or on a slot calls
 * AppNavigator.handleExtend with the tapped ExtendInfo and then sends an EventReporter event.
 * initView, bindData and each listener first ask PatchProxy and return early when a hot patch
 * handles the call.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.bean.HomeHeadData;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * The caller creates it with an Activity, places getHeadView() in its own layout, and calls
 * bindData whenever new header data arrives.
 */
public class HomeHeadView {

    /**
     * Redirect slot read by every PatchProxy.proxy call on this class; each anonymous listener
     * below declares its own slot.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View headView;
    private Activity activity;
    private Banner banner;
    private ImageView recom1Image, recom2Image, recom3Image;
    /**
     * The last banner list from bindData, replaced on every bind even with null; the banner click
     * listener indexes into it, so it must stay the same list that was passed to banner.setImages.
     */
    private List<ExtendInfo> bannerList;

    /**
     * headView exists as soon as the constructor returns, unless a patch takes over initView and
     * leaves it unset.
     */
    public HomeHeadView(Activity activity) {
        this.activity = activity;
        initView();
    }

    public View getHeadView() {
        return headView;
    }

    private void initView() {
        // When the patch reports the call as supported, it has already done the work, so the
        // original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated with a null parent, so its root layout params from XML are not
        // applied; the host decides them when it adds the header.
        headView = LayoutInflater.from(activity).inflate(R.layout.home_fragment_head, null);
        banner = (Banner) headView.findViewById(R.id.banner);
        recom1Image = (ImageView) headView.findViewById(R.id.iv_recom1);
        recom2Image = (ImageView) headView.findViewById(R.id.iv_recom2);
        recom3Image = (ImageView) headView.findViewById(R.id.iv_recom3);
        RelativeLayout recomLayout = (RelativeLayout) headView.findViewById(R.id.rl_recom);

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // The banner calls displayImage with each element of the list given to setImages as a
        // plain Object, so this loader needs ExtendInfo elements; any other type throws
        // ClassCastException at the cast.
        banner.setImageLoader(new ImageLoader() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                loadImage(context, path, (ImageView) imageView);
            }
            public void loadImage(Context context, Object path, ImageView imageView) {
                if (PatchProxy.proxy(new Object[]{context, path, imageView}, this, patchRedirect, false, 1300, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
                    return;
                }
                ExtendInfo info = (ExtendInfo) path;
                Glide.with(context)
                        .load(info.getPic())
                        .into(imageView);
            }
        });

        // Default page transition, 3500 ms per page, auto-play on, and the circle indicator set
        // above placed on the right.
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3500);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        banner.setOnBannerListener(new OnBannerListener() {
            public static ChangeQuickRedirect patchRedirect;
            @Override
            public void OnBannerClick(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 1301, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // i indexes bannerList directly, which matches the page order only because
                // bindData gives this same list to setImages.
                ExtendInfo link = bannerList.get(i);
                AppNavigator.handleExtend(activity, link);

                EventReporter reporter = new EventReporter();
                // Event "10" carries the banner position as both extra values; position 2 is sent
                // as "2" and "2".
                reporter.report(activity, "10", "" + i, "" + i);
            }
        });


        // The banner is sized from the cached screen width. With a width of 1080 px, the height is
        // 1080 / 3 = 360 px. Integer division drops the remainder, so 1081 px also gives 360. A
        // width that is still 0 gives a zero-size banner.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = AppConstants.screenWidth;
        params.height = AppConstants.screenWidth / 3;  // 宽高比 3:1
        banner.setLayoutParams(params);
    }

    /**
     * result must not be null, because getData() is called on it without a check; when getData()
     * returns null, the header stays exactly as it was.
     */
    public void bindData(HomeHeadData result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 1299, new Class[]{HomeHeadData.class}, Void.TYPE).isSupported) {
            return;
        }
        HomeHeadData.DataBean data = result.getData();

        if (data != null) {
            //banner

            bannerList = data.getZBanner();
            // A null or empty list hides the banner with GONE, so it takes no space. Otherwise the
            // banner is made visible again, since an earlier bind may have hidden it, and it is
            // restarted with the new images.
            if (bannerList != null && bannerList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                banner.setImages(bannerList);
                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }

            //推荐
            List<ExtendInfo> datas = data.getFixed();
            // Slots are filled in list order, and each slot only when the list is long enough.
            // With two items, the third image keeps whatever picture and click listener it had
            // before.
            if (datas != null) {
                if (datas.size() > 0) {
                    // The item is held in a final local, so the listener opens the item from this
                    // bind even after later binds.
                    final ExtendInfo info1 = datas.get(0);
                    // The color_f6 placeholder shows until Glide delivers the picture.
                    Glide.with(activity)
                            .load(info1.getPic())
                            .placeholder(R.color.color_f6)
                            .into(recom1Image);
                    recom1Image.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1302, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            AppNavigator.handleExtend(activity, info1);

                            EventReporter reporter = new EventReporter();
                            // Event "7" carries the item and its title; the second and third slots
                            // send "8" and "9" the same way.
                            reporter.report(activity, "7", info1, info1.getTitle());
                        }
                    });
                }
                if (datas.size() > 1) {
                    final ExtendInfo info2 = datas.get(1);
                    Glide.with(activity)
                            .load(info2.getPic())
                            .placeholder(R.color.color_f6)
                            .into(recom2Image);
                    recom2Image.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1303, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            AppNavigator.handleExtend(activity, info2);
                            EventReporter reporter = new EventReporter();
                            reporter.report(activity, "8", info2, info2.getTitle());
                        }
                    });
                }
                if (datas.size() > 2) {
                    final ExtendInfo info3 = datas.get(2);
                    Glide.with(activity)
                            .load(info3.getPic())
                            .placeholder(R.color.color_f6)
                            .into(recom3Image);
                    recom3Image.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1304, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            AppNavigator.handleExtend(activity, info3);
                            EventReporter reporter = new EventReporter();
                            reporter.report(activity, "9", info3, info3.getTitle());
                        }
                    });
                }
            }

        }
    }
}
