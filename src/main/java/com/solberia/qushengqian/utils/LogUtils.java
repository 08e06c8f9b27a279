/*
 * Logs messages to Logcat with the caller's thread and source position added in front, and can
 * also append them to a daily log file. Each error, debug and info overload fills in the default
 * tag and a null Throwable, then calls print, which filters by the configured level and picks the
 * Logcat priority. getCallerInfo walks the current stack past this file's frames to find who
 * called the logger. The switches and paths are static fields shared by all callers. writeToFile
 * is synchronized, so file appends and the shared date formats are used by one thread at a time.
 */
package com.solberia.qushengqian.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志LogUtils
 */
public class LogUtils {
    /**
     * Robust patch hook checked at the top of every method; when PatchProxy.isSupport accepts a
     * call, the patched code runs instead of the body.
     */
    public static ChangeQuickRedirect redirect;
    // 是否启动Log，默认true
    private static Boolean enabled = true;
    // 是否写到文件
    private static Boolean writeToFile = false;
    // 日志保存文件夹
    private static String logDir;
    // 日志文件名前缀
    private static String filePrefix;
    // 日志标记
    private static String logTag = "cxh";
    // 日志级别
    private static char level = 'v';
    // 保留几天日志
    private static int keepDays = 7;
    /**
     * SimpleDateFormat is not thread-safe; both formats are used only inside the synchronized
     * writeToFile.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void error(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, redirect, true, 1655, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, redirect, true, 1655, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        error(logTag, message);
    }

    public static void error(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, redirect, true, 1656, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, redirect, true, 1656, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        error(tag, message, null);
    }

    public static void error(String tag, Object message, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{tag, message, t}, null, redirect, true, 1657, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, t}, null, redirect, true, 1657, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE);
            return;
        }
        // message must be non-null because toString is called on it; the Throwable may be null.
        print(tag, message.toString(), t, 'e');
    }

    public static void debug(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, redirect, true, 1658, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, redirect, true, 1658, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        debug(logTag, message);
    }

    public static void debug(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, redirect, true, 1659, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, redirect, true, 1659, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        debug(tag, message, null);
    }

    public static void debug(String tag, Object message, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{tag, message, t}, null, redirect, true, 1660, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, t}, null, redirect, true, 1660, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE);
            return;
        }
        print(tag, message.toString(), t, 'd');
    }

    public static void info(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, redirect, true, 1661, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{message}, null, redirect, true, 1661, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        info(logTag, message);
    }

    public static void info(String tag, Object message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, redirect, true, 1662, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message}, null, redirect, true, 1662, new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        info(tag, message, null);
    }

    public static void info(String tag, Object message, Throwable t) {
        if (PatchProxy.isSupport(new Object[]{tag, message, t}, null, redirect, true, 1663, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, t}, null, redirect, true, 1663, new Class[]{String.class, Object.class, Throwable.class}, Void.TYPE);
            return;
        }
        print(tag, message.toString(), t, 'i');
    }

    /**
     * 打印
     *
     * @param tag
     * @param message
     * @param tr
     * @param type
     */
    private static void print(String tag, String message, Throwable tr, char type) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr, new Character(type)}, null, redirect, true, 1667, new Class[]{String.class, String.class, Throwable.class, Character.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tag, message, tr, new Character(type)}, null, redirect, true, 1667, new Class[]{String.class, String.class, Throwable.class, Character.TYPE}, Void.TYPE);
            return;
        }
        // Level 'v' lets every type through. A type whose own condition fails is not dropped: it
        // falls to the last branch and is logged with Log.v, so with level 'e' a debug call still
        // shows at verbose priority. Info calls pass at levels 'd' and 'v'.
        if (enabled) {
            if ('e' == type && ('e' == level || 'v' == level)) {
                Log.e(tag, withCallerInfo(message), tr);
            } else if ('w' == type && ('w' == level || 'v' == level)) {
                Log.w(tag, withCallerInfo(message), tr);
            } else if ('d' == type && ('d' == level || 'v' == level)) {
                Log.d(tag, withCallerInfo(message), tr);
            } else if ('i' == type && ('d' == level || 'v' == level)) {
                Log.i(tag, withCallerInfo(message), tr);
            } else {
                Log.v(tag, withCallerInfo(message), tr);
            }
            if (writeToFile) {
                writeToFile(String.valueOf(type), tag, message + tr == null ? "" : "\n" + Log.getStackTraceString(tr));
            }
        }
    }

    /**
     * 获取当前方法调用者
     *
     * @return
     */
    private static String getCallerInfo() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 1668, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 1668, new Class[0], String.class);
        }
        String result = null;

        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        // Skips native frames, the Thread.getStackTrace frame and every frame from LogUtils.java,
        // so the first frame left is the code that called the logger.
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if ("LogUtils.java".equals(st.getFileName())) {
                continue;
            }

            result = "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + "): " + st.getFileName() + ":" + st.getLineNumber() + "]";
            return result;
        }
        // Still null if every frame was skipped; withCallerInfo then leaves the message without a
        // prefix.
        return result;
    }

    public static String withCallerInfo(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, redirect, true, 1669, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{message}, null, redirect, true, 1669, new Class[]{String.class}, String.class);
        }

        String callerInfo = getCallerInfo();
        if (callerInfo != null) {
            // Example: message "done" becomes "[main(1): Foo.java:10] - done".
            message = callerInfo + " - " + message;
        }
        return message;
    }

    /**
     * 日志写入到文件
     *
     * @param type
     * @param tag
     * @param message
     */
    private static synchronized void writeToFile(String type, String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{type, tag, message}, null, redirect, true, 1670, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{type, tag, message}, null, redirect, true, 1670, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }

        Date now = new Date();
        String date = dateFormat.format(now);
        String dateTime = dateTimeFormat.format(now);
        // One file per day: the name is filePrefix followed by the yyyy-MM-dd date, so entries
        // from the same day go to the same file and a new day starts a new one.
        String fileName = filePrefix + date;
        // Each record is written as "time:type:tag:message" followed by a line break; a message
        // with its own line breaks spans several lines.
        String log = dateTime + ":" + type + ":" + tag + ":" + message;
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(logDir, fileName);
        try {
            // Append mode keeps earlier entries; the file is opened and closed again for every
            // record.
            FileWriter filerWriter = new FileWriter(file, true);
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(log);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
