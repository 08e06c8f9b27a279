/*
 * Shows a column of detail pictures, given as strings that Glide loads, each stretched to the
 * screen width with its height scaled to keep the bitmap's proportions. setPictures appends to the
 * list rather than replacing it, so a caller that wants a fresh set calls clear first. Each holder
 * keeps the Glide target of its last load, and bindHolder clears that target before starting a new
 * one. Each method first lets PatchProxy decide whether patchRedirect takes the call over.
 */
package com.solberia.qushengqian.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solberia.qushengqian.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class DetailPicAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The adapter's own list, which setPictures adds to and clear empties.
     */
    private List<String> pictures = new ArrayList<>();

    private Context context;

    public DetailPicAdapter(Context context) {
        this.context = context;
    }


    public void setPictures(List<String> pictures) {
        if (PatchProxy.proxy(new Object[]{pictures}, this, patchRedirect, false, 1180, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends without clearing: two calls with two pictures each leave four rows.
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pictures.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DetailPicViewHolder createHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 1182, new Class[]{ViewGroup.class, Integer.TYPE}, DetailPicViewHolder.class);
        if (result.isSupported) {
            return (DetailPicViewHolder) result.result;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail_pic, parent, false);
        return new DetailPicViewHolder(view);
    }

    public class DetailPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        /**
         * Glide target of the last load started for this holder; it is null until the first bind
         * and is kept so that the next bind can cancel that load.
         */
        private SimpleTarget target;

        public DetailPicViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_goods_detail_pic);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DetailPicViewHolder) holder, position);
    }

    public void bindHolder(final DetailPicViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 1183, new Class[]{DetailPicViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (pictures != null) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // Display width in pixels, read on every bind; it is final so the anonymous target can
            // use it when the bitmap arrives.
            final int screenWidth = wm.getDefaultDisplay().getWidth();
            // Integer.MIN_VALUE for both sizes is Glide 3's SIZE_ORIGINAL, so the bitmap arrives
            // at full size and the view is sized by hand.
            // A load started for the row's earlier picture is cancelled, so it cannot land here.
            if (holder.target != null) {
                Glide.clear(holder.target);
            }
            // Glide's into returns the target it was given, and storing it here is what lets the
            // next bind clear it.
            holder.target = Glide.with(context).load(pictures.get(position)).asBitmap().into(new SimpleTarget(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                            // The target is declared without a type argument, so Glide passes the
                            // resource as an Object, which is cast to Bitmap before sizing.
                            setBitmap((Bitmap) resource, glideAnimation);
                        }

                        public void setBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, patchRedirect, false, 1185, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Fit the image to the screen width, keeping its aspect ratio
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // For example, a 750 by 1500 bitmap on a 1080-pixel-wide screen gives
                            // 1500 * 1080 / 750 = 2160 pixels of height. The multiplication is
                            // done before the integer division so that precision is not lost
                            // early.
                            int imageHeight = height * screenWidth / width;
                            // The view's existing layout params object is changed in place rather
                            // than replaced with a new one.
                            ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                            layoutParams.height = imageHeight;
                            layoutParams.width = screenWidth;
                            holder.image.setImageBitmap(resource);
                            if (resource != null && resource.isRecycled()) {
                                resource.recycle();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1184, new Class[0], Integer.TYPE);
        // Unless redirected, a null list counts as 0 rows.
        return result.isSupported ? ((Integer) result.result).intValue() : pictures == null ? 0 : pictures.size();
    }
}
