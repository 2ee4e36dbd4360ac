/*
 * Renders HTML-like content into a TextView with the RichText library after replacing numbered
 * image placeholders with img tags. Images load asynchronously, with one drawable used both as the
 * placeholder and for load errors.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.yolanda.nohttp.Logger;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

public class RichTextUtil {

    public static void setRichText(Context context, String content, ArrayList<String> imgs, TextView mTvContent) {
        String s = "";
        for (int i = 0; i < imgs.size(); i++) {
            // The placeholder "<!--IMG#i-->" becomes the i-th URL from imgs, so "<!--IMG#0-->"
            // takes imgs.get(0); placeholders with no matching index stay in the text.
            content = content.replace("<!--IMG#" + i + "-->", "<img src=" + imgs.get(i) + " /> <br>");
        }
        Logger.d(s);

        RichText.from(content)
                .autoFix(true)
                .async(true)
                .placeHolder(ContextCompat.getDrawable(context, R.mipmap.icon_big_bg_de))
                .error(ContextCompat.getDrawable(context, R.mipmap.icon_big_bg_de))

                .into(mTvContent);
    }
}
