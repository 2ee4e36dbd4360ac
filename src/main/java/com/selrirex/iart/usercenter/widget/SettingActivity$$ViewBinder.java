/*
 * Looks up each of the fifteen views that SettingActivity marks with @Bind in the given source,
 * casts it to the field's declared type and assigns it to the target. unbind sets the same fifteen
 * fields back to null. Every lookup is required, so a layout without one of these ids fails during
 * bind with an error naming the field. bind has to come before any use of the fields, and unbind
 * has to come after their last use.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text is used only in error messages; it names the field being filled, not the
        // view id.
        view = finder.findRequiredView(source, R.id.txt_update_psd, "field 'txtUpdatePsd'");
        target.txtUpdatePsd = (TextView) finder.castView(view, R.id.txt_update_psd, "field 'txtUpdatePsd'");
        view = finder.findRequiredView(source, R.id.txt_notice, "field 'txtNotice'");
        target.txtNotice = (TextView) finder.castView(view, R.id.txt_notice, "field 'txtNotice'");
        view = finder.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache'");
        target.llCleanCache = (RelativeLayout) finder.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'");
        view = finder.findRequiredView(source, R.id.ll_service_telephone, "field 'llServiceTelephone'");
        target.llServiceTelephone = (RelativeLayout) finder.castView(view, R.id.ll_service_telephone, "field 'llServiceTelephone'");
        view = finder.findRequiredView(source, R.id.txt_about, "field 'txtAbout'");
        target.txtAbout = (TextView) finder.castView(view, R.id.txt_about, "field 'txtAbout'");
        // Fields keep their declared names as they stand, so a rename in SettingActivity must be
        // made here too, in both bind and unbind.
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
        target.tv_size = (TextView) finder.castView(view, R.id.tv_size, "field 'tv_size'");
        view = finder.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out'");
        target.tv_login_out = (TextView) finder.castView(view, R.id.tv_login_out, "field 'tv_login_out'");
        view = finder.findRequiredView(source, R.id.tv_iArt_hot_line, "field 'tv_iArt_hot_line'");
        target.tv_iArt_hot_line = (TextView) finder.castView(view, R.id.tv_iArt_hot_line, "field 'tv_iArt_hot_line'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (CommonTitle) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.txt_version, "field 'txtVersion'");
        target.txtVersion = (TextView) finder.castView(view, R.id.txt_version, "field 'txtVersion'");
        // The ImageView cast means the update_tag_new view in the layout must be an ImageView or a
        // subclass of it, or castView fails.
        view = finder.findRequiredView(source, R.id.update_tag_new, "field 'updateTagNew'");
        target.updateTagNew = (ImageView) finder.castView(view, R.id.update_tag_new, "field 'updateTagNew'");
        // The id rl_clean_version fills the field cleanVersion; the id and the field name differ,
        // so a search by one name will not find the other.
        view = finder.findRequiredView(source, R.id.rl_clean_version, "field 'cleanVersion'");
        target.cleanVersion = (RelativeLayout) finder.castView(view, R.id.rl_clean_version, "field 'cleanVersion'");
        view = finder.findRequiredView(source, R.id.txt_bind_setting, "field 'txtBindSetting'");
        target.txtBindSetting = (TextView) finder.castView(view, R.id.txt_bind_setting, "field 'txtBindSetting'");
        view = finder.findRequiredView(source, R.id.txt_user_protocol, "field 'txtUserProtocol'");
        target.txtUserProtocol = (TextView) finder.castView(view, R.id.txt_user_protocol, "field 'txtUserProtocol'");
        view = finder.findRequiredView(source, R.id.txt_secret, "field 'txt_secret'");
        target.txt_secret = (TextView) finder.castView(view, R.id.txt_secret, "field 'txt_secret'");
    }

    @Override
    public void unbind(T target) {
        // Each field assigned in bind is cleared here, which keeps the activity from holding views
        // after unbinding.
        target.txtUpdatePsd = null;
        target.txtNotice = null;
        target.llCleanCache = null;
        target.llServiceTelephone = null;
        target.txtAbout = null;
        target.tv_size = null;
        target.tv_login_out = null;
        target.tv_iArt_hot_line = null;
        target.actionBar = null;
        target.txtVersion = null;
        target.updateTagNew = null;
        target.cleanVersion = null;
        target.txtBindSetting = null;
        target.txtUserProtocol = null;
        target.txt_secret = null;
    }
}
