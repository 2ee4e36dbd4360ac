/*
 * Callback after a tag is deleted, given the tag and its position.
 */
package com.selrirex.iart.widget.tagview;

public interface OnTagDeleteListener{
    void onTagDeleted(Tag tag, int position);
}
