/*
 * Callback for a tap on a tag, given the tag and its position.
 */
package com.selrirex.iart.widget.tagview;

public interface OnTagClickListener{
    void onTagClick(Tag tag,int position);
}
