/*
 * Displays GoodsInfo entries in a RecyclerView using item_goods_03, each showing a rounded-corner
 * thumbnail, a title, the buy price with a yuan sign and a rebate text built from the commission.
 * The list can be extended with addGoods or emptied with clear, and each call refreshes the whole
 * list. Taps go through the adapter's own onClick, which reads the position tag written during
 * binding and passes it to the optional listener. getItem lets the caller map that position back
 * to its goods entry.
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
import com.solberia.qushengqian.utils.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 *
 */
public class NineHeadGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GoodsInfo> goodsList;
    private OnItemClickListener listener;

    public NineHeadGoodsAdapter(Context context) {
        goodsList = new ArrayList<>();
        listener = null;
        this.context = context;
    }


    public void addGoods(List<GoodsInfo> list) {
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * After clear, getItemCount returns 0, and any earlier position passed to getItem throws
     * IndexOutOfBoundsException until new goods are added.
     */
    public void clear(){
        goodsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){
            // The position is the Integer tag set in onBindViewHolder for this row's view.
            listener.onItemClick(view, (int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_03,parent,false);
        view.setOnClickListener(this);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;

        GoodsInfo info = goodsList.get(position);
        // RoundedCornerTransform is applied to the loaded bitmap; the grey placeholder is shown
        // while loading.
        Glide.with(context).load(info.getThumbnail_pic()).placeholder(R.color.color_f6)
        .transform(new RoundedCornerTransform(context)).into(goodsHolder.image);
        goodsHolder.title.setText(info.getTitle());
        // Price and commission are joined by string concatenation, so they appear in their default
        // string form with no number formatting.
        goodsHolder.price.setText("￥" + info.getBuy_price());
        goodsHolder.rebate.setText("返利" + info.getCommission() + "元");

        // This is reset on each bind so a recycled view reports its current position and not an
        // earlier one.
        goodsHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;
        private TextView price;
        private TextView rebate;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_goods);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            rebate = (TextView) itemView.findViewById(R.id.tv_rebate);
        }
    }

    /**
     * The position must be in 0..getItemCount()-1, such as a value delivered to onItemClick.
     */
    public GoodsInfo getItem(int position){
        return goodsList.get(position);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
