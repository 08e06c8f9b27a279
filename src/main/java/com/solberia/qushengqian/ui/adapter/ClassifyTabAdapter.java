/*
 * Drives a vertical tab strip of categories in which the tab at selectedPosition is drawn
 * highlighted. setItems replaces the list, getItems hands it back, and taps reach the listener set
 * through setOnItemClickListener, which receives the position stored in the row's tag. bindHolder
 * styles each row by comparing its position with selectedPosition, so the highlight moves only
 * when the caller changes that field and then notifies the adapter. Each method first lets
 * PatchProxy decide whether patchRedirect takes the call over.
 */
package com.solberia.qushengqian.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTabAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * The adapter's own list, which setItems fills by copying and getItems returns as the same
     * object.
     */
    private List<CategoryInfo> items = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; taps are dropped while it is null.
     */
    private ClassifyTabClickListener listener = null;
    /**
     * Index of the highlighted tab, 0 by default so that the first tab starts selected; it is
     * public and is not checked against the list size, so a value past the end highlights no row.
     */
    public int selectedPosition = 0;

    public ClassifyTabAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CategoryInfo> classifies) {
        if (PatchProxy.proxy(new Object[]{classifies}, this, patchRedirect, false, 1166, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items.clear();
        // selectedPosition is not reset here, so after new items arrive the same index stays
        // highlighted.
        this.items.addAll(classifies);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1168, new Class[]{View.class}, Void.TYPE).isSupported
                && listener != null) {
            // The position is the one bindHolder stored as the row's tag at its last bind.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(ClassifyTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClassifyTabViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1169, new Class[]{ViewGroup.class, Integer.TYPE}, ClassifyTabViewHolder.class);
        if (result.isSupported) {
            return (ClassifyTabViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false);
        // One listener, the adapter itself, serves every row, and the tag tells the rows apart.
        view.setOnClickListener(this);
        return new ClassifyTabViewHolder(view);
    }

    public class ClassifyTabViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView dot;
        public RelativeLayout root;

        public ClassifyTabViewHolder(View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            dot = (ImageView) itemView.findViewById(R.id.iv_dot);
            title = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClassifyTabViewHolder) holder, position);
    }

    public void bindHolder(ClassifyTabViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1170, new Class[]{ClassifyTabViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        CategoryInfo classify = items.get(position);
        holder.title.setText(classify.getTitle());
        // Both branches set the text color, the dot and the background, so a recycled row that was
        // highlighted is fully reset. For example, with selectedPosition 2, row 2 gets theme_red
        // text, a visible dot and a white background, and every other row gets text_color_333, a
        // hidden dot and a #F6F6F6 background.
        if (position == selectedPosition) {
            holder.title.setTextColor(context.getResources().getColor(R.color.theme_red));
            holder.dot.setVisibility(View.VISIBLE);
            holder.root.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.text_color_333));
            // INVISIBLE rather than GONE keeps the dot's space in the layout, so the title does
            // not shift when the selection changes.
            holder.dot.setVisibility(View.INVISIBLE);
            holder.root.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        // Stored as an Integer because onClick casts the tag back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1171, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : items.size();
    }

    public List<CategoryInfo> getItems() {
        // Returns the live list rather than a copy, so changing it without notifying the adapter
        // puts the rows out of step with the data.
        return this.items;
    }

    public interface ClassifyTabClickListener {
        void onItemClick(View view, int position);
    }
}
