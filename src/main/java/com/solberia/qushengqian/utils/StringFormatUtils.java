/*
 * Static string helpers that round a numeric string to a fixed number of decimals and build random
 * numeric or alphanumeric codes containing at least two digits. formatTwoDecimals is formatDecimal
 * with scale 2. Each method first lets the hot-fix PatchProxy supply its result.
 */
package com.solberia.qushengqian.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class StringFormatUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static String formatDecimal(String value, int scale) {
        Class[] clsArr = new Class[]{String.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value, new Integer(scale)}, null, patchRedirect, true, 1797, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty input yields an empty string. Any other non-numeric text makes
        // Double.parseDouble throw NumberFormatException to the caller.
        if (value == null || value.length() < 1) {
            return "";
        }
        double v = Double.parseDouble(value);
        NumberFormat numberFormat;
        // Scale 0 uses the pattern "0", and scale 3 builds "0.000", so "1.23456" formats as
        // "1.235". DecimalFormat rounds half-even by default and always pads to the full scale.
        if (scale == 0) {
            numberFormat = new DecimalFormat("0");
        } else {
            StringBuffer formatBuffer = new StringBuffer();
            formatBuffer.append("0.");
            for (int i = 0; i < scale; i++) {
                formatBuffer.append("0");
            }
            numberFormat = new DecimalFormat(formatBuffer.toString());
        }
        return numberFormat.format(v);
    }

    public static String formatTwoDecimals(String value) {
        Class[] clsArr = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, null, patchRedirect, true, 1798, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return formatDecimal(value, 2);
    }

    public static String randomCode(boolean isNumber, int length) {
        Class[] clsArr = new Class[]{Boolean.TYPE, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isNumber ? (byte) 1 : (byte) 0), new Integer(length)}, null, patchRedirect, true, 1799, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The alphanumeric set leaves out 'l' and 'o', so it holds 34 characters, of which 10 are
        // digits.
        String chars = "1234567890";
        if (!isNumber) {
            chars = "1234567890abcdefghijkmnpqrstuvwxyz";
        }
        int max = chars.length();
        boolean needContinue;
        String code;
        // Regenerate until the code contains at least two digits
        do {
            code = "";
            int number = 0;
            for (int i = 0; i < length; i++) {
                // Math.random() lies in [0,1), so rPos runs from 0 to max-1 and always indexes
                // inside chars.
                int rPos = (int) Math.floor(Math.random() * max);
                char c = chars.charAt(rPos);
                if ('0' <= c && c <= '9') {
                    number++;
                }
                code = code + chars.charAt(rPos);
            }
            // A code is accepted only when at least two of its characters are digits; in numeric
            // mode any length of 2 or more passes on the first pass.
            needContinue = number < 2;
            if (!needContinue) {
                return code;
            }
        } while (needContinue);
        return code;
    }
}
