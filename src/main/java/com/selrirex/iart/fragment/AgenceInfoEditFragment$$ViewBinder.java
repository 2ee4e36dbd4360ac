/*
 * Binds the fragment's views and clears them again. bind looks up each of the sixteen views by
 * resource id in the source, casts it to the declared type of the matching fragment field and
 * assigns it. unbind sets the same sixteen fields back to null. Every lookup is required:
 * findRequiredView throws when the id is absent, and castView throws when the view is not of the
 * field's type. As a result, a layout that lacks one of these ids, or that uses a different widget
 * class for one of them, fails at bind time rather than at first use.
 */
package com.selrirex.iart.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

/**
 * 机构资料编辑
 * 
 */
public class AgenceInfoEditFragment$$ViewBinder<T extends AgenceInfoEditFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * A single reused local holds each lookup result just long enough to be cast and stored, so
     * the pairs are independent and their order does not matter. The string passed with each call
     * only names the field in the exception message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.<CommonTitle>castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.img_user_hp, "field 'imgUserHp'");
        target.imgUserHp = finder.<ImageView>castView(view, R.id.img_user_hp, "field 'imgUserHp'");
        view = finder.findRequiredView(source, R.id.txt_agency_type, "field 'txtAgencyType'");
        target.txtAgencyType = finder.<TextView>castView(view, R.id.txt_agency_type, "field 'txtAgencyType'");
        view = finder.findRequiredView(source, R.id.txt_agency_name, "field 'txtAgencyName'");
        target.txtAgencyName = finder.<EditText>castView(view, R.id.txt_agency_name, "field 'txtAgencyName'");
        view = finder.findRequiredView(source, R.id.txt_agency_brief, "field 'txtAgencyBrief'");
        target.txtAgencyBrief = finder.<EditText>castView(view, R.id.txt_agency_brief, "field 'txtAgencyBrief'");
        view = finder.findRequiredView(source, R.id.txt_agency_contacts, "field 'txtAgencyContacts'");
        target.txtAgencyContacts = finder.<EditText>castView(view, R.id.txt_agency_contacts, "field 'txtAgencyContacts'");
        view = finder.findRequiredView(source, R.id.txt_agency_phone_number, "field 'txtAgencyPhoneNumber'");
        // The declared type here is TextView, so the cast must stay TextView. Changing the field
        // in the fragment to EditText would need this cast changed too, or castView throws.
        target.txtAgencyPhoneNumber = finder.<TextView>castView(view, R.id.txt_agency_phone_number, "field 'txtAgencyPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
        target.llProviceCityDist = finder.<LinearLayout>castView(view, R.id.ll_provice_city_dist, "field 'llProviceCityDist'");
        // This is the label for the kind of certificate number. The fragment rewrites its text
        // from the agency type name, so whatever the layout sets initially is replaced once data
        // loads.
        view = finder.findRequiredView(source, R.id.txt_agency_CN_model, "field 'txtAgencyCNModel'");
        target.txtAgencyCNModel = finder.<TextView>castView(view, R.id.txt_agency_CN_model, "field 'txtAgencyCNModel'");
        view = finder.findRequiredView(source, R.id.txt_agency_CN, "field 'txtAgencyCN'");
        target.txtAgencyCN = finder.<EditText>castView(view, R.id.txt_agency_CN, "field 'txtAgencyCN'");
        // The resource id and the field name differ here (txt_reference_photo is bound to
        // txtReference). The message names the field, so a failure points at the fragment member
        // rather than the id.
        view = finder.findRequiredView(source, R.id.txt_reference_photo, "field 'txtReference'");
        target.txtReference = finder.<TextView>castView(view, R.id.txt_reference_photo, "field 'txtReference'");
        view = finder.findRequiredView(source, R.id.img_add_photo, "field 'imgAddPhoto'");
        target.imgAddPhoto = finder.<ImageView>castView(view, R.id.img_add_photo, "field 'imgAddPhoto'");
        view = finder.findRequiredView(source, R.id.et_agency_major, "field 'etAgencyMajor'");
        target.etAgencyMajor = finder.<TextView>castView(view, R.id.et_agency_major, "field 'etAgencyMajor'");
        view = finder.findRequiredView(source, R.id.txt_intro, "field 'txtIntro'");
        target.txtIntro = finder.<TextView>castView(view, R.id.txt_intro, "field 'txtIntro'");
        view = finder.findRequiredView(source, R.id.txt_hd, "field 'txtHd'");
        target.txtHd = finder.<TextView>castView(view, R.id.txt_hd, "field 'txtHd'");
    }

    /**
     * Clears exactly the fields assigned in bind so the fragment keeps no references to views
     * after its layout is gone. Any field added to bind must also be nulled here.
     */
    @Override public void unbind(T target) {
        target.actionBar = null;
        target.imgUserHp = null;
        target.txtAgencyType = null;
        target.txtAgencyName = null;
        target.txtAgencyBrief = null;
        target.txtAgencyContacts = null;
        target.txtAgencyPhoneNumber = null;
        target.tvAddress = null;
        target.llProviceCityDist = null;
        target.txtAgencyCNModel = null;
        target.txtAgencyCN = null;
        target.txtReference = null;
        target.imgAddPhoto = null;
        target.etAgencyMajor = null;
        target.txtIntro = null;
        target.txtHd = null;
    }
}
