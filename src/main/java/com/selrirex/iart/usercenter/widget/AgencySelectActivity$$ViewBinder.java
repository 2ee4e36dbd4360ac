/*
 * Assigns AgencySelectActivity's four view fields from views looked up by resource id in the given
 * source, and sets them back to null in unbind. bind must run before the activity uses those
 * fields, because initView reads every one of them.
 */
package com.selrirex.iart.usercenter.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.widget.customtoolbar.CommonTitle;

public class AgencySelectActivity$$ViewBinder<T extends AgencySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name only as text for the failure message when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no view references, which is why hideLoading and showSuccess
    // check listview for null.
    target.actionBar = null;
    target.listview = null;
    target.editSearch = null;
    target.txtSearch = null;
  }
}
