/*
 * Serializable base bean whose toString returns the object as JSON via Gson, unless a patch
 * supplies the string.
 */
package com.solberia.qushengqian.bean;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 167, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            Gson gson = new Gson();
            // Gson serializes the runtime subclass's instance fields and, by default, skips
            // statics such as changeQuickRedirect.
            return gson.toJson(this);
        }
    }
}
