/*
 * Renders a View into an ARGB_8888 Bitmap and saves bitmaps as JPEG files in a "jsq/pic" folder.
 * The folder is on the external card path when storage is mounted, and otherwise in the app's
 * private files directory. Each saved file gets a random UUID name, so repeated saves of
 * captureView output create separate files instead of overwriting earlier images.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Description: 截屏工具类
 */
public class ImageUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * 截取屏幕
     *
     * @param v
     * @return
     */
    public static Bitmap captureView(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, null, redirect, true, 1648, new Class[]{View.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{v}, null, redirect, true, 1648, new Class[]{View.class}, Bitmap.class);
        }

        // Uses the view's current laid-out size; a view not yet measured has width or height 0,
        // which Bitmap.createBitmap rejects with an exception.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;

    }

    private static String generateFileName() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 1649, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 1649, new Class[0], String.class);
        }

        // Random UUIDs make name clashes between saves practically impossible.
        return UUID.randomUUID().toString();
    }

    /**
     * 保存图片
     *
     * @param context
     * @param bitmap
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap}, null, redirect, true, 1650, new Class[]{Context.class, Bitmap.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, bitmap}, null, redirect, true, 1650, new Class[]{Context.class, Bitmap.class}, String.class);
        }

        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //sd卡已经安装
            path = "/sdcard/jsq/pic/";
        } else {
            path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/jsq/pic/";
        }
        File file = null;
        try {
            file = new File(path + generateFileName() + ".jpg");
            if (!file.exists()) {
                // mkdirs creates the whole folder chain on first use; later saves find it already
                // present.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting; alpha is not kept because JPEG has no
                // alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // null tells the caller nothing was saved; a path is returned only after the bitmap
            // was written.
            return null;
        }
        return file.getAbsolutePath();
    }
}
