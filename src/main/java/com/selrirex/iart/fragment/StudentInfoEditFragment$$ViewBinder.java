/*
 * Copies each bound view of a StudentInfoEditFragment's layout into the matching fragment field,
 * and clears those fields again on unbind. bind looks each id up in the given source and then
 * casts the result to the field's declared type. unbind nulls the same fifteen fields, so the
 * fragment no longer holds references into a view tree that is gone.
 */
package com.selrirex.iart.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class StudentInfoEditFragment$$ViewBinder<T extends StudentInfoEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup; it only holds the found view until it is cast and
        // stored.
        View view;
        // findRequiredView fails when the id is absent from the source, so a layout missing any of
        // these ids stops binding here instead of leaving a null field; the quoted text only names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.img_user_hp, "field 'imgUserHp'");
        // castView converts the found view to the field's type, ImageView here, so a layout widget
        // of a different class fails at this step.
        target.imgUserHp = finder.castView(view, R.id.img_user_hp, "field 'imgUserHp'");
        view = finder.findRequiredView(source, R.id.rl_user_header, "field 'rlUserHeader'");
        target.rlUserHeader = finder.castView(view, R.id.rl_user_header, "field 'rlUserHeader'");
        view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_sex, "field 'etSex'");
        target.etSex = finder.castView(view, R.id.et_sex, "field 'etSex'");
        view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex'");
        target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
        view = finder.findRequiredView(source, R.id.txt_birthday, "field 'txtBirthday'");
        target.txtBirthday = finder.castView(view, R.id.txt_birthday, "field 'txtBirthday'");
        view = finder.findRequiredView(source, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
        target.llProviceCityDist = finder.castView(view, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
        target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.tv_sf, "field 'tvSf'");
        target.tvSf = finder.castView(view, R.id.tv_sf, "field 'tvSf'");
        view = finder.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName'");
        target.llNickName = finder.castView(view, R.id.ll_nick_name, "field 'llNickName'");
        view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'");
        target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
        // The field is a plain View, so it is assigned without a cast; its name is line even
        // though the id is line_birthday.
        view = finder.findRequiredView(source, R.id.line_birthday, "field 'line'");
        target.line = view;
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind set; any new binding needs a matching line here, or the
        // fragment keeps a stale view after unbind.
        target.imgUserHp = null;
        target.rlUserHeader = null;
        target.etUserName = null;
        target.etName = null;
        target.etSex = null;
        target.llSex = null;
        target.txtBirthday = null;
        target.llProviceCityDist = null;
        target.tvAddress = null;
        target.txtPhone = null;
        target.actionBar = null;
        target.tvSf = null;
        target.llNickName = null;
        target.llBirthday = null;
        target.line = null;
    }
}
