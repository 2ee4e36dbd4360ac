/*
 * Opens the praise list of post 23 as user 1, checks that a known praiser is listed, and taps
 * another row to confirm it opens that person's page with the matching name.
 */
package com.selrirex.iart.people;

import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.ArtCirclePraiseActivity;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.utils.Goto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The praisers of a post, each opening that person's page. */
public class PraiseListTest extends PeopleTestCase {

    @Test
    public void praisersOfAPostOpenTheirPages() {
        loginAs("1");
        Goto.toPraiseListActivity(host(), "23");
        ArtCirclePraiseActivity praisers = next(ArtCirclePraiseActivity.class);
        View list = praisers.findViewById(R.id.listview);
        assertTrue(row(list, "乐乐妈妈") > 0);
        // row() gives the position that tapRow() then uses; the header name on the next page must
        // match the tapped row.
        tapRow(list, row(list, "张老师"));
        PeoplePageActivity page = next(PeoplePageActivity.class);
        assertEquals("张老师", text(page, R.id.people_header_name));
    }
}
