/*
 * One page of Artist entries, held in an ArrayList, with count, page and page size.
 */
package com.selrirex.iart.find.model;

import java.util.ArrayList;

public class ArtistList {
    public int count;

    public int page;

    public int perpage;

    public ArrayList<Artist> list;
}
