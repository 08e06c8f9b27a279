/*
 * Shows a vertical list of categories, where each row is a title above a three-column grid of that
 * category's children. setCategories replaces the adapter's own list and refreshes it.
 * onCreateViewHolder inflates a row and gives its inner RecyclerView a GridLayoutManager.
 * onBindViewHolder sets the title and attaches a new ChildClassifyAdapter filled with the
 * category's children. Each public method first asks PatchProxy whether patchRedirect takes the
 * call over, and runs its own body only when it does not.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberia.qushengqian.R;
import com.solberia.qushengqian.bean.CategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Hook that PatchProxy.proxy consults in every method here; when the proxy result reports
     * isSupported, the method returns that result or stops instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * The adapter's own list, filled by copying; changes the caller later makes to the list passed
     * to setCategories are not seen until setCategories is called again.
     */
    private List<CategoryInfo> categories = new ArrayList<>();

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<CategoryInfo> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, patchRedirect, false, 1152, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before addAll makes the call a full replacement: an empty list empties the
        // screen, and a null list makes addAll throw.
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to createHolder so that creating the typed holder goes through the PatchProxy
        // check.
        return createHolder(parent, viewType);
    }

    public CategoryViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1154, new Class[]{ViewGroup.class, Integer.TYPE}, CategoryViewHolder.class);
        if (result.isSupported) {
            return (CategoryViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify2, parent, false);
        return new CategoryViewHolder(view);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView childList;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            childList = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // Lays out each row's children three per line; for example, seven children fill lines
            // of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            childList.setLayoutManager(layoutManager);
            title = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryViewHolder) holder, position);
    }

    public void bindHolder(CategoryViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1155, new Class[]{CategoryViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CategoryInfo categoryInfo = this.categories.get(position);
        holder.title.setText(categoryInfo.getTitle());
        // A new child adapter is built on every bind, so a recycled row drops the child adapter it
        // held before and shows only this position's children.
        ChildClassifyAdapter childClassifyAdapter = new ChildClassifyAdapter(context);
        childClassifyAdapter.setChildren(categoryInfo.getChildren());
        holder.childList.setAdapter(childClassifyAdapter);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1156, new Class[0], Integer.TYPE);
        // When not redirected, the count is the size of the copied list, which is 0 right after
        // construction.
        return result.isSupported ? ((Integer) result.result).intValue() : this.categories.size();
    }
}
