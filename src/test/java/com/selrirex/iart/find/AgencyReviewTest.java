/*
 * Robolectric tests for reviewing an agency: the agency page from AgencyDetailTest.openAgency, the
 * review form, and the agency's review list. The first test submits a review with no stars and
 * then with four stars. It then checks that the agency page's count label, its reviews page and
 * the separate comment list all show two reviews. The second test seeds twenty more reviews
 * straight into server.store() and checks that a load-more on the comment list adds the last one.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.AgencyCommentActivity;
import com.selrirex.iart.find.view.AgencyPageAdapter;
import com.selrirex.iart.find.view.ReleaseCommentAgencyActivity;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing an agency with four star ratings; a review without stars is refused by the screen; the reviews page. */
public class AgencyReviewTest extends ServerTestCase {

    @Test
    public void reviewsTheAgencyWithStars() {
        AgencyActivity agency = AgencyDetailTest.openAgency();
        ViewPager pages = (ViewPager) agency.findViewById(R.id.agency_viewpager);
        pages.setCurrentItem(3); // next to the reviews tab, which is built already
        // settle() is called after every step that starts work, so the results can be asserted
        // right after it.
        settle();
        // Logging in happens after the agency page has loaded, so only the review click and the
        // submit run as user "2".
        loginAs("2");
        agency.findViewById(R.id.agency_evaluate).performClick();
        // The review screen is built from the intent the click queued, so any extras the agency
        // page put on it reach the form unchanged.
        Intent intent = shadowOf(agency).getNextStartedActivity();
        assertEquals(ReleaseCommentAgencyActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCommentAgencyActivity review = Robolectric.buildActivity(ReleaseCommentAgencyActivity.class, intent).setup().get();
        ((LimitedEditText) review.findViewById(R.id.limited_edit_text)).setText("环境很好，老师专业");
        review.findViewById(R.id.right_txt).performClick();
        // The comment text is filled but no bar is rated, so the form refuses with the
        // service-rating toast and stays open; nothing is submitted.
        assertEquals("请给服务态度打分", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());

        // All four bars get a rating, so no star check can refuse the submit.
        for (int id : new int[]{R.id.server_ratingbar, R.id.teacher_ratingbar, R.id.major_ratingbar, R.id.class_ratingbar})
            ((RatingBar) review.findViewById(id)).setRating(4);
        review.findViewById(R.id.right_txt).performClick();
        settle();
        assertTrue(review.isFinishing());
        // The original agency activity is read again without reopening it, so the submit must have
        // updated both its count label and adapter page 4's review list.
        assertEquals("2\n评价", ((TextView) agency.findViewById(R.id.tv_evaluate_num)).getText().toString());
        assertEquals(2, ((AgencyPageAdapter) pages.getAdapter()).pageList.get(4).agencyEvaluate.list.size());

        agency.findViewById(R.id.tv_evaluate_num).performClick();
        AgencyCommentActivity list = Robolectric.buildActivity(AgencyCommentActivity.class, shadowOf(agency).getNextStartedActivity()).setup().get();
        settle();
        ListView reviews = (ListView) list.findViewById(R.id.agency_comment_listview);
        // rows() leaves out header and footer views, so only review rows are counted.
        assertEquals(2, FindTabsTest.rows(reviews));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfReviews() {
        for (int i = 0; i < 20; i++) {
            // Each copy drops evaluate_id before insert, so it is stored as a new review of the
            // same agency instead of colliding with review "1".
            JSONObject review = (JSONObject) server.store().find("evaluations", "evaluate_id", "1").clone();
            review.remove("evaluate_id");
            server.store().insert("evaluations", "evaluate_id", review);
        }
        AgencyActivity agency = AgencyDetailTest.openAgency();
        agency.findViewById(R.id.tv_evaluate_num).performClick();
        AgencyCommentActivity list = Robolectric.buildActivity(AgencyCommentActivity.class, shadowOf(agency).getNextStartedActivity()).setup().get();
        settle();
        ListView reviews = (ListView) list.findViewById(R.id.agency_comment_listview);
        // Twenty rows first and twenty-one after one load-more means a page holds twenty rows
        // here, with one matching review left for the second page.
        assertEquals(20, FindTabsTest.rows(reviews));
        tapLoadMore(reviews);
        assertEquals(21, FindTabsTest.rows(reviews));
    }
}
