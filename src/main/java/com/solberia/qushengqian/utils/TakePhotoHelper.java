package com.solberia.qushengqian.utils;

import android.net.Uri;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;

import java.io.File;

/**
 * Starts picking an avatar: which 0 takes a photo with the camera, 1 picks one from the album;
 * anything else (the sheet's cancel) does nothing. The picture comes back compressed, so
 * takeSuccess can read its compress path.
 */
public class TakePhotoHelper {

    public static void selectPhoto(int which, TakePhoto takePhoto) {
        if (which != 0 && which != 1) {
            return;
        }
        // The limits are 100 * 1024 = 102400 bytes and 800 px. They apply to both the camera and
        // the album.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(800).create(), true);
        if (which == 0) {
            // A timestamp name gives each capture its own file. cacheDir must already be set by
            // initCacheDirs.
            File file = new File(AppConstants.cacheDir, System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
