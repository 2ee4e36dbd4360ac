/*
 * Looks up the four views of the consult detail screen in the given source by their resource ids
 * and stores them in the target activity's fields. unbind sets those same fields back to null.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class MyConsultDetailActivity$$ViewBinder<T extends com.selrirex.iart.usercenter.widget.MyConsultDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is first found as required and then cast to its field's type. The field name string
   * lets a missing or wrongly typed view be reported against the field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_consult_top, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.my_consult_top, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_consult_content, "field 'etConsultContent'");
    target.etConsultContent = finder.castView(view, R.id.et_consult_content, "field 'etConsultContent'");
    view = finder.findRequiredView(source, R.id.btn_send_consult, "field 'btnSendConsult'");
    target.btnSendConsult = finder.castView(view, R.id.btn_send_consult, "field 'btnSendConsult'");
  }

  /**
   * Clearing the four fields stops the activity from holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.actionBar = null;
    target.listview = null;
    target.etConsultContent = null;
    target.btnSendConsult = null;
  }
}
