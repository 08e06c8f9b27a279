/*
 * Static helpers that turn a string into an int, falling back to 0 when parsing fails, and turn a
 * byte count into a readable size with two decimals and a 1024-based unit. Both methods first
 * offer the call to the hot-fix PatchProxy through the shared patchRedirect field. If the proxy
 * reports a supported result, that result is returned instead of running the body.
 */
package com.solberia.qushengqian.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;

public class ConvertUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int parseIntSafe(String value) {
        Class[] clsArr = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, null, patchRedirect, true, 1803, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Any exception, including the NumberFormatException from null or text like "12a", yields
        // 0, so callers cannot tell a stored "0" from bad input.
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatFileSize(long length) {
        Class[] clsArr = new Class[]{Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(length)}, null, patchRedirect, true, 1807, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Units step by 1024, so 1536 becomes 1536/1024 = 1.5 and prints "1.50KB". Values under
        // 1024 print as a raw count followed by "bytes", with no space and no decimals.
        DecimalFormat df = new DecimalFormat("###.00");
        if (length < 1024) {
            return length + "bytes";
        }
        if (length < 1048576) {
            return df.format(((float) length) / 1024.0f) + "KB";
        } else if (length < 1073741824) {
            return df.format((((float) length) / 1024.0f) / 1024.0f) + "MB";
        } else {
            if (length < 1099511627776L) {
                return df.format(((((float) length) / 1024.0f) / 1024.0f) / 1024.0f) + "GB";
            }
            // Lengths of 1024^4 bytes or more are not scaled and return the literal "error".
            return "error";
        }
    }
}
