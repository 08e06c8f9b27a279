/*
 * Stores Serializable values on disk in a data_cache folder of the app cache directory, one file
 * per key, through a single instance built from the application context. put serializes a value
 * and get deserializes it. Both synchronize on that instance, so within this process reads and
 * writes never interleave. Errors are printed and swallowed, so the caller never learns that a put
 * failed.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Disk cache of Serializable values, one file per key in the app's cache directory. A missing or
 * unreadable entry reads as null.
 */
public class CacheManager {
    private static CacheManager instance;
    private final File dir;

    private CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "data_cache");
        dir.mkdirs();
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        // Uri.encode escapes slashes and other special characters, so the key stays within a
        // single file name.
        return new File(dir, Uri.encode(key));
    }
}
