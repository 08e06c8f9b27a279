package com.solberia.qushengqian.utils;

import android.text.TextUtils;

public class InputValidator {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String text) {
        // matches must cover the whole string, so a leading "+86" or a trailing space fails.
        return text != null && text.matches("1\\d{10}");
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
