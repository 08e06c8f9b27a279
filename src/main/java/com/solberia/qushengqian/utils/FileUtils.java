/*
 * Handles common file chores: choosing cache or storage directories depending on whether external
 * storage is mounted, creating directories and files with missing parents, writing and reading
 * whole text files, copying a file and launching the package installer for an APK. createFile
 * relies on createDir for missing parents, and copyFile relies on createFile to prepare its
 * destination, so the three form one chain. Failures are printed rather than thrown, and callers
 * get an empty string, null or the unchanged input instead. Each method first lets a Robust patch
 * in redirect take over.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

/**
 * Android文件工具
 */

public class FileUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * 获取缓存目录
     */
    public static String getCacheDirPath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1589, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1589, new Class[]{Context.class}, String.class);
        }

        try {
            if (context != null) {
                // External cache is used only when the card is mounted and getExternalCacheDir is
                // non-null; otherwise the internal cache path is returned.
                return isSdCardMounted() && context.getExternalCacheDir() != null ? context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
            } else {
                return "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    /**
     * 获取存储目录
     */
    public static String getStorageDirPath(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirect, true, 1590, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, redirect, true, 1590, new Class[]{Context.class}, String.class);
        }

        // context is touched only when no card is mounted and must then be non-null; on a mounted
        // card the result is the shared external storage root, not an app-specific folder.
        return isSdCardMounted() ? Environment.getExternalStorageDirectory().getPath() : context.getCacheDir().getPath();
    }

    /**
     * 判断是否有SD卡
     *
     * @return true为有，false为无
     */
    public static boolean isSdCardMounted() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 1591, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 1591, new Class[0], Boolean.TYPE)).booleanValue();
        }

        String cardState = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state counts; any other state, such as read-only mounting,
        // yields false.
        return Environment.MEDIA_MOUNTED.equals(cardState);
    }

    /**
     * 创建文件夹
     */
    public static String createDir(String dirPath) {
        if (PatchProxy.isSupport(new Object[]{dirPath}, null, redirect, true, 1592, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dirPath}, null, redirect, true, 1592, new Class[]{String.class}, String.class);
        }

        File file = null;
        try {
            file = new File(dirPath);

            // Recursion creates missing ancestors first: for "/a/b/c" with only "/a" present, the
            // call for "/a/b" creates that folder, then "/a/b/c" is made. A path with no parent,
            // such as a bare name, makes getParentFile return null; the exception is caught and
            // the path is returned with nothing created.
            if (file.getParentFile().exists()) {
                LogUtils.info("----- 创建文件夹" + file.getAbsolutePath());
                file.mkdir();
                return file.getAbsolutePath();
            } else {
                FileUtils.createDir(file.getParentFile().getAbsolutePath());
                LogUtils.info("----- 创建文件夹" + file.getAbsolutePath());
                file.mkdir();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On the recursive branch the dirPath string is returned as given, not its absolute form,
        // so a relative input stays relative in the result.
        return dirPath;
    }

    /**
     * 创建文件
     */
    public static String createFile(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, redirect, true, 1593, new Class[]{File.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, redirect, true, 1593, new Class[]{File.class}, String.class);
        }

        try {
            if (file.getParentFile().exists()) {
                LogUtils.info("----- 创建文件" + file.getAbsolutePath());
                // createNewFile returns false without error if the file already exists, so an
                // existing file is left alone and its path is still returned.
                file.createNewFile();
                return file.getAbsolutePath();
            } else {
                FileUtils.createDir(file.getParentFile().getAbsolutePath());
                file.createNewFile();
                LogUtils.info("----- 创建文件" + file.getAbsolutePath());
                return file.getAbsolutePath();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, such as a null parent or an IOException from
        // createNewFile.
        return "";
    }

    /**
     * 把字符串写到文件中
     */
    public static void writeFile(String sPath, String sText) {
        if (PatchProxy.isSupport(new Object[]{sPath, sText}, null, redirect, true, 1595, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{sPath, sText}, null, redirect, true, 1595, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // The stream is opened without append mode, so existing content is replaced. The writer
        // uses the platform default charset, and closing it flushes the text before
        // try-with-resources closes the stream.
        try (FileOutputStream fos = new FileOutputStream(sPath)) {
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.write(sText);
            osw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝文件
     */
    public static void copyFile(File sourcefile, File descfile) {
        if (PatchProxy.isSupport(new Object[]{sourcefile, descfile}, null, redirect, true, 1598, new Class[]{File.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{sourcefile, descfile}, null, redirect, true, 1598, new Class[]{File.class, File.class}, Void.TYPE);
            return;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        // Creating the destination first makes sure its parent directories exist; the output
        // stream opened below then truncates it.
        FileUtils.createFile(descfile);
        try {
            fis = new FileInputStream(sourcefile);
            fos = new FileOutputStream(descfile);
            FileChannel fileIn = fis.getChannel();
            FileChannel fileOut = fos.getChannel();
            // Transfers from position 0 up to the source size measured at this moment.
            fileIn.transferTo(0, fileIn.size(), fileOut);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文件到字符串
     *
     * @param dirPath path
     */
    public static String readFile(String dirPath) {
        if (PatchProxy.isSupport(new Object[]{dirPath}, null, redirect, true, 1614, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dirPath}, null, redirect, true, 1614, new Class[]{String.class}, String.class);
        }

        StringBuffer sb = new StringBuffer();
        try {
            File file = new File(dirPath);
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Lines are joined with '\n' and the final line break is dropped, so a
                        // file holding "a\nb\n" reads back as "a\nb", and an empty file gives "".
                        if (sb.length() > 0) sb.append('\n');
                        sb.append(line);
                    }
                }
                return sb.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // null means the file is missing or reading failed, which differs from the "" returned for
        // an empty file.
        return null;
    }

    /**
     * 安装apk
     *
     * @param context
     * @param apkPath
     */
    public static void installApk(Context context, String apkPath) {
        if (PatchProxy.isSupport(new Object[]{context, apkPath}, null, redirect, true, 1615, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, apkPath}, null, redirect, true, 1615, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start even when context is not an Activity, such as an
        // Application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
