/*
 * Lists recommended goods, each row showing a Glide-loaded thumbnail, the title, the buy price
 * after a yen sign and the commission inside a 返利…元 label. addGoods appends to the list and clear
 * empties it, so rows build up across calls until cleared. Every row created by createHolder sends
 * its taps to onClick, which passes the position from the row's tag to the listener set through
 * setOnItemClickListener. The caller can then read the entry with getItem. Each method first lets
 * PatchProxy decide whether patchRedirect takes the call over.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.GoodsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * The adapter's own list; addGoods copies the given entries onto its end.
     */
    private List<GoodsInfo> goods = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private GoodsRecommendClickListener listener = null;

    public GoodsRecommendAdapter(Context mContext) {
        context = mContext;
    }

    public void addGoods(List<GoodsInfo> good) {
        if (PatchProxy.proxy(new Object[]{good}, this, patchRedirect, false, 1173, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends: after a batch of 20 and then a batch of 10, positions 20 to 29 hold the second
        // batch.
        goods.addAll(good);
        notifyDataSetChanged();
    }

    public GoodsInfo getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 1174, new Class[]{Integer.TYPE}, GoodsInfo.class);
        // Unless redirected, a position outside 0 to size minus 1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return result.isSupported ? (GoodsInfo) result.result : goods == null ? null : goods.get(position);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        goods.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1176, new Class[]{View.class}, Void.TYPE).isSupported
                && listener != null) {
            // The position comes from the Integer tag that bindHolder stores on the row.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(GoodsRecommendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public GoodsRecommendViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1177, new Class[]{ViewGroup.class, Integer.TYPE}, GoodsRecommendViewHolder.class);
        if (result.isSupported) {
            return (GoodsRecommendViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_recomment, parent, false);
        // The adapter itself is the one listener for every row, and rows are told apart only by
        // their tag.
        view.setOnClickListener(this);
        return new GoodsRecommendViewHolder(view);
    }

    public class GoodsRecommendViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView nickname, price, ticket;

        public GoodsRecommendViewHolder(View view) {
            super(view);
            pic = (ImageView) view.findViewById(R.id.iv_goods_recomment_pic);
            ticket = (TextView) view.findViewById(R.id.tv_goods_sale_titcket);
            nickname = (TextView) view.findViewById(R.id.tv_goods_recomment_nickname);
            price = (TextView) view.findViewById(R.id.tv_goods_recomment_saleprice);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GoodsRecommendViewHolder) holder, position);
    }

    public void bindHolder(GoodsRecommendViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1178, new Class[]{GoodsRecommendViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported
                && goods != null) {
            GoodsInfo good = goods.get(position);
            // asBitmap makes Glide decode the thumbnail as a still bitmap, so an animated image
            // shows a single frame.
            Glide.with(context).load(good.getThumbnail_pic()).asBitmap().into(holder.pic);
            holder.nickname.setText(good.getTitle());
            // The price and commission are joined by plain string concatenation with no
            // formatting, so each value appears exactly as its string form.
            holder.price.setText("¥" + good.getBuy_price());
            holder.ticket.setText("返利" + good.getCommission() + "元");
            // Stored as an Integer because onClick casts the tag back to Integer.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1179, new Class[0], Integer.TYPE);
        // Unless redirected, a null list counts as 0 rows; otherwise the count is the total of
        // everything added since the last clear.
        return result.isSupported ? ((Integer) result.result).intValue() : goods == null ? 0 : goods.size();
    }

    public interface GoodsRecommendClickListener {
        void onItemClick(View view, int position);
    }
}
