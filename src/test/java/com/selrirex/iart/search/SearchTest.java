/*
 * Works the search screen: hot words on opening, a blank keyword refused, an agency search that
 * starts the agency results and is then shown in the history, clearing the history, and the type
 * popup that changes the hint and the hot words. The second test removes the type 3 hot words and
 * checks that choosing that type hides the hot list.
 */
package com.selrirex.iart.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.model.SearchAgencyInfo;
import com.selrirex.iart.find.view.FindAgencyAndCourseListActivity;
import com.selrirex.iart.ui.activity.SearcheActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** An agency search is kept in the history shown next time; clearing empties it; an empty keyword is refused; the type popup switches the hot words. */
public class SearchTest extends ServerTestCase {

    @Test
    public void searchKeepsHistoryAndClearEmptiesIt() {
        loginAs("1");
        SearcheActivity search = Robolectric.buildActivity(SearcheActivity.class).setup().get();
        settle();
        assertEquals(2, ((ListView) search.findViewById(R.id.lv_hot_search)).getAdapter().getCount());
        // The history block starts hidden because user 1 has not searched yet.
        assertEquals(View.GONE, search.findViewById(R.id.ll_histroy_search).getVisibility());

        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("  ");
        // The search is started through the keyboard's search action, not a button, so the editor
        // action listener is what is tested.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The blank keyword is trimmed and refused: a toast shows and no activity starts.
        assertNull(shadowOf(search).getNextStartedActivity());

        keyword.setText("星光");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        // The default type sends comewhere 1, the agency results.
        assertEquals(1, results.getIntExtra("comewhere", 0));
        ActivityController<FindAgencyAndCourseListActivity> list = Robolectric.buildActivity(FindAgencyAndCourseListActivity.class, results).setup();
        settle();
        ListView found = findView(list.get().findViewById(R.id.dropDownMenu), ListView.class, null);
        assertEquals("星光艺术培训中心", ((SearchAgencyInfo) found.getAdapter().getItem(found.getHeaderViewsCount())).agency_name);
        // Going back from the results is what brings the search screen to show the new history
        // row.
        list.get().onBackPressed();
        settle();

        ListView history = (ListView) search.findViewById(R.id.lv_histroy_search);
        assertEquals(View.VISIBLE, history.getVisibility());
        // The history adapter holds plain strings, and the newest keyword is row 0.
        assertEquals("星光", history.getAdapter().getItem(0));
        search.findViewById(R.id.txt_clear).performClick();
        settle();
        assertEquals(View.GONE, history.getVisibility());

        ((CheckBox) search.findViewById(R.id.cb_type)).setChecked(true);
        // Checking the type box opens a popup window, taken as the latest popup of the
        // application.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findView(types.getContentView(), TextView.class, "课程").performClick();
        settle();
        assertEquals("搜索课程", keyword.getHint().toString());
        // Choosing courses changes the hint and loads that type's hot words, 3 rows here, in place
        // of 2.
        assertEquals(3, ((ListView) search.findViewById(R.id.lv_hot_search)).getAdapter().getCount());
    }

    @Test
    public void aTypeWithNoHotWordsHidesTheHotList() {
        // All hot words of type 3 are removed before the screen opens.
        server.store().table("search_hot").removeIf(h -> "3".equals(h.getString("type")));
        SearcheActivity search = Robolectric.buildActivity(SearcheActivity.class).setup().get();
        settle();
        ((CheckBox) search.findViewById(R.id.cb_type)).setChecked(true);
        findView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class, "艺术家").performClick();
        settle();
        // With no hot words for the chosen type, the list is hidden and not just left empty.
        assertEquals(View.GONE, search.findViewById(R.id.lv_hot_search).getVisibility());
    }
}
