/*
 * Produces lowercase hexadecimal MD5 digests, and signatures made by appending a fixed key
 * parameter to the input before hashing. sign catches the checked exception from md5 and returns
 * null instead, while md5 itself lets the exception propagate to its caller.
 */
package com.solberia.qushengqian.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * md5程序格式
 */

public class Md5Utils {
    public static ChangeQuickRedirect redirect;

    /**
     * 获得签名
     */
    public static String sign(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, redirect, true, 1673, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code}, null, redirect, true, 1673, new Class[]{String.class}, String.class);
        }

        try {
            // The suffix is joined directly with no separator, so the caller's string must already
            // end with whatever delimiter the signature format expects.
            code += "key=YOUR_SIGN_KEY";
            return md5(code);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5(String code) throws NoSuchAlgorithmException {
        if (PatchProxy.isSupport(new Object[]{code}, null, redirect, true, 1674, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{code}, null, redirect, true, 1674, new Class[]{String.class}, String.class);
        }

        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes encodes the text with the platform default charset before hashing.
        md.update(code.getBytes());
        return toHex(md.digest());
    }

    private static String toHex(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, redirect, true, 1675, new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, redirect, true, 1675, new Class[]{byte[].class}, String.class);
        }

        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, leaving
            // exactly two: byte 0x0A gives 266, then "10a", then "0a", so a 16-byte digest always
            // becomes 32 characters.
            ret.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return ret.toString();
    }

}
