/*
 * Shows flash-sale goods in a RecyclerView and gives each row either an on-sale look or an
 * upcoming look, depending on the item's buy type. On sale (buy type 1), the row shows the go
 * button in white text. If the item has a ticket, the row also shows a sold count and a progress
 * bar whose filled part is scaled to the share of coupons taken. Otherwise the row shows the
 * seckill time and a waiting label. The first row uses item_goods_seckill2 and all others use
 * item_goods_seckill, chosen through getItemViewType. Clicks pass the row position, stored as a
 * view tag, to the optional listener, and getItem maps it back to the goods entry.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.bean.TicketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现抢购商品列表适配器
 *
 */
public class SeckillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GoodsInfo> goodsList;
    private OnItemClickListener listener;
    /**
     * Full width in pixels of the progress track and the sold-count label, read from a dimension;
     * the filled bar is scaled against this value.
     */
    private int ticketWidth;

    public SeckillAdapter(Context context) {
        goodsList = new ArrayList<>();
        ticketWidth = 0;
        listener = null;
        this.context = context;
        ticketWidth = context.getResources().getDimensionPixelSize(R.dimen.ticket_poss_w);
    }

    public void addGoods(List<GoodsInfo> list) {
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        goodsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){
            listener.onItemClick(view, (int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the same position; only type 0 is treated differently when holders are
        // created.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Position 0 gets item_goods_seckill2 and every other position gets item_goods_seckill;
        // both layouts must contain every id looked up in SeckillViewHolder.
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_seckill2,parent,false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_seckill,parent,false);
        }
        view.setOnClickListener(this);
        return new SeckillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SeckillViewHolder, so this check always passes; the tag
        // below is set in either case.
        if (holder instanceof SeckillViewHolder){
            final SeckillViewHolder goodsHolder = (SeckillViewHolder) holder;

            GoodsInfo info = goodsList.get(position);
            Glide.with(context).load(info.getThumbnail_pic()).placeholder(R.color.color_f6).into(goodsHolder.image);

            String title = info.getTitle();
            goodsHolder.title.setText(title);
            // The tip text is cleared on every bind.
            goodsHolder.tipText.setText("");
            goodsHolder.originalPrice.setText("￥"+info.getRaw_price());
            // Appending an empty string makes the argument a String, so the CharSequence overload
            // of setText is used rather than the one taking a resource id.
            goodsHolder.nowPrice.setText(info.getBuy_price() + "");
            goodsHolder.commissionText.setText(info.getCommission() + "");
            // Buy type 1 selects the on-sale look; any other value falls through to the upcoming
            // look.
            if (info.getBuy_type() == 1){
                goodsHolder.timeText.setVisibility(View.GONE);
                goodsHolder.goButton.setText("马上抢");
                goodsHolder.goButton.setTextColor(context.getResources().getColor(R.color.white));
                goodsHolder.goButton.setBackgroundResource(R.drawable.shape_bg_seckill_round);
                TicketBean ticketBean = info.getTicket();
                if (ticketBean != null){
                    goodsHolder.possBar.setVisibility(View.VISIBLE);
                    goodsHolder.possBarTwo.setVisibility(View.VISIBLE);
                    goodsHolder.countText.setVisibility(View.VISIBLE);
                    // The sold count is coupons issued minus coupons remaining, e.g. a total of
                    // 500 with 380 remaining gives 120.
                    int count = ticketBean.getCoupon_total_count() - ticketBean.getCoupon_remain_count();
                    // Same 万 formatting as the sales text: 10000 prints 1万, 15000 prints 1.50万,
                    // and below that the plain count is shown.
                    if (count == 10000){
                        goodsHolder.countText.setText("已售1万件");
                    }else if (count > 10000){
                        goodsHolder.countText.setText("已售"+String.format("%.2f", count*1.0/10000) + "万件");
                    }else{
                        goodsHolder.countText.setText("已售"+ count + "件");
                    }

                    // progress bar width proportional to sold share, at least a tenth of the full width
                    ViewGroup.LayoutParams ticketLayoutParams = goodsHolder.possBarTwo.getLayoutParams();
                    // Multiplying before dividing keeps integer precision: with ticketWidth 200,
                    // count 120 and total 500, the result is 120*200/500 = 48. A total count of 0
                    // makes this throw ArithmeticException.
                    int width = count*ticketWidth/ticketBean.getCoupon_total_count();
                    // The bar is never narrower than a tenth of the track, so a small share stays
                    // visible: with ticketWidth 200, a count of 5 out of 500 computes width 2 but
                    // is shown as 20.
                    ticketLayoutParams.width = width < ticketWidth/10 ? ticketWidth/10 : width;
                    goodsHolder.possBarTwo.setLayoutParams(ticketLayoutParams);
                }else{
                    goodsHolder.possBar.setVisibility(View.GONE);
                    goodsHolder.possBarTwo.setVisibility(View.GONE);
                    goodsHolder.countText.setVisibility(View.GONE);
                }
            }else{
                goodsHolder.timeText.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the space of these views in the layout while the time text
                // shows, whereas the on-sale branch without a ticket uses GONE and frees the
                // space.
                goodsHolder.possBar.setVisibility(View.INVISIBLE);
                goodsHolder.possBarTwo.setVisibility(View.INVISIBLE);
                goodsHolder.countText.setVisibility(View.INVISIBLE);
                goodsHolder.timeText.setText(info.getSeckill_time());
                goodsHolder.goButton.setText("敬请期待");
                // The upcoming button uses a fixed text colour on a transparent background in
                // place of the rounded sale drawable, and every bind resets both looks.
                goodsHolder.goButton.setTextColor(Color.parseColor("#F8D06D"));
                goodsHolder.goButton.setBackgroundResource(R.color.transparent);
            }
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    public class SeckillViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView tipText;
        private TextView title;
        private TextView originalPrice;
        private TextView nowPrice;
        private TextView possBar;
        private TextView possBarTwo;
        private TextView countText;
        private TextView timeText;
        private TextView goButton;
        private TextView commissionText;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_goods);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tipText = (TextView) itemView.findViewById(R.id.tv_goods_tip);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_Price);
            nowPrice = (TextView) itemView.findViewById(R.id.tv_nowprice);
            possBar = (TextView) itemView.findViewById(R.id.tv_poss);
            possBarTwo = (TextView) itemView.findViewById(R.id.tv_poss2);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            goButton = (TextView) itemView.findViewById(R.id.tv_go);
            commissionText = (TextView) itemView.findViewById(R.id.tv_commission_num);

            // setFlags replaces all existing paint flags, so anti-aliasing is set again together
            // with strike-through.
            originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ViewGroup.LayoutParams ticketLayoutParams = possBar.getLayoutParams();
            // The track and the count label get the full ticketWidth once per holder; only
            // possBarTwo is resized on each bind.
            ticketLayoutParams.width = ticketWidth;
            possBar.setLayoutParams(ticketLayoutParams);
            ViewGroup.LayoutParams countViewParams = countText.getLayoutParams();
            countViewParams.width = ticketWidth;
            countText.setLayoutParams(countViewParams);
        }
    }

    public GoodsInfo getItem(int position){
        return goodsList.get(position);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
