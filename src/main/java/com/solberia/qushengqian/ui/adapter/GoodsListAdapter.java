/*
 * Shows GoodsInfo entries in a RecyclerView, where each entry's getViewType picks a product card
 * (type 0) or a banner (any other type) whose picture comes from the ExtendInfo given to
 * setExtendInfo. addGoods appends, clear empties, and setExtendInfo replaces the banner data; each
 * then refreshes the whole list. onBindViewHolder fills the matching holder and tags the row with
 * its position, which onClick casts back to an Integer before calling the OnItemClickListener.
 * Most methods first consult the static patchRedirect through PatchProxy and skip their own body
 * when it reports the call as handled.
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
import com.solberia.qushengqian.bean.ExtendInfo;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.solberia.qushengqian.utils.AppConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Banner content shared by every non-zero-type row; while null, banner images are hidden.
     */
    private ExtendInfo extendInfo;
    private OnItemClickListener itemClickListener = null;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The full refresh rebinds every banner row so it shows the new picture or hides it when null.
     */
    public void setExtendInfo(ExtendInfo extendInfo) {
        if (!PatchProxy.proxy(new Object[]{extendInfo}, this, patchRedirect, false, 1186, new Class[]{ExtendInfo.class}, Void.TYPE).isSupported) {
            this.extendInfo = extendInfo;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after existing entries; use clear first to replace them. Banner rows are entries
     * here too, so their positions count in the list.
     */
    public void addGoods(List<GoodsInfo> goodsInfoList) {
        if (!PatchProxy.proxy(new Object[]{goodsInfoList}, this, patchRedirect, false, 1187, new Class[]{List.class}, Void.TYPE).isSupported) {
            goodsList.addAll(goodsInfoList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1188, new Class[0], Void.TYPE).isSupported) {
            goodsList.clear();
            notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        // Does nothing when the redirect handles the call or no listener is set; otherwise it
        // passes the Integer position tagged during binding.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1189, new Class[]{View.class}, Void.TYPE).isSupported && itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 1190, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_01, parent, false);
            view.setOnClickListener(this);
            return new GoodsViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_list_ad, parent, false);
            view.setOnClickListener(this);
            return new AdViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, 1191, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dispatches on the holder's class rather than the view type; each holder fills only its
        // own views.
        if (holder instanceof GoodsViewHolder) {
            GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
            GoodsInfo goodsInfo = goodsList.get(position);
            Glide.with(context).load(goodsInfo.getThumbnail_pic()).placeholder(R.color.color_f6).into(viewHolder.goodsImage);
            String goodsTitle = goodsInfo.getTitle();
            // Only a post_free of exactly 1 shows the franking view and indents the title by two
            // full-width spaces; every other value hides it.
            if (goodsInfo.getPost_free() == 1) {
                goodsTitle = "　　" + goodsTitle;
                viewHolder.frankingView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.frankingView.setVisibility(View.GONE);
            }
            viewHolder.titleView.setText(goodsTitle);
            // Cleared on each bind so a recycled card never keeps an earlier tip.
            viewHolder.tipView.setText("");
            // Original price with a yuan sign; the strike-through is reapplied here by replacing
            // the paint flags.
            viewHolder.priceView.setText("￥" + goodsInfo.getRaw_price());
            viewHolder.priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            //月销量
            int monthSalesNum = goodsInfo.getMonth_sales();
            // Exactly 10000 shows 1万, larger counts are divided by 10000 to two decimals in the
            // default locale (25000 becomes 2.50万), and smaller counts show as is.
            if (monthSalesNum == 10000) {
                viewHolder.salesView.setText("1万");
            } else if (monthSalesNum > 10000) {
                viewHolder.salesView.setText(String.format("%.2f", monthSalesNum * 1.0 / 10000) + "万");
            } else {
                viewHolder.salesView.setText(monthSalesNum + "");
            }
            // 佣金:
            String commissionNum = goodsInfo.getCommission();
            // A null or empty commission hides both the label and the value.
            if (!TextUtils.isEmpty(commissionNum)) {
                viewHolder.commissionLabelView.setVisibility(View.VISIBLE);
                viewHolder.commissionView.setVisibility(View.VISIBLE);
                viewHolder.commissionView.setText("" + commissionNum);
            } else {
                viewHolder.commissionLabelView.setVisibility(View.GONE);
                viewHolder.commissionView.setVisibility(View.GONE);
            }
            //券后价
            viewHolder.nowPriceView.setText(goodsInfo.getBuy_price() + "");
            //优惠券
            if (goodsInfo.getTicket() != null) {
                // With a ticket the coupon view shows its price followed by 元券; without one it is
                // hidden.
                viewHolder.ticketView.setVisibility(View.VISIBLE);
                viewHolder.ticketView.setText(goodsInfo.getTicket().getCoupon_price() + "元券");
            } else {
                viewHolder.ticketView.setVisibility(View.GONE);
            }
        } else if (holder instanceof AdViewHolder) {
            AdViewHolder viewHolder = (AdViewHolder) holder;
            // The banner picture comes from extendInfo, not from the GoodsInfo at this position.
            if (extendInfo != null) {
                viewHolder.adImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(extendInfo.getPic()).placeholder(R.color.color_f6).into(viewHolder.adImage);
            } else {
                viewHolder.adImage.setVisibility(View.GONE);
            }
        }

        // Set for both row types, so onClick always finds an Integer tag on a bound row.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 1192, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The entry's own view type drives onCreateViewHolder; a position outside the list makes
        // get throw.
        return goodsList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1193, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (goodsList != null) {
            return goodsList.size();
        } else {
            return 0;
        }

    }

    /**
     * Returns banner entries as well as products, since both live in the same list; out-of-range
     * positions throw.
     */
    public GoodsInfo getGoodsInfo(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 1194, new Class[]{Integer.TYPE}, GoodsInfo.class);
        if (result.isSupported) {
            return (GoodsInfo) result.result;
        } else {
            return goodsList.get(position);
        }

    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView frankingView;
        private TextView titleView;
        private TextView tipView;
        private TextView priceView;
        private TextView salesView;
        private TextView ticketTagView;
        private TextView nowPriceView;
        private TextView ticketView;
        private TextView commissionLabelView;
        private TextView commissionView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.iv_goods);
            frankingView = (TextView) itemView.findViewById(R.id.tv_franking);
            titleView = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tipView = (TextView) itemView.findViewById(R.id.tv_goods_tip);
            priceView = (TextView) itemView.findViewById(R.id.tv_Price);
            salesView = (TextView) itemView.findViewById(R.id.tv_monthly_sales);
            nowPriceView = (TextView) itemView.findViewById(R.id.tv_nowprice);
            ticketTagView = (TextView) itemView.findViewById(R.id.tv_about_titcket);
            ticketView = (TextView) itemView.findViewById(R.id.tv_ticket);
            //佣金视图设置
            commissionLabelView = (TextView) itemView.findViewById(R.id.tv_commission);
            commissionView = (TextView) itemView.findViewById(R.id.tv_commission_num);
            // The strike-through is applied once when the holder is created.
            priceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        private ImageView adImage;

        public AdViewHolder(View itemView) {
            super(itemView);
            adImage = (ImageView) itemView.findViewById(R.id.iv_ad);
            // The banner fills the screen width at a 36:19 ratio with integer division, e.g. 1080
            // px wide gives 1080 * 19 / 36 = 570 px high.
            ViewGroup.LayoutParams lp = adImage.getLayoutParams();
            lp.width = AppConstants.screenWidth;
            lp.height = AppConstants.screenWidth * 19 / 36;
            adImage.setLayoutParams(lp);
        }
    }

    /**
     * Receives the clicked row view and the position tagged on it at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
