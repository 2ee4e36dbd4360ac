/*
 * Binds the school detail screen's eight annotated view fields to views looked up by id, and
 * releases them again. bind finds each view with findRequiredView and then assigns it to its field
 * through castView, which takes the field's declared type from the assignment. unbind sets the
 * same eight fields back to null.
 */
package com.selrirex.iart.find.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class SchoolActivity$$ViewBinder<T extends SchoolActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast is given the field's name as a description. ButterKnife uses that
   * description in its error when an id is missing from source, so binding stops at the first
   * absent view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.school_header_avatar, "field 'schoolHeaderAvatar'");
    target.schoolHeaderAvatar = finder.castView(view, R.id.school_header_avatar, "field 'schoolHeaderAvatar'");
    view = finder.findRequiredView(source, R.id.school_header_name, "field 'schoolHeaderName'");
    target.schoolHeaderName = finder.castView(view, R.id.school_header_name, "field 'schoolHeaderName'");
    view = finder.findRequiredView(source, R.id.school_header_address, "field 'schoolHeaderAddress'");
    target.schoolHeaderAddress = finder.castView(view, R.id.school_header_address, "field 'schoolHeaderAddress'");
    view = finder.findRequiredView(source, R.id.school_intro, "field 'schoolIntro'");
    target.schoolIntro = finder.castView(view, R.id.school_intro, "field 'schoolIntro'");
    view = finder.findRequiredView(source, R.id.school_detail_more, "field 'schoolDetailMore'");
    target.schoolDetailMore = finder.castView(view, R.id.school_detail_more, "field 'schoolDetailMore'");
    view = finder.findRequiredView(source, R.id.school_slide_tab, "field 'schoolSlideTab'");
    target.schoolSlideTab = finder.castView(view, R.id.school_slide_tab, "field 'schoolSlideTab'");
    view = finder.findRequiredView(source, R.id.school_viewpager, "field 'schoolViewpager'");
    target.schoolViewpager = finder.castView(view, R.id.school_viewpager, "field 'schoolViewpager'");
    view = finder.findRequiredView(source, R.id.school_scrollable_layout, "field 'schoolScrollableLayout'");
    target.schoolScrollableLayout = finder.castView(view, R.id.school_scrollable_layout, "field 'schoolScrollableLayout'");
  }

  /**
   * Clears exactly the fields that bind assigned. A field added to bind needs a matching null
   * here, or the activity keeps a reference to the old view.
   */
  @Override public void unbind(T target) {
    target.schoolHeaderAvatar = null;
    target.schoolHeaderName = null;
    target.schoolHeaderAddress = null;
    target.schoolIntro = null;
    target.schoolDetailMore = null;
    target.schoolSlideTab = null;
    target.schoolViewpager = null;
    target.schoolScrollableLayout = null;
  }
}
