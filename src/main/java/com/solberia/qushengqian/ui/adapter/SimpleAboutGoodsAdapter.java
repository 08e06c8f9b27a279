/*
 * Shows GoodsInfo items as cards with a square image, using one layout and one holder type. Cards
 * get alternating left and right margins by position. addGoods appends and clear empties the
 * backing list, each followed by a full refresh. bindViewHolder tags each card with its position
 * so onClick can hand that position to the registered OnItemClickListener. Most methods first ask
 * the static patchRedirect through PatchProxy and return early when it reports the call as
 * handled.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.utils.AppConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class SimpleAboutGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Pixel gap from dimens_2, used for the image width and for the card margins in
     * bindViewHolder.
     */
    private int itemMargin = 0;
    private int itemWidth;
    private OnItemClickListener itemClickListener = null;

    public SimpleAboutGoodsAdapter(Context context) {
        this.context = context;
        //设置item之间的间隔
        itemMargin = context.getResources().getDimensionPixelSize(R.dimen.dimens_2);
        // Half the screen minus one margin, e.g. 1080 px with a 4 px margin gives 536 px;
        // screenWidth is read only here.
        itemWidth = AppConstants.screenWidth / 2 - itemMargin;
    }

    /**
     * Appends rather than replaces, so call clear first for a fresh list; a null list makes addAll
     * throw.
     */
    public void addGoods(List<GoodsInfo> goodsInfoList) {
        if (PatchProxy.proxy(new Object[]{goodsInfoList}, this, patchRedirect, false, 1202, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.goodsList.addAll(goodsInfoList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Reads the Integer position set in bindViewHolder; clicks are ignored while no listener is
     * set.
     */
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1204, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }




    /**
     * Non-static so the constructor can read the outer itemWidth.
     */
    public class SimpleAboutViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView priceView;
        private TextView salesView;
        private TextView nowPriceView;
        private TextView ticketView;
        private TextView commissionLabelView;
        private TextView commissionView;
        private TextView nameView;
        private TextView frankingView;

        public SimpleAboutViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_about_name);
            frankingView = (TextView) itemView.findViewById(R.id.tv_goods_about_franking);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods_about);
            priceView = (TextView) itemView.findViewById(R.id.tv_Price);
            salesView = (TextView) itemView.findViewById(R.id.tv_monthly_sales);
            nowPriceView = (TextView) itemView.findViewById(R.id.tv_nowprice);
            // The strike-through is applied once at creation; bindViewHolder never resets it.
            priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            ticketView = (TextView) itemView.findViewById(R.id.tv_ticket);
            //佣金视图设置
            commissionLabelView = (TextView) itemView.findViewById(R.id.tv_commission);
            commissionView = (TextView) itemView.findViewById(R.id.tv_commission_num);
            // Forces the image to an itemWidth square so every card's image has the same height.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;
            imageView.setLayoutParams(lp);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public SimpleAboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 1205, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleAboutViewHolder.class);
        if (result.isSupported) {
            return (SimpleAboutViewHolder) result.result;
        }
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the layout params later cast to MarginLayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_about, parent, false);
        view.setOnClickListener(this);
        return new SimpleAboutViewHolder(view);
    }
    /**
     * Fills every view from the item at position; visibilities are set in both branches because
     * recycled holders keep earlier state.
     */
    public void bindViewHolder(SimpleAboutViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 1206, new Class[]{SimpleAboutViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GoodsInfo goodsInfo = goodsList.get(position);
        //设置商品图片
        Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.color_f6).into(holder.imageView);
        //部分商品包邮
        if (goodsInfo.getPost_free() == 0) {
            // A post_free of 0 hides the franking view; any other value shows it and indents the
            // title by two full-width spaces.
            holder.frankingView.setVisibility(View.GONE);
            holder.nameView.setText(goodsInfo.getTitle());

        } else {
            holder.frankingView.setVisibility(View.VISIBLE);
            holder.nameView.setText("　　" + goodsInfo.getTitle());

        }
        //月销量
        int monthSalesNum = goodsInfo.getMonth_sales();
        // Exactly 10000 shows 1万, larger counts are divided by 10000 to two decimals in the
        // default locale (15000 becomes 1.50万), and smaller counts show as is.
        if (monthSalesNum == 10000) {
            holder.salesView.setText("1万");
        } else if (monthSalesNum > 10000) {
            holder.salesView.setText(String.format("%.2f", monthSalesNum * 1.0 / 10000) + "万");
        } else {
            holder.salesView.setText(monthSalesNum + "");
        }
        holder.nowPriceView.setText(goodsInfo.getBuy_price() + "");
        //佣金:
        String commissionNum = goodsInfo.getCommission();
        // A null or empty commission hides both the label and the value.
        if (!TextUtils.isEmpty(commissionNum)) {
            holder.commissionLabelView.setVisibility(View.VISIBLE);
            holder.commissionView.setVisibility(View.VISIBLE);
            holder.commissionView.setText("" + commissionNum);
        } else {
            holder.commissionLabelView.setVisibility(View.GONE);
            holder.commissionView.setVisibility(View.GONE);
        }
        //券后价
        holder.nowPriceView.setText(goodsInfo.getBuy_price() + "");
        //优惠券
        if (goodsInfo.getTicket() != null) {
            holder.ticketView.setText(goodsInfo.getTicket().getCoupon_price() + "元券");
        } else {
            holder.ticketView.setVisibility(View.GONE);
        }
        //优惠券
        if (goodsInfo.getTicket() != null) {
            // With a ticket the coupon view shows its price followed by 元券; without one it is
            // hidden.
            holder.ticketView.setVisibility(View.VISIBLE);
            holder.ticketView.setText(goodsInfo.getTicket().getCoupon_price() + "元券");
        } else {
            holder.ticketView.setVisibility(View.GONE);
        }
        // Even positions get a right margin and odd ones a left margin, so two neighbouring cards
        // sit 2 * itemMargin apart, with 2 * itemMargin below each card.
        if (position % 2 == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, itemMargin, itemMargin * 2);
            holder.itemView.requestLayout();        // 动态添加 layoutparams 时需要手动调用 requestLayout();
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(itemMargin, 0, 0, itemMargin * 2);
            holder.itemView.requestLayout();        // 动态添加 layoutparams 时需要手动调用 requestLayout();
        }


        // This bind-time position is what onClick passes to the listener.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SimpleAboutViewHolder.
        bindViewHolder((SimpleAboutViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1207, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // One card per list entry.
        return goodsList.size();
    }

    /**
     * A position outside the list makes get throw IndexOutOfBoundsException.
     */
    public GoodsInfo getGoodsInfo(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 1208, new Class[]{Integer.TYPE}, GoodsInfo.class);
        if (result.isSupported) {
            return (GoodsInfo) result.result;
        } else {
            return goodsList.get(position);
        }

    }

}
