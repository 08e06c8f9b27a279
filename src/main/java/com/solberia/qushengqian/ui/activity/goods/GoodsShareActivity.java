/*
 * Shows a goods item's share page and offers three actions: copying a token, sharing a poster
 * image, and reading a rebate rule dialog. The goods data comes from the "goodsDetail" intent
 * extra. configViews then fills the bound views and loads the thumbnail and a QR image whose URL
 * buildShareUrl signs. buildShareUrl also loads the logged-in user into loginInfo, which
 * requestTaoToken later reads to build the presenter request. The presenter's token result arrives
 * in showTaoToken, which copies it to the clipboard and shows a notice.
 */
package com.solberia.qushengqian.ui.activity.goods;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.base.BaseActivity;
import com.solberia.qushengqian.bean.GoodsDetailRes;
import com.solberia.qushengqian.bean.goods.ResponseQr;
import com.solberia.qushengqian.bean.goods.ResponseTaoToken;
import com.solberia.qushengqian.bean.login.ResponseLogin;
import com.solberia.qushengqian.di.AppComponent;
import com.solberia.qushengqian.di.DaggerActivityComponent;
import com.solberia.qushengqian.presenter.TaoTokenPresenter;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.ImageUtils;
import com.solberia.qushengqian.utils.Md5Utils;
import com.solberia.qushengqian.utils.ShareUtils;
import com.solberia.qushengqian.utils.SharedPrefs;
import com.solberia.qushengqian.utils.StatusBarUtils;
import com.solberia.qushengqian.view.TaoTokenView;

import java.util.HashMap;
import java.util.Map;

/**
 * description：商品分享
 */

public class GoodsShareActivity extends BaseActivity<TaoTokenPresenter> implements TaoTokenView {

    private GoodsDetailRes.DataBean goodsDetail;
    /**
     * Read from SharedPrefs under "user_info" only inside buildShareUrl. requestTaoToken
     * dereferences it, so it relies on showGoodsInfo having already run.
     */
    private ResponseLogin loginInfo;
    @Bind(R.id.goods_share_copy)
    Button goodsShareCopy;
    @Bind(R.id.goods_share_pic)
    Button goodsSharePic;
    @Bind(R.id.goods_share_rebate)
    TextView goodsShareRebate;
    @Bind(R.id.goods_share_rules)
    TextView goodsShareRules;
    @Bind(R.id.goods_share_goods_name)
    TextView goodsShareGoodsName;
    @Bind(R.id.ic_qr)
    ImageView icQr;
    @Bind(R.id.goods_share_goods_sale_price)
    TextView goodsShareGoodsSalePrice;
    @Bind(R.id.goods_share_goods_reduce_price)
    TextView goodsShareGoodsReducePrice;
    @Bind(R.id.goods_share_goods_name_type)
    ImageView goodsShareGoodsNameType;
    @Bind(R.id.img_share_goods)
    ImageView imgShareGoods;
    @Bind(R.id.layout_share)
    ConstraintLayout layoutShare;

