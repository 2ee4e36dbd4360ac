/*
 * A tag's text paired with its int id, serializable.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class ArtistTag implements Serializable{
    public String tag;

    public int tag_id;
}
