/*
 * Inflates a header view with a full-width top banner and three fixed product slots, and keeps
 * direct references to each slot's image, title, price, coupon and rebate views. The constructor
 * does all inflation and lookups, so getRootView and bindGoods work as soon as the object exists.
 * bindGoods copies up to the first three list entries into slots one to three in order. For each
 * slot it loads the thumbnail through Glide and attaches a click that tags the item and opens it
 * through AppNavigator. All three slots use the same binding steps and differ only in list index
 * and target views.
 */
package com.solberia.qushengqian.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.TicketBean;
import com.solberia.qushengqian.utils.AppConstants;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.RoundedCornerTransform;

import java.util.List;

public class TodayTicketHeader {

    /**
     * Used for inflation and Glide loads, and cast to Activity when a slot is clicked, so a click
     * throws ClassCastException unless this is an Activity.
     */
    private Context context;

    private View rootView;
    private ImageView topImage;

    private RelativeLayout goods1Layout;
    private ImageView goods1Image;
    private TextView goods1Title;
    private TextView goods1Ticket;
    private TextView goods1Price;

    private RelativeLayout goods2Layout;
    private ImageView goods2Image;
    private TextView goods2Title;
    private TextView goods2Ticket;
    private TextView goods2Price;

    private RelativeLayout goods3Layout;
    private ImageView goods3Image;
    private TextView goods3Title;
    private TextView goods3Ticket;
    private TextView goods3Price;

    private TextView rebate1Text;
    private TextView rebate2Text;
    private TextView rebate3Text;

    public TodayTicketHeader(Context context) {
        this.context = context;
        initViews();
    }

    public View getRootView() {
        return rootView;
    }

    private void initViews() {
        // With a null parent the root's XML layout attributes are not applied, so whatever
        // container adds rootView supplies its layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.today_ticket_head, null);
        topImage = (ImageView)rootView.findViewById(R.id.iv_top);
        goods1Layout = (RelativeLayout)rootView.findViewById(R.id.head_goods1);
        goods1Image = (ImageView)rootView.findViewById(R.id.iv_head_goods1);
        goods1Title = (TextView)rootView.findViewById(R.id.title_head_goods1);
        goods1Price = (TextView)rootView.findViewById(R.id.price_head_goods1);
        goods1Ticket = (TextView)rootView.findViewById(R.id.ticket_head_goods1);

        goods2Layout = (RelativeLayout)rootView.findViewById(R.id.head_goods2);
        goods2Image = (ImageView)rootView.findViewById(R.id.iv_head_goods2);
        goods2Title = (TextView)rootView.findViewById(R.id.title_head_goods2);
        goods2Price = (TextView)rootView.findViewById(R.id.price_head_goods2);
        goods2Ticket = (TextView)rootView.findViewById(R.id.ticket_head_goods2);

        goods3Layout = (RelativeLayout)rootView.findViewById(R.id.head_goods3);
        goods3Image = (ImageView)rootView.findViewById(R.id.iv_head_goods3);
        goods3Title = (TextView)rootView.findViewById(R.id.title_head_goods3);
        goods3Price = (TextView)rootView.findViewById(R.id.price_head_goods3);
        goods3Ticket = (TextView)rootView.findViewById(R.id.ticket_head_goods3);

        rebate1Text = (TextView)rootView.findViewById(R.id.tv_rebate1);
        rebate2Text = (TextView)rootView.findViewById(R.id.tv_rebate2);
        rebate3Text = (TextView)rootView.findViewById(R.id.tv_rebate3);

        // Sizes the banner to the screen width at a 9:5 aspect, multiplying before the integer
        // divide: a width of 1080 gives 5400 / 9 = 600. AppConstants.screenWidth must already be
        // set, because at 0 the banner gets zero size.
        ViewGroup.LayoutParams params = topImage.getLayoutParams();
        params.width = AppConstants.screenWidth;
        params.height = AppConstants.screenWidth * 5 / 9;
        topImage.setLayoutParams(params);
    }

    /**
     * A null list changes nothing. Entries past the third are ignored, and with fewer than three
     * entries the unfilled slots keep whatever they showed before, e.g. a two-item list leaves
     * slot three untouched.
     */
    public void bindGoods(final List<GoodsInfo> goodsInfoList) {
        if (goodsInfoList == null)
            return;
        if (goodsInfoList.size() > 0) {
            final GoodsInfo goodsInfo = goodsInfoList.get(0);
            Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.color_f6)
                    .transform(new RoundedCornerTransform(context)).into(goods1Image);
            goods1Title.setText(goodsInfo.getTitle());
            // Price and rebate values are concatenated as they are, with no number formatting.
            goods1Price.setText("￥" + goodsInfo.getBuy_price());
            rebate1Text.setText("返利" + goodsInfo.getCommission() + "元");
            TicketBean ticketBean = goodsInfo.getTicket();
            // Without a ticket the coupon text is not cleared, so it keeps its layout default or
            // the text from an earlier bind.
            if (ticketBean != null) {
                goods1Ticket.setText("券￥" + ticketBean.getCoupon_price() + " 马上抢>");
            }
            goods1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the source on the shared GoodsInfo object itself at click time, just
                    // before it is passed on to the goods screen.
                    goodsInfo.setSource("TicketToday");
                    AppNavigator.openGoods((Activity) context, goodsInfo);
                }
            });
        }

        // Slot two uses the same steps as slot one, reading the second entry only when the list
        // has at least two.
        if (goodsInfoList.size() > 1) {
            final GoodsInfo goodsInfo = goodsInfoList.get(1);
            Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.color_f6)
                    .transform(new RoundedCornerTransform(context)).into(goods2Image);
            goods2Title.setText(goodsInfo.getTitle());
            goods2Price.setText("￥" + goodsInfo.getBuy_price());
            rebate2Text.setText("返利" + goodsInfo.getCommission() + "元");
            TicketBean ticketBean = goodsInfo.getTicket();
            if (ticketBean != null) {
                goods2Ticket.setText("券￥" + ticketBean.getCoupon_price() + " 马上抢>");
            }
            goods2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsInfo.setSource("TicketToday");
                    AppNavigator.openGoods((Activity) context, goodsInfo);
                }
            });
        }

        // Slot three is bound only when the list has three or more entries.
        if (goodsInfoList.size() > 2) {
            final GoodsInfo goodsInfo = goodsInfoList.get(2);
            Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.color_f6)
                    .transform(new RoundedCornerTransform(context)).into(goods3Image);
            goods3Title.setText(goodsInfo.getTitle());
            goods3Price.setText("￥" + goodsInfo.getBuy_price());
            rebate3Text.setText("返利" + goodsInfo.getCommission() + "元");
            TicketBean ticketBean = goodsInfo.getTicket();
            if (ticketBean != null) {
                goods3Ticket.setText("券￥" + ticketBean.getCoupon_price() + " 马上抢>");
            }
            goods3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsInfo.setSource("TicketToday");
                    AppNavigator.openGoods((Activity) context, goodsInfo);
                }
            });
        }
    }
}
