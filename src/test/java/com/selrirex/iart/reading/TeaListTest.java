/*
 * Starts from the home screen's tea entry and checks the tea list's first page, its next page and
 * the row click that opens a lecture. The first page has 11 rows with the pinned lecture on top,
 * one load-more adds the twelfth, and a further load-more only shows the no-more toast. The second
 * test builds the list twice over the same data, and the second screen must still page.
 */
package com.selrirex.iart.reading;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.iarttea.model.IartTeaInfo;
import com.selrirex.iart.iarttea.view.IartTeaActivity;
import com.selrirex.iart.iarttea.view.IartTeaDetailActivity;
import com.selrirex.iart.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tea entry opens the tea list: the pinned lecture first, paging on pull-up, a tap opens the lecture. */
public class TeaListTest extends ServerTestCase {

    @Test
    public void homeOpensTheTeaListThatPagesAndOpensALecture() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Thread.sleep(1000);
        main.findViewById(R.id.home_fragment_xwc_text).performClick();
        IartTeaActivity tea = Robolectric.buildActivity(IartTeaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        XListView list = (XListView) tea.findViewById(R.id.listview);
        // The adapter is read once and read again after paging, so load-more must add to this same
        // adapter and not swap in a new one.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(11, rows.getCount());
        assertEquals("速写：随身携带的小本子", ((IartTeaInfo) rows.getItem(0)).getTitle());
        // The pinned lecture is lecture 12, which has 2 comments in the seed data, so its comment
        // count comes with the list row.
        assertEquals(2, ((IartTeaInfo) rows.getItem(0)).getCommentNum());

        tea.onLoadMore();
        settle();
        assertEquals(12, rows.getCount());
        assertEquals("色彩启蒙：孩子几岁开始学画画合适", ((IartTeaInfo) rows.getItem(11)).getTitle());
        tea.onLoadMore();
        // No settle() is needed here: the no-more toast appears straight away, without a new
        // request.
        assertEquals("已经没有更多信息了", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1000);
        // Header count plus one is the second data row; its intent must carry id 11 as an int
        // extra, read with 0 as the default.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        Intent open = shadowOf(tea).getNextStartedActivity();
        assertEquals(IartTeaDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(11, open.getIntExtra("id", 0));
    }

    @Test
    public void aSecondVisitWithUnchangedDataStillPages() {
        // This first screen is built and dropped; it only causes a first load of the same data
        // before the second screen is opened.
        Robolectric.buildActivity(IartTeaActivity.class).setup();
        settle();
        IartTeaActivity tea = Robolectric.buildActivity(IartTeaActivity.class).setup().get();
        settle();
        tea.onLoadMore();
        settle();
        XListView list = (XListView) tea.findViewById(R.id.listview);
        // 12 rows means the second screen's load-more still got the last lecture even though the
        // data had not changed since the first visit.
        assertEquals(12, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