    @Override
    public void initToolBar() {
        titleText.setText(getString(R.string.goods_share_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_share;
    }

    @Override
    public void initDatas() {
        // The extra may be absent, so goodsDetail can be null; showGoodsInfo, requestTaoToken and
        // sharePoster return early in that case.
        goodsDetail = (GoodsDetailRes.DataBean) getIntent().getSerializableExtra("goodsDetail");
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger activity component from the app-wide component and injects this
        // activity's dependencies.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        StatusBarUtils.setStatusBar(this, R.color.bg_SystemBar_gray, R.color.white, false);
        // Runs after initDatas has read goodsDetail, so the views can be filled from it.
        showGoodsInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @SuppressLint("StringFormatInvalid")
    private void showGoodsInfo() {
        // Without goods data every view keeps its layout default, and no QR URL is built, so
        // loginInfo stays unset.
        if (goodsDetail == null) return;

        goodsShareGoodsName.setText("　　　" + goodsDetail.getTitle());
        // Each price string is a format resource filled from the item. Raw price goes to the sale
        // price view, buy price to the reduced price view, and commission to the rebate text.
        goodsShareGoodsSalePrice.setText(String.format(getString(R.string.goods_share_goods_sale_price), goodsDetail.getRaw_price()));
        goodsShareGoodsReducePrice.setText(String.format(getString(R.string.goods_share_goods_reduce_price), goodsDetail.getBuy_price()));
        goodsShareRebate.setText(String.format(getString(R.string.goods_share_rebate), goodsDetail.getCommission()));
        // user_type "1" shows the Tmall badge. Any other value, including null, shows the Taobao
        // badge, since "1".equals is null-safe.
        if ("1".equals(goodsDetail.getUser_type())) {
            goodsShareGoodsNameType.setImageResource(R.drawable.ic_tianmao);
        } else {
            goodsShareGoodsNameType.setImageResource(R.drawable.ic_taobao);
        }

        // The thumbnail and then the QR code are loaded asynchronously, each showing its
        // placeholder until loaded. The second load builds the signed share URL and, in doing so,
        // sets loginInfo.
        Glide.with(context)
                .load(goodsDetail.getThumbnail_pic())
                .asBitmap()
                .placeholder(R.drawable.img_share_goods)
                .into(imgShareGoods);

        // 加载二维码
        Glide.with(context)
                .load(buildShareUrl())
                .asBitmap()
                .placeholder(R.drawable.ic_qr)
                .into(icQr);
    }

    /**
     * Builds the QR image request URL from the item's detail URL and id, the global gender, and
     * the user id, with size 150 by 150.
     */
    private String buildShareUrl() {
        loginInfo = SharedPrefs.getInstance().getObject("user_info", ResponseLogin.class);
        // The trailing "&" is part of the signed text. For example
        // "detail_url=D&height=150&num_iid=N&sex_type=G&id=I&width=150&" is passed to
        // Md5Utils.sign, and "sign=…" is appended right after that final "&".
        String params = "detail_url=" + goodsDetail.getDetail_url() +
                "&height=150&num_iid=" + goodsDetail.getNum_iid() +
                "&sex_type=" + AppConstants.gender +
                "&id=" + loginInfo.getId() +
                "&width=150&";
        return "http://api.example/share/shareEwm?" + params + "sign=" + Md5Utils.sign(params);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.goods_share_copy, R.id.goods_share_pic, R.id.goods_share_rebate, R.id.goods_share_rules})
    public void onViewClicked(View view) {
        // Ids come from the four views wired in the view binder. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.goods_share_copy:
                // 复制商品链接&TPL指令
                requestTaoToken();
                break;
            case R.id.goods_share_pic:
                // 图文分享
                sharePoster();
                break;
            // The rebate text and the rules text both open the same rule dialog.
            case R.id.goods_share_rebate:
                // 返利说明
                showRuleAlert();
                break;
            case R.id.goods_share_rules:
                // 如何获取返利说明
                showRuleAlert();
                break;
        }
    }

    /**
     * 返利规则提示
     */
    private void showRuleAlert() {
        // AlertView arguments: title and message from resources, no cancel button, a single
        // confirm button, no destructive buttons, this activity as context, and alert style. The
        // listener is a no-op.
        new AlertView(getString(R.string.goods_share_rule_title), getString(R.string.goods_share_rule_content),
                null, new String[]{getString(R.string.goods_share_rule_sure)}, null, this,
                AlertView.Style.Alert, GoodsShareActivity::onRuleAlertClick).show();
    }

    /**
     * 规则对话框按钮点击，无需处理
     */
    static void onRuleAlertClick(Object obj, int position) {
    }

    /**
     * 分享商品图文
     */
    private void sharePoster() {
        if (goodsDetail == null) return;

        // The poster is a snapshot of layoutShare as currently drawn. If a Glide load has not
        // finished, its placeholder appears in the image.
        Bitmap viewBitmap = ImageUtils.captureView(layoutShare);
        // The share text is a fixed Chinese lead-in, then the goods title, then an arrow.
        String content = "我在巨省钱APP发现了一个超赞的商品，快来看看！——" + goodsDetail.getTitle() + "➡";
        // The snapshot is saved through ImageUtils.saveBitmap before ShareUtils.showShare is
        // called. It passes an empty first text, the same content string twice, and the item's
        // share URL.
        ShareUtils.showShare(GoodsShareActivity.this, "", content, goodsDetail.getShare_url(),
                ImageUtils.saveBitmap(GoodsShareActivity.this, viewBitmap), content);
    }

    /**
     * Loads the goods thumbnail into the QR image view, with the QR placeholder. The responseQr
     * argument is not read.
     */
    public void showQrPic(ResponseQr responseQr) {
        Glide.with(context)
                .load(goodsDetail.getThumbnail_pic())
                .asBitmap()
                .placeholder(R.drawable.ic_qr)
                .into(icQr);
    }

    /**
     * 请求淘口令
     */
    private void requestTaoToken() {
        // Without goods data no request is sent and the clipboard is left unchanged.
        if (goodsDetail == null) return;

        Map<String, Object> map = new HashMap<>();
        map.put("title", goodsDetail.getTitle());
        // An item without a ticket sends an empty string as coupon_price instead of omitting the
        // key.
        if (goodsDetail.getTicket() == null){
            map.put("coupon_price", "");
        } else {
            map.put("coupon_price", goodsDetail.getTicket().getCoupon_price());
        }
        map.put("buy_price", goodsDetail.getBuy_price());
        map.put("url", goodsDetail.getUrl());
        map.put("detail_url", goodsDetail.getDetail_url());
        // loginInfo is only set by buildShareUrl, which showGoodsInfo calls during configViews.
        map.put("user_id", loginInfo.getId());
        // The presenter performs the request. showTaoToken is this view's callback for the token
        // result.
        mPresenter.fetchTaoToken(map);
    }

    @Override
    public void showTaoToken(ResponseTaoToken taoToken) {
        // Uses the application context for the clipboard service. The copied text is the token's
        // model_txt, under the clip label "jsq".
        ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("jsq", taoToken.getModel_txt()));

        // Confirms the copy with a single-button alert. Its click listener does nothing, so the
        // dialog only dismisses.
        new AlertView("提示", "淘口令已复制，快去粘贴给好友或打开淘宝APP购买吧", null, new String[]{"我知道了"},
                null, this, AlertView.Style.Alert, GoodsShareActivity::onTokenAlertClick).show();
    }

    /**
     * 淘口令对话框按钮点击，无需处理
     */
    static void onTokenAlertClick(Object obj, int position) {
    }
}
