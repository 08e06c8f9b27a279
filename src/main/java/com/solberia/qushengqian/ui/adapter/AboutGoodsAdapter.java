/*
 * Shows a list of GoodsInfo items as cards with a square product image: addGoods appends to the
 * backing list and clear empties it, each followed by a full refresh. onCreateViewHolder inflates
 * the card layout and registers this adapter as the card's click listener. bindViewHolder fills
 * the card and stores its position as the view tag, which onClick reads back to call the
 * registered OnItemClickListener. Most methods first ask the static patchRedirect through
 * PatchProxy and return at once when it reports the call as handled.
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

public class AboutGoodsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Shared by every instance; when PatchProxy reports a method as supported through it, that
     * method skips its own body and returns the redirect's result instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Pixel gap from dimens_2, used both to shrink the image width and as the card margins set in
     * bindViewHolder.
     */
    private int itemMargin = 0;
    /**
     * Side of the square image: half the screen width minus one margin, e.g. a 1080 px screen with
     * a 4 px margin gives 540 - 4 = 536 px.
     */
    private int itemWidth;
    private OnItemClickListener itemClickListener = null;

    public AboutGoodsAdapter(Context context) {
        this.context = context;
        //设置item之间的间隔
        itemMargin = context.getResources().getDimensionPixelSize(R.dimen.dimens_2);
        // AppConstants.screenWidth is read only here, so cards keep this width even if that value
        // changes after the adapter is built.
        itemWidth = AppConstants.screenWidth / 2 - itemMargin;
    }

    /**
     * Appends rather than replaces, so call clear first to show a fresh list; a null list makes
     * addAll throw, and notifyDataSetChanged rebinds every visible card.
     */
    public void addGoods(List<GoodsInfo> goodsInfoList) {
        if (PatchProxy.proxy(new Object[]{goodsInfoList}, this, patchRedirect, false, 1195, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.goodsList.addAll(goodsInfoList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Registered on each card root in onCreateViewHolder; the position comes from the Integer tag
     * set in bindViewHolder, so a card reports clicks only after it has been bound, and clicks are
     * ignored while no listener is set.
     */
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1197, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        }
    }

    /**
     * Looks up the item at an adapter position, such as the one passed to OnItemClickListener; a
     * position outside the list makes get throw IndexOutOfBoundsException.
     */
    public GoodsInfo getGoodsInfo(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 1198, new Class[]{Integer.TYPE}, GoodsInfo.class);
        if (result.isSupported) {
            return (GoodsInfo) result.result;
        } else {
            if (goodsList == null) {
                return null;
            }
            return goodsList.get(position);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }




    /**
     * Non-static so the constructor can read the outer adapter's itemWidth when sizing the image.
     */
    public class AboutViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView priceView;
        private TextView salesView;
        private TextView ticketTagView;
        private TextView nowPriceView;
        private TextView ticketView;
        private TextView commissionLabelView;
        private TextView commissionView;
        private TextView nameView;
        private TextView frankingView;

        public AboutViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_about_name);
            frankingView = (TextView) itemView.findViewById(R.id.tv_goods_about_franking);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods_about);
            priceView = (TextView) itemView.findViewById(R.id.tv_Price);
            salesView = (TextView) itemView.findViewById(R.id.tv_monthly_sales);
            ticketTagView = (TextView) itemView.findViewById(R.id.tv_about_titcket);
            nowPriceView = (TextView) itemView.findViewById(R.id.tv_nowprice);
            ticketView = (TextView) itemView.findViewById(R.id.tv_ticket);
            //佣金视图设置
            commissionLabelView = (TextView) itemView.findViewById(R.id.tv_commission);
            commissionView = (TextView) itemView.findViewById(R.id.tv_commission_num);
            // Forces the image to an itemWidth square so every card has the same image height
            // whatever the loaded picture's shape.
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
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 1199, new Class[]{ViewGroup.class, Integer.TYPE}, AboutViewHolder.class);
        if (result.isSupported) {
            return (AboutViewHolder) result.result;
        }
        // attachToRoot is false so the RecyclerView adds the view itself, while parent still
        // supplies the RecyclerView layout params that bindViewHolder casts to MarginLayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_about, parent, false);
        view.setOnClickListener(this);
        return new AboutViewHolder(view);
    }

    /**
     * Fills every view from the item at position; each visibility is set explicitly in both
     * branches because holders are recycled and would otherwise keep the previous item's state.
     */
    public void bindViewHolder(AboutViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 1200, new Class[]{AboutViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        GoodsInfo goodsInfo = goodsList.get(position);
        //设置商品图片
        Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.white).into(holder.imageView);
        //部分商品包邮
        if (goodsInfo.getPost_free() == 0) {
            holder.frankingView.setVisibility(View.GONE);
            holder.nameView.setText(goodsInfo.getTitle());

        } else {
            holder.frankingView.setVisibility(View.VISIBLE);
            holder.nameView.setText("　　" + goodsInfo.getTitle());

        }
//        原价
        if (goodsInfo.getPlatform_id() == 0) {
            // Original price with a yuan sign; the paint flags below are replaced outright with
            // anti-aliasing plus strike-through.
            holder.priceView.setText("￥" + goodsInfo.getRaw_price());
        } else {
            holder.priceView.setText("￥" + goodsInfo.getRaw_price());
        }
//加中划线
        holder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        //月销量
        int monthSalesNum = goodsInfo.getMonth_sales();
        // Exactly 10000 shows 1万, larger counts are divided by 10000 to two decimals in the
        // default locale (12345 becomes 1.23万), and smaller counts show as is.
        if (monthSalesNum == 10000) {
            holder.salesView.setText("1万");
        } else if (monthSalesNum > 10000) {
            holder.salesView.setText(String.format("%.2f", monthSalesNum * 1.0 / 10000) + "万");
        } else {
            holder.salesView.setText(monthSalesNum + "");
        }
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
            // With a ticket the coupon view shows its price followed by 元券, e.g. 5元券; without one
            // it is hidden.
            holder.ticketView.setVisibility(View.VISIBLE);
            holder.ticketView.setText(goodsInfo.getTicket().getCoupon_price() + "元券");
        } else {
            holder.ticketView.setVisibility(View.GONE);
        }
        // Even positions get a right margin and odd ones a left margin, so two neighbouring cards
        // are separated by 2 * itemMargin, and every card gets a bottom margin of 2 * itemMargin.
        if (position % 2 == 0) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, itemMargin, itemMargin * 2);
            holder.itemView.requestLayout();        // 动态添加 layoutparams 时需要手动调用 requestLayout();
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(itemMargin, 0, 0, itemMargin * 2);
            holder.itemView.requestLayout();        // 动态添加 layoutparams 时需要手动调用 requestLayout();
        }






        // The tag is the position at bind time, which onClick reads back.
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding goes through bindViewHolder, where the patch redirect can intercept it; the cast
        // holds because onCreateViewHolder creates only AboutViewHolder.
        bindViewHolder((AboutViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1201, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // One card per list entry, so an empty list shows nothing.
        return goodsList.size();
    }

}
