/*
 * Connects each view field of ArtCircleDetailActivity to its view in the layout, and later clears
 * those fields again. bind takes one id at a time, finds it with findRequiredView, casts it with
 * castView to the type of the receiving field, and stores it on the target. unbind sets the same
 * 24 fields back to null. The quoted text on each call names the field and goes into the finder's
 * error when a view is missing or has the wrong type. bind must finish before the activity reads
 * any of these fields, and after unbind every one of them is null.
 */
package com.selrirex.iart.artcircle.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.scroll.ScrollableLayout;
import com.selrirex.iart.widget.CustomerGridView;
import com.selrirex.iart.widget.CustomerListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;
import com.selrirex.iart.widget.tagview.TagView;
import com.lzy.ninegrid.NineGridView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The bound type is generic over T extends ArtCircleDetailActivity, so a subclass of the activity
 * can use this binder and get the same fields filled.
 */
public class ArtCircleDetailActivity$$ViewBinder<T extends ArtCircleDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root that is searched, and the one local variable view is reused for each
     * lookup. Each lookup pairs a find with a cast on the same id, and the field name in the
     * quoted text matches the field assigned next.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent, so any field after a failing lookup is
        // left unassigned. The order of the pairs decides which fields are already set when that
        // happens.
        view = finder.findRequiredView(source, R.id.txt_pl, "field 'art_circle_bottom_comment'");
        target.art_circle_bottom_comment = finder.castView(view, R.id.txt_pl, "field 'art_circle_bottom_comment'");
        view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'art_circle_bottom_collect'");
        target.art_circle_bottom_collect = finder.castView(view, R.id.img_collect_icon, "field 'art_circle_bottom_collect'");
        view = finder.findRequiredView(source, R.id.activity_collect, "field 'activity_collect'");
        target.activity_collect = finder.castView(view, R.id.activity_collect, "field 'activity_collect'");
        // castView infers the target type from the receiving field, so the same call returns a
        // CommonTitle here and a TextView or LinearLayout elsewhere, with no cast written out.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.activity_share, "field 'activity_share'");
        target.activity_share = finder.castView(view, R.id.activity_share, "field 'activity_share'");
        view = finder.findRequiredView(source, R.id.art_circle_header_img, "field 'art_circle_header_img'");
        target.art_circle_header_img = finder.castView(view, R.id.art_circle_header_img, "field 'art_circle_header_img'");
        view = finder.findRequiredView(source, R.id.art_circle_header_name, "field 'art_circle_header_name'");
        target.art_circle_header_name = finder.castView(view, R.id.art_circle_header_name, "field 'art_circle_header_name'");
        view = finder.findRequiredView(source, R.id.art_circle_attention, "field 'art_circle_attention'");
        target.art_circle_attention = finder.castView(view, R.id.art_circle_attention, "field 'art_circle_attention'");
        view = finder.findRequiredView(source, R.id.art_circle_header_time, "field 'art_circle_header_time'");
        target.art_circle_header_time = finder.castView(view, R.id.art_circle_header_time, "field 'art_circle_header_time'");
        view = finder.findRequiredView(source, R.id.art_circle_header_pic_del, "field 'art_circle_header_pic_del'");
        target.art_circle_header_pic_del = finder.castView(view, R.id.art_circle_header_pic_del, "field 'art_circle_header_pic_del'");
        view = finder.findRequiredView(source, R.id.art_circle_header_content, "field 'art_circle_header_content'");
        target.art_circle_header_content = finder.castView(view, R.id.art_circle_header_content, "field 'art_circle_header_content'");
        view = finder.findRequiredView(source, R.id.art_circle_header_ninegrid, "field 'art_circle_header_ninegrid'");
        target.art_circle_header_ninegrid = finder.castView(view, R.id.art_circle_header_ninegrid, "field 'art_circle_header_ninegrid'");
        // The field name and the id differ here. The view with id art_circle_header_video_video
        // becomes jcVideoPlayerStandard, and the quoted text uses the field name, not the id.
        view = finder.findRequiredView(source, R.id.art_circle_header_video_video, "field 'jcVideoPlayerStandard'");
        target.jcVideoPlayerStandard = finder.castView(view, R.id.art_circle_header_video_video, "field 'jcVideoPlayerStandard'");
        view = finder.findRequiredView(source, R.id.art_circle_header_place, "field 'art_circle_header_place'");
        target.art_circle_header_place = finder.castView(view, R.id.art_circle_header_place, "field 'art_circle_header_place'");
        // The id art_circle_header_tag feeds the field tagView, again with the field name in the
        // quoted text.
        view = finder.findRequiredView(source, R.id.art_circle_header_tag, "field 'tagView'");
        target.tagView = finder.castView(view, R.id.art_circle_header_tag, "field 'tagView'");
        view = finder.findRequiredView(source, R.id.art_circle_header_praise_num, "field 'art_circle_header_praise_num'");
        target.art_circle_header_praise_num = finder.castView(view, R.id.art_circle_header_praise_num, "field 'art_circle_header_praise_num'");
        view = finder.findRequiredView(source, R.id.art_circle_header_comment_num, "field 'art_circle_header_comment_num'");
        target.art_circle_header_comment_num = finder.castView(view, R.id.art_circle_header_comment_num, "field 'art_circle_header_comment_num'");
        view = finder.findRequiredView(source, R.id.tv_praise_more, "field 'tv_praise_more'");
        target.tv_praise_more = finder.castView(view, R.id.tv_praise_more, "field 'tv_praise_more'");
        view = finder.findRequiredView(source, R.id.gv_attention, "field 'gv_attention'");
        target.gv_attention = finder.castView(view, R.id.gv_attention, "field 'gv_attention'");
        view = finder.findRequiredView(source, R.id.ll_attention, "field 'll_attention'");
        target.ll_attention = finder.castView(view, R.id.ll_attention, "field 'll_attention'");
        // The id evaluate_viewpager is stored as evaluateViewpager, and scrollable_layout below as
        // scrollableLayout, each cast to its field's own class.
        view = finder.findRequiredView(source, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        target.evaluateViewpager = finder.castView(view, R.id.evaluate_viewpager, "field 'evaluateViewpager'");
        view = finder.findRequiredView(source, R.id.scrollable_layout, "field 'scrollableLayout'");
        target.scrollableLayout = finder.castView(view, R.id.scrollable_layout, "field 'scrollableLayout'");
        view = finder.findRequiredView(source, R.id.rl_praise, "field 'rlPraise'");
        target.rlPraise = finder.castView(view, R.id.rl_praise, "field 'rlPraise'");
        // The last pair binds lv_circle_link to lvCircleLink as a CustomerListView. Any new bound
        // field needs both a pair here and a matching null line in unbind.
        view = finder.findRequiredView(source, R.id.lv_circle_link, "field 'lvCircleLink'");
        target.lvCircleLink = finder.castView(view, R.id.lv_circle_link, "field 'lvCircleLink'");
    }

    /**
     * Clears the same 24 fields that bind fills. It only drops the references on the target and
     * does nothing to the views themselves, so activity code that runs afterwards sees null in
     * each field.
     */
    @Override public void unbind(T target) {
        target.art_circle_bottom_comment = null;
        target.art_circle_bottom_collect = null;
        target.activity_collect = null;
        target.actionBar = null;
        target.activity_share = null;
        target.art_circle_header_img = null;
        target.art_circle_header_name = null;
        target.art_circle_attention = null;
        target.art_circle_header_time = null;
        target.art_circle_header_pic_del = null;
        target.art_circle_header_content = null;
        target.art_circle_header_ninegrid = null;
        target.jcVideoPlayerStandard = null;
        target.art_circle_header_place = null;
        target.tagView = null;
        target.art_circle_header_praise_num = null;
        target.art_circle_header_comment_num = null;
        target.tv_praise_more = null;
        target.gv_attention = null;
        target.ll_attention = null;
        target.evaluateViewpager = null;
        target.scrollableLayout = null;
        target.rlPraise = null;
        target.lvCircleLink = null;
    }
}
