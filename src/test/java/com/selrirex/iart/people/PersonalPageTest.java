package com.selrirex.iart.people;

import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.utils.Goto;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** C14: another person's page shows their profile, counts and posts; collecting it sticks. */
public class PersonalPageTest extends PeopleTestCase {

    @Test
    public void aPersonsPageShowsTheirProfileAndPosts() {
        loginAs("1");
        Goto.toPeopleDetail(host(), "3", false);
        PeoplePageActivity page = next(PeoplePageActivity.class);
        assertTrue(texts(page.findViewById(R.id.action_bar)).contains("Ta的主页"));
        assertEquals("张老师", text(page, R.id.people_header_name));
        assertEquals("1", text(page, R.id.tv_attention_num));
        assertEquals("1", text(page, R.id.tv_fans_num));
        View list = page.findViewById(R.id.listview);
        assertTrue(row(list, "今天课上孩子们的国画小品，颜色很大胆。") > 0);
        assertFalse(rows(list).toString().contains("周末在画室练习的静物素描"));

        click(page, R.id.people_header_collect);
        assertEquals("已收藏", text(page, R.id.people_header_collect));
        Goto.toPeopleDetail(host(), "3", false);
        assertEquals("已收藏", text(next(PeoplePageActivity.class), R.id.people_header_collect));
    }
}
