/*
 * Reads and writes typed values and serialized objects in the private preferences file "iart_sp".
 * put picks the storage type from the value's runtime class and get picks it from the default's,
 * so a key must be read with a default of the type it was written with. Objects pass through Java
 * serialization and Base64 into a string entry.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings in one SharedPreferences file. Objects are stored serialized.
 */
public class SPUtils {
    private static final String FILE_NAME = "iart_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Anything that is not a Boolean, Integer, Long or Float, including a Double, is
            // stored as its String.valueOf text. So 1.5d reads back only as the string "1.5".
            editor.putString(key, object == null ? null : String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background, without reporting
        // failures.
        editor.apply();
    }

    /** The type of defaultObject tells how the value is read. */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default must be a String or null, or this cast throws ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP here must match the decoding in readObject. An object that is not
            // Serializable throws above, the error is logged, and nothing is stored.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Null when nothing (readable) is stored under key. */
    public static Object readObject(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
