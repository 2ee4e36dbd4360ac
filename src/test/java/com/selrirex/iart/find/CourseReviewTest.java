/*
 * Robolectric tests for course reviews. The first seeds a finished order so the review tab offers
 * the write button for user "1". It then submits five stars on every bar and checks the stored
 * review and the order's evaluated flag. The second seeds twenty copies of review "3" and triggers
 * one load-more on the review tab.
 */
package com.selrirex.iart.find;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSONObject;
import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.CourseActivity;
import com.selrirex.iart.find.view.CourseEvaluate;
import com.selrirex.iart.find.view.CoursePageAdapter;
import com.selrirex.iart.find.view.ReleaseCommentClassActivity;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student with a finished course reviews it from the course's review tab, which pages. */
public class CourseReviewTest extends ServerTestCase {

    @Test
    public void reviewsAFinishedCourse() {
        JSONObject finished = new JSONObject();
        finished.put("user_id", "1");
        finished.put("class_id", "1");
        // Order state "4" counts as finished here, which is what shows find_course_write_comment
        // on tab 2.
        finished.put("state", "4");
        server.store().insert("orders", "order_id", finished);
        loginAs("1");
        CourseActivity course = CourseDetailTest.openCourse(1);
        ViewPager tabs = (ViewPager) course.findViewById(R.id.course_viewpager);
        // Tab 2 of the course pager is the reviews tab.
        tabs.setCurrentItem(2);
        settle();
        View write = course.findViewById(R.id.find_course_write_comment);
        assertEquals(View.VISIBLE, write.getVisibility());
        write.performClick();
        Intent intent = shadowOf(course).getNextStartedActivity();
        assertEquals(ReleaseCommentClassActivity.class.getName(), intent.getComponent().getClassName());
        ReleaseCommentClassActivity review = Robolectric.buildActivity(ReleaseCommentClassActivity.class, intent).setup().get();
        ((LimitedEditText) review.findViewById(R.id.limited_edit_text)).setText("老师认真，进步明显");
        for (int id : new int[]{R.id.server_ratingbar, R.id.teacher_ratingbar, R.id.major_ratingbar, R.id.class_ratingbar})
            ((RatingBar) review.findViewById(id)).setRating(5);
        review.findViewById(R.id.right_txt).performClick();
        settle();
        assertTrue(review.isFinishing());
        JSONObject saved = server.store().find("evaluations", "content", "老师认真，进步明显");
        // The stored review has type "3" and takes the star value five.
        assertEquals("3", saved.getString("type"));
        assertEquals(5, saved.getIntValue("content_star"));
        // The local object is read back, so the store keeps the inserted instance, and the review
        // marks it is_evaluate = 1 in place.
        assertEquals(1, finished.getIntValue("is_evaluate"));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfReviews() {
        for (int i = 0; i < 20; i++) {
            // Removing evaluate_id lets each copy be stored as a new review of course 1.
            JSONObject review = (JSONObject) server.store().find("evaluations", "evaluate_id", "3").clone();
            review.remove("evaluate_id");
            server.store().insert("evaluations", "evaluate_id", review);
        }
        ViewPager tabs = (ViewPager) CourseDetailTest.openCourse(1).findViewById(R.id.course_viewpager);
        tabs.setCurrentItem(2);
        settle();
        CourseEvaluate reviews = ((CoursePageAdapter) tabs.getAdapter()).pageList.get(2).courseEvaluate;
        ((PullToRefreshLayout) reviews.getView().findViewById(R.id.agency_refresh_view)).autoLoad();
        settle();
        // Twenty-one reviews after one load-more shows that the second page brought in the rest.
        assertEquals(21, reviews.list.size());
    }
}
