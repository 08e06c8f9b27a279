/*
 * Wraps one SharedPreferences file in a process-wide singleton that offers typed getters, chaining
 * putters, and storage of Java-serialized objects as Base64 strings. init must run before
 * getInstance, which only returns the field that init sets and is null until then. Calling init
 * again replaces the instance and the file it points at. Every write goes through the one shared
 * editor and is committed at once. Each method first offers its call to PatchProxy, whose
 * supported result, if any, replaces the method body.
 */
package com.solberia.qushengqian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharedPrefs {
    /**
     * Shared hook that every PatchProxy call in this class consults to decide whether a patch
     * supplies the method's result.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Written only by init, so getInstance returns null until init has run at least once.
     */
    private static SharedPrefs instance;
    public Context mContext;
    public SharedPreferences mSharedPreferences;
    /**
     * Created once in init and reused by every put and clear, so all writers share this editor's
     * pending changes until each commit.
     */
    public SharedPreferences.Editor mEditor;

    public static synchronized SharedPrefs getInstance() {
        return instance;
    }

    public static void init(Context context, String name, int mode) {
        Class[] clsArr = new Class[]{Context.class, String.class, Integer.TYPE};
        if (PatchProxy.proxy(new Object[]{context, name, new Integer(mode)}, null, patchRedirect, true, 1769, clsArr, Void.TYPE).isSupported) {
            return;
        }
        instance = new SharedPrefs();
        instance.mContext = context;
        // Name and mode go straight to Context.getSharedPreferences, so calling init again with
        // the same name reaches the same stored data.
        instance.mSharedPreferences = instance.mContext.getSharedPreferences(name, mode);
        instance.mEditor = instance.mSharedPreferences.edit();
    }

    private SharedPrefs() {
    }

    public boolean getBoolean(String key, boolean defaultV) {
        Class[] clsArr = new Class[]{String.class, Boolean.TYPE};
        // The boolean default travels to the proxy boxed as a Byte 1 or 0, while clsArr still
        // declares the parameter as primitive boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(defaultV ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1770, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.mSharedPreferences.getBoolean(key, defaultV);
    }

    public boolean getBooleanOrFalse(String key) {
        Class[] clsArr = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 1771, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public String getString(String key, String defaultV) {
        Class[] clsArr = new Class[]{String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultV}, this, patchRedirect, false, 1772, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.mSharedPreferences.getString(key, defaultV);
    }

    public String getStringOrNull(String key) {
        Class[] clsArr = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 1773, clsArr, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.mSharedPreferences.getString(key, null);
    }

    public int getInt(String key, int defaultV) {
        Class[] clsArr = new Class[]{String.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(defaultV)}, this, patchRedirect, false, 1774, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.mSharedPreferences.getInt(key, defaultV);
    }

    /**
     * A missing key reads as 0, and there is no overload taking a caller default. A key stored
     * with another type makes the platform throw ClassCastException.
     */
    public long getLong(String key) {
        Class[] clsArr = new Class[]{String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 1779, clsArr, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return this.mSharedPreferences.getLong(key, 0);
    }

    public SharedPrefs putString(String key, String value) {
        Class[] clsArr = new Class[]{String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, patchRedirect, false, 1784, clsArr, SharedPrefs.class);
        if (proxy.isSupported) {
            return (SharedPrefs) proxy.result;
        }
        this.mEditor.putString(key, value);
        // commit writes synchronously on the calling thread and its boolean result is ignored.
        // Returning this lets writes chain, as in putString(a, x).putInt(b, 1).
        this.mEditor.commit();
        return this;
    }

    public SharedPrefs putInt(String key, int value) {
        Class[] clsArr = new Class[]{String.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, patchRedirect, false, 1785, clsArr, SharedPrefs.class);
        if (proxy.isSupported) {
            return (SharedPrefs) proxy.result;
        }
        this.mEditor.putInt(key, value);
        this.mEditor.commit();
        return this;
    }

    public SharedPrefs putLong(String key, long value) {
        Class[] clsArr = new Class[]{String.class, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Long(value)}, this, patchRedirect, false, 1787, clsArr, SharedPrefs.class);
        if (proxy.isSupported) {
            return (SharedPrefs) proxy.result;
        }
        this.mEditor.putLong(key, value);
        this.mEditor.commit();
        return this;
    }

    public SharedPrefs putBoolean(String key, boolean value) {
        Class[] clsArr = new Class[]{String.class, Boolean.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1788, clsArr, SharedPrefs.class);
        if (proxy.isSupported) {
            return (SharedPrefs) proxy.result;
        }
        this.mEditor.putBoolean(key, value);
        this.mEditor.commit();
        return this;
    }

    /**
     * Uses Java serialization, so the object and everything it references must be Serializable.
     * Otherwise the NotSerializableException, an IOException, is printed and nothing is stored
     * under the key.
     */
    public void putObject(String key, Object object) {
        Class[] clsArr = new Class[]{String.class, Object.class};
        if (PatchProxy.proxy(new Object[]{key, object}, this, patchRedirect, false, 1791, clsArr, Void.TYPE).isSupported) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64.DEFAULT inserts line breaks; getObject decodes with the same flag so the round
            // trip matches.
            String string = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            mEditor.putString(key, string);
            mEditor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // oos is closed only if its constructor succeeded. Closing the byte-array stream
            // releases nothing, but it is harmless.
            try {
                if (baos != null) {
                    baos.close();
                }
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * The result is cast to T without using clazz, which only goes to the proxy. A stored object
     * of another type therefore surfaces as a ClassCastException where the caller assigns it.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        Class[] clsArr = new Class[]{String.class, Class.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, clazz}, this, patchRedirect, false, 1792, clsArr, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // An absent key skips decoding entirely. Corrupt data, stream errors and unknown classes
        // are printed and also end at the null returned below.
        if (mSharedPreferences.contains(key)) {
            // A key holding a non-string value makes getString throw ClassCastException here,
            // outside the try block, so it reaches the caller.
            String string = mSharedPreferences.getString(key, null);
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                return (T) ois.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Removes every key in this preferences file, including keys written by other code that opened
     * the same name, then commits.
     */
    public SharedPrefs clear() {
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1794, clsArr, SharedPrefs.class);
        if (proxy.isSupported) {
            return (SharedPrefs) proxy.result;
        }
        mEditor.clear();
        mEditor.commit();
        return this;
    }
}
