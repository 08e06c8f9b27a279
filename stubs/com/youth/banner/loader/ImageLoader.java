// Stand-in for the youth Banner 1.4 library's com.youth.banner.loader.ImageLoader. Its callers override
// displayImage(Context, Object, View), so the page type here is View; the page made is an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<View> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
