/*
 * A Glide BitmapTransformation that redraws the source bitmap into a same-size ARGB_8888 bitmap
 * with rounded corners of a fixed pixel radius. The radius is converted from dp once, in the
 * constructor, and is also part of getId, so transformations with different radii are cached
 * apart. The output reuses a bitmap from Glide's pool when one of the right size is available.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 图片圆角显示
 */
public class RoundedCornerTransform extends BitmapTransformation {
    public static ChangeQuickRedirect redirect;
    /**
     * Corner radius in pixels, set once in the constructor.
     */
    private float radius = 0f;

    /**
     * 设置圆角大小
     * <p>
     * 默认大小为4dp
     *
     * @param context
     */
    public RoundedCornerTransform(Context context) {
        this(context, 4);
    }

    /**
     * 设置圆角大小
     *
     * @param context
     * @param dp      圆角大小(dp)
     */
    public RoundedCornerTransform(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system display density: 4dp on a density-3.0 screen gives
        // 12px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;// 根据设备分辨率，决定设置圆角的像素大小
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (PatchProxy.isSupport(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, redirect, false, 1620, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, redirect, false, 1620, new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }

        // outWidth and outHeight are not used; the result keeps the source bitmap's own size.
        return roundBitmap(pool, toTransform);
    }

    /**
     * 圆角处理
     *
     * @param pool
     * @param bim
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bim) {
        if (PatchProxy.isSupport(new Object[]{pool, bim}, this, redirect, false, 1621, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, bim}, this, redirect, false, 1621, new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
        }

        // A null source comes back as null.
        if (bim == null)
            return null;

        // Reusing a pooled bitmap of the same size and config avoids a new allocation;
        // createBitmap is the fallback when the pool has none.
        Bitmap bitmap = pool.get(bim.getWidth(), bim.getHeight(), Bitmap.Config.ARGB_8888);

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(bim.getWidth(), bim.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP tiling with a rectangle equal to the bitmap size maps source pixels one to one,
        // and pixels outside the rounded rectangle are not drawn.
        BitmapShader shader = new BitmapShader(bim, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, bim.getWidth(), bim.getHeight());

        canvas.drawRoundRect(rect, radius, radius, paint);

        return bitmap;
    }

    @Override
    public String getId() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 1622, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 1622, new Class[0], String.class);
        }

        // Example: radius 12.0 gives the id
        // "com.solberia.qushengqian.utils.RoundedCornerTransform12"; radii that round to the same
        // integer share an id.
        return getClass().getName() + Math.round(radius);
    }
}
