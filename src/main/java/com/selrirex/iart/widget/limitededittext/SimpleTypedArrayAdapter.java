/*
 * Wraps a TypedArray so callers can read colors, ints, resource ids and strings with a fallback
 * value, then release it through recycle.
 */
package com.selrirex.iart.widget.limitededittext;

import android.content.res.TypedArray;

public class SimpleTypedArrayAdapter {
    private TypedArray typedArray;

    public SimpleTypedArrayAdapter(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public int getInt(int index, int defVaule) {
        return typedArray.getInt(index, defVaule);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public static SimpleTypedArrayAdapter getInstance(TypedArray typedArray) {
        return new SimpleTypedArrayAdapter(typedArray);
    }

    public String getString(int index, String defValue) {
        // TypedArray.getString takes no default value, so a null result for an absent attribute is
        // replaced by defValue.
        String string = typedArray.getString(index);
        if (string != null) {
            return string;
        } else {
            return defValue;
        }
    }

    /**
     * After this call the wrapper must not be read again, because the TypedArray is returned to
     * the system for reuse.
     */
    public void recycle() {
        typedArray.recycle();
    }
}
