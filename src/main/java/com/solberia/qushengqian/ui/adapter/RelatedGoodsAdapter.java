/*
 * Binds related GoodsInfo entries to item_goods_04 rows laid out in two columns. Each row shows a
 * square thumbnail, a title, a struck-through raw price, the buy price, a monthly sales figure
 * and, when the item has a ticket, a coupon label. The thumbnail size is computed once in the
 * constructor from AppConstants.screenWidth and a dimension margin, and each holder applies it
 * when it is created. Binding sets margins by the parity of the position so the two columns leave
 * a gap between them. Clicks work as in the other list adapters: the row tag holds the position
 * and onClick passes it to the optional listener.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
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
import com.solberia.qushengqian.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关商品列表适配器
 *
 */
public class RelatedGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GoodsInfo> goodsList;
    private OnItemClickListener listener;
    /**
     * Side length in pixels of every square thumbnail: half the screen width minus the margin,
     * e.g. a screen width of 1080 and a margin of 4 give 536.
     */
    private int itemWidth;
    /**
     * Pixel margin used on the inner side of each column; the bottom margin is twice this.
     */
    private int margin;

    public RelatedGoodsAdapter(Context context) {
        goodsList = new ArrayList<>();
        margin = 0;
        listener = null;
        this.context = context;
        // The margin has to be read before itemWidth is computed, since itemWidth subtracts it.
        // AppConstants.screenWidth must already hold the screen width when the adapter is created.
        margin = context.getResources().getDimensionPixelSize(R.dimen.dimens_2);
        itemWidth = AppConstants.screenWidth/2 - margin;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_04,parent,false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mHolder = (ViewHolder) holder;

        GoodsInfo info = goodsList.get(position);
        Glide.with(context).load(info.getThumbnail_pic()).placeholder(R.color.color_f6)
                .into(mHolder.image);
        mHolder.name.setText(info.getTitle());
        mHolder.price.setText("￥" + info.getRaw_price());
        int monthlySales = info.getMonth_sales();
        // Sales are shown in units of 万 (ten thousand) from 10000 up. Exactly 10000 prints 1万,
        // 12345 prints 1.23万 with two decimals, and anything lower prints the raw count.
        if (monthlySales == 10000) {
            mHolder.monthlySales.setText("月销  1万");
        } else if (monthlySales > 10000) {
            mHolder.monthlySales.setText("月销  " + String.format("%.2f", monthlySales * 1.0 / 10000) + "万");
        } else {
            mHolder.monthlySales.setText("月销  " + monthlySales);
        }

        mHolder.nowPrice.setText("￥" + info.getBuy_price());

        TicketBean ticket = info.getTicket();
        // Visibility is set in both branches because a recycled row may still show the coupon of
        // an earlier item.
        if (ticket != null){
            mHolder.ticketText.setVisibility(View.VISIBLE);
            mHolder.ticketText.setText(ticket.getCoupon_price() + "元券");
        }else{
            mHolder.ticketText.setVisibility(View.GONE);
        }

        // two-column grid: even items get a right margin, odd items a left margin
        if (position%2 == 0){
            // The RecyclerView's item layout params are MarginLayoutParams, so the cast holds. The
            // even item gets only a right margin and the odd item only a left one, so the gap
            // between columns is twice the margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0,0,margin,margin*2);
            // requestLayout makes the changed margins take effect on a reused view.
            holder.itemView.requestLayout();
        }else{
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(margin,0,0,margin*2);
            holder.itemView.requestLayout();
        }

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;
        private TextView price;
        private TextView monthlySales;
        private TextView nowPrice;
        private TextView ticketText;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_goods_about_name);
            image = (ImageView) itemView.findViewById(R.id.iv_goods_about);
            price = (TextView) itemView.findViewById(R.id.tv_Price);
            monthlySales = (TextView) itemView.findViewById(R.id.tv_monthly_sales);
            nowPrice = (TextView) itemView.findViewById(R.id.tv_nowprice);
            ticketText = (TextView) itemView.findViewById(R.id.tv_ticket);

            // setFlags replaces all existing paint flags, so anti-aliasing is set again together
            // with strike-through.
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            // itemWidth comes from the enclosing adapter, which is why this holder is an inner
            // class; every thumbnail becomes itemWidth by itemWidth.
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            image.setLayoutParams(layoutParams);
        }
    }

    public GoodsInfo getItem(int position){
        return goodsList.get(position);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
