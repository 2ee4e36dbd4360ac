/*
 * Callback for a click on a span, given the clicked item's position.
 */
package com.selrirex.iart.spannable;

public interface ISpanClick {
    void onClick(int position);
}
