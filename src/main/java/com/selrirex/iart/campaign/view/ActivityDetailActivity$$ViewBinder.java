/*
 * Connects ActivityDetailActivity's view fields to the views in its layout through ButterKnife's
 * ViewBinder contract. bind looks up each id in source through the Finder, casts the view it finds
 * to the field's declared type and stores it on the target. unbind sets the same eighteen fields
 * back to null. The target's fields are package-private, which is what lets this class, in the
 * same package, assign them directly. Each id here must match the id in the activity's @Bind
 * annotation for that field, and a field added to one method needs its counterpart in the other.
 */
package com.selrirex.iart.campaign.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 活动详情
 */
public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout that lacks any one of these ids makes the
     * bind fail instead of leaving a null field; the quoted text names the field in that failure's
     * message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; it only carries each found view into the
        // cast that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.txt_pl, "field 'txtPl'");
        target.txtPl = (TextView) finder.castView(view, R.id.txt_pl, "field 'txtPl'");
        view = finder.findRequiredView(source, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        target.imgEvaluateIcon = (BGABadgeImageView) finder.castView(view, R.id.img_evaluate_icon, "field 'imgEvaluateIcon'");
        view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
        target.imgCollectIcon = (ImageView) finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
        view = finder.findRequiredView(source, R.id.img_share_icon, "field 'imgShareIcon'");
        target.imgShareIcon = (ImageView) finder.castView(view, R.id.img_share_icon, "field 'imgShareIcon'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.img_activity, "field 'imgActivity'");
        target.imgActivity = (ImageView) finder.castView(view, R.id.img_activity, "field 'imgActivity'");
        view = finder.findRequiredView(source, R.id.txt_agence, "field 'txtAgence'");
        target.txtAgence = (TextView) finder.castView(view, R.id.txt_agence, "field 'txtAgence'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = (TextView) finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.txt_organizer, "field 'txtOrganizer'");
        target.txtOrganizer = (TextView) finder.castView(view, R.id.txt_organizer, "field 'txtOrganizer'");
        view = finder.findRequiredView(source, R.id.txt_support_unit, "field 'txtSupportUnit'");
        target.txtSupportUnit = (TextView) finder.castView(view, R.id.txt_support_unit, "field 'txtSupportUnit'");
        view = finder.findRequiredView(source, R.id.txt_activity_time, "field 'txtActivityTime'");
        target.txtActivityTime = (TextView) finder.castView(view, R.id.txt_activity_time, "field 'txtActivityTime'");
        view = finder.findRequiredView(source, R.id.img_pos, "field 'imgPos'");
        target.imgPos = (ImageView) finder.castView(view, R.id.img_pos, "field 'imgPos'");
        view = finder.findRequiredView(source, R.id.txt_activity_pos, "field 'txtActivityPos'");
        target.txtActivityPos = (TextView) finder.castView(view, R.id.txt_activity_pos, "field 'txtActivityPos'");
        view = finder.findRequiredView(source, R.id.btn_enroll, "field 'btnEnroll'");
        target.btnEnroll = (Button) finder.castView(view, R.id.btn_enroll, "field 'btnEnroll'");
        // The field is txtRichtext but the id is txt_activity_richtext; the quoted description
        // follows the field name, not the id.
        view = finder.findRequiredView(source, R.id.txt_activity_richtext, "field 'txtRichtext'");
        target.txtRichtext = (TextView) finder.castView(view, R.id.txt_activity_richtext, "field 'txtRichtext'");
        // actionBar is cast to the CommonTitle widget, so the view at action_bar in the layout
        // must be of that type or castView fails.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.txt_activity_user_num, "field 'txtActivityUserNum'");
        target.txtActivityUserNum = (TextView) finder.castView(view, R.id.txt_activity_user_num, "field 'txtActivityUserNum'");
        view = finder.findRequiredView(source, R.id.txt_activity_price, "field 'txtActivityPrice'");
        target.txtActivityPrice = (TextView) finder.castView(view, R.id.txt_activity_price, "field 'txtActivityPrice'");
    }

    /**
     * Clears exactly the fields that bind set, so the target no longer holds the views after
     * unbinding; a later bind call assigns them again.
     */
    @Override
    public void unbind(T target) {
        target.txtPl = null;
        target.imgEvaluateIcon = null;
        target.imgCollectIcon = null;
        target.imgShareIcon = null;
        target.txtTitle = null;
        target.imgActivity = null;
        target.txtAgence = null;
        target.tag = null;
        target.txtOrganizer = null;
        target.txtSupportUnit = null;
        target.txtActivityTime = null;
        target.imgPos = null;
        target.txtActivityPos = null;
        target.btnEnroll = null;
        target.txtRichtext = null;
        target.actionBar = null;
        target.txtActivityUserNum = null;
        target.txtActivityPrice = null;
    }
}
