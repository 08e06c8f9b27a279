/*
 * Shows a flat list of Classify entries, each with a title and a Glide-loaded picture over a white
 * placeholder, using the same cell layout as the child grid. setClassifies replaces the data and
 * clear empties it. Every row created by createHolder sends its taps to onClick, which passes the
 * position from the row's tag to the listener set through setOnItemClickListener. The caller can
 * then look up the entry with getItem. Each method first lets PatchProxy decide whether
 * patchRedirect takes the call over.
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
import com.solberia.qushengqian.bean.Classify;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * The adapter's own list; setClassifies copies into it, so the caller's list can change
     * without affecting the rows until the next set.
     */
    private List<Classify> classifies = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; onClick ignores taps while it is null.
     */
    private ClassifyClickListener listener = null;

    public ClassifyAdapter(Context context) {
        this.context = context;
    }


    public void setClassifies(List<Classify> classifies) {
        if (PatchProxy.proxy(new Object[]{classifies}, this, patchRedirect, false, 1145, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing before addAll makes this a replacement rather than an append; a null argument
        // makes addAll throw.
        this.classifies.clear();
        this.classifies.addAll(classifies);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1146, new Class[]{View.class}, Void.TYPE).isSupported
                && listener != null) {
            // The position comes from the tag that bindHolder set; notifyDataSetChanged after
            // setClassifies or clear rebinds the visible rows, so the tags follow the new list.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setOnItemClickListener(ClassifyClickListener listener) {
        // Passing null stops taps from being forwarded, because onClick checks for null first.
        this.listener = listener;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the list without taking a new one; getItem then throws for every position until
        // new data is set.
        classifies.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ClassifyViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1148, new Class[]{ViewGroup.class, Integer.TYPE}, ClassifyViewHolder.class);
        if (result.isSupported) {
            return (ClassifyViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify3, parent, false);
        // The adapter itself is the one listener for every row, and rows are told apart only by
        // their tag.
        view.setOnClickListener(this);
        return new ClassifyViewHolder(view);
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClassifyViewHolder) holder, position);
    }

    public void bindHolder(ClassifyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1149, new Class[]{ClassifyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Classify classify = classifies.get(position);
        holder.title.setText(classify.getTitle());
        // The white color resource fills the icon while the picture loads, hiding any image left
        // from an earlier bind of a recycled row.
        Glide.with(context).load(classify.getPic()).placeholder(R.color.white).into(holder.icon);
        // Stored as an Integer because onClick casts the tag back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1150, new Class[0], Integer.TYPE);
        return result.isSupported ? ((Integer) result.result).intValue() : classifies.size();
    }

    public Classify getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 1151, new Class[]{Integer.TYPE}, Classify.class);
        // Unless redirected, a position outside 0 to size minus 1 makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return result.isSupported ? (Classify) result.result : classifies.get(position);
    }

    public interface ClassifyClickListener {
        void onItemClick(View view, int position);
    }
}
