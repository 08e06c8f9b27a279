/*
 * Shows a list of Classify items in a RecyclerView, each row inflated from item_classify3 with a
 * title and a picture loaded by Glide, and reports taps to an optional listener. Items are only
 * appended through addClassifies, which refreshes every row. Binding stores each row's position as
 * a tag on its root view. The adapter itself is the click handler for every row, so onClick reads
 * that tag back to tell the listener which item was tapped.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表适配器
 *
 */
public class ClassifyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Starts empty and grows only through addClassifies.
     */
    private List<Classify> classifyList;
    private OnItemClickListener listener;

    public ClassifyListAdapter(Context context) {
        classifyList = new ArrayList<>();
        listener = null;
        this.context = context;
    }


    public void addClassifies(List<Classify> list) {
        classifyList.addAll(list);
        // notifyDataSetChanged rebinds all rows, not just the appended ones, so every position tag
        // is rewritten.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (listener!=null){
            // The tag holds the position stored by onBindViewHolder, unboxed back to an int.
            listener.onItemClick(view, (int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify3,parent,false);
        // One listener, this adapter, serves every row; the position comes from the view tag, not
        // from the holder.
        view.setOnClickListener(this);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        Classify classify = classifyList.get(position);
        classifyHolder.title.setText(classify.getTitle());
        // The white placeholder is shown while the picture loads.
        Glide.with(context).load(classify.getPic()).placeholder(R.color.white).into(classifyHolder.image);
        // The tag is rewritten on every bind because a recycled view still carries the position of
        // the row it showed before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return classifyList.size();
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv);
            title = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
