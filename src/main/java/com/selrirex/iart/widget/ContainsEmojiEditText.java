/*
 * Appends one InputFilter to the existing ones, so filters set from XML, such as a length limit,
 * keep working. The added filter rebuilds inserted text without the code points that isEmoji
 * matches.
 */
package com.selrirex.iart.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji from typed or pasted input.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input unchanged. The builder is made only at the first
                // emoji, seeded with the text before it, so "a😀b" becomes "a" and then "ab".
                StringBuilder sb = null;
                for (int i = start; i < end; ) {
                    // Walks by code point, so an emoji stored as a surrogate pair is tested and
                    // skipped as a whole.
                    int cp = Character.codePointAt(source, i);
                    int n = Character.charCount(cp);
                    if (isEmoji(cp)) {
                        if (sb == null) {
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.appendCodePoint(cp);
                    }
                    i += n;
                }
                return sb;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        // The variation selector 0xFE0F and the zero-width joiner 0x200D are dropped too, so emoji
        // sequences leave no invisible leftovers.
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D;
    }
}
