/*
 * Fills one category's grid with its children, each cell showing a title and a picture that Glide
 * loads over a white placeholder. CategoryAdapter creates one instance per bound row and hands it
 * the children through setChildren. A tap on a cell runs the handler that bindHolder attaches,
 * which opens that child through AppNavigator.openCategory and then sends event "21" through
 * EventReporter. Each method first lets PatchProxy decide whether patchRedirect takes the call
 * over.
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
import com.solberia.qushengqian.bean.CategoryInfo;
import com.solberia.qushengqian.utils.AppNavigator;
import com.solberia.qushengqian.utils.EventReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ChildClassifyAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * The adapter's own copy of the children; setChildren clears it and refills it rather than
     * keeping the caller's list.
     */
    private List<CategoryInfo.ChildrenBean> children = new ArrayList<>();
    private ChildClickListener listener = null;

    public ChildClassifyAdapter(Context context) {
        this.context = context;
    }

    public void setChildren(List<CategoryInfo.ChildrenBean> children) {
        if (PatchProxy.proxy(new Object[]{children}, this, patchRedirect, false, 1158, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clear-then-add replaces the contents, so an empty list leaves the grid with no cells.
        this.children.clear();
        this.children.addAll(children);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1159, new Class[]{View.class}, Void.TYPE).isSupported
                && listener != null) {
            // The position is read back from the Integer tag that bindHolder stores on the row,
            // not from the holder.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ChildClassifyViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1161, new Class[]{ViewGroup.class, Integer.TYPE}, ChildClassifyViewHolder.class);
        if (result.isSupported) {
            return (ChildClassifyViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify3, parent, false);
        // This adapter-wide listener is set when the row is created, but bindHolder replaces it
        // with a per-row handler, so a tap on a bound row runs that handler.
        view.setOnClickListener(this);
        return new ChildClassifyViewHolder(view);
    }

    public class ChildClassifyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ChildClassifyViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChildClassifyViewHolder) holder, position);
    }

    public void bindHolder(ChildClassifyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1162, new Class[]{ChildClassifyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The child is final so the anonymous handler below can capture it; each bind makes a new
        // handler, so a recycled cell acts on the child it currently shows.
        final CategoryInfo.ChildrenBean child = this.children.get(position);
        holder.title.setText(child.getTitle());
        // The white color resource fills the icon until the picture arrives, so a recycled cell
        // does not keep showing its previous image meanwhile.
        Glide.with(context).load(child.getPic()).placeholder(R.color.white).into(holder.icon);
        // Stored as an Integer so that onClick can cast the tag back to a position.
        holder.itemView.setTag(position);
        // Opens the child category and reports the click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1165, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Navigation runs before the report, and both use the child captured at bind time
                // rather than one read again from the list.
                AppNavigator.openCategory(context, child);
                new EventReporter().report(context, "21", child, child.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1163, new Class[0], Integer.TYPE);
        // When not redirected, the count is the number of children copied in by the last
        // setChildren.
        return result.isSupported ? ((Integer) result.result).intValue() : this.children.size();
    }

    public interface ChildClickListener {
        void onItemClick(View view, int position);
    }
}
