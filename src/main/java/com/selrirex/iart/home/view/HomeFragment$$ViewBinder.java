/*
 * Connects the six view fields of HomeFragment to the views found in a source by resource id, and
 * clears them again. bind finds each id as a required view and casts it to the field's type.
 * unbind nulls the same six fields.
 */
package com.selrirex.iart.home.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field name goes into the lookup and cast calls, so a failed lookup or cast can name the
   * field it was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_city, "field 'cbCity'");
    target.cbCity = finder.castView(view, R.id.cb_city, "field 'cbCity'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    view = finder.findRequiredView(source, R.id.rl_user_center, "field 'rlUserCenter'");
    target.rlUserCenter = finder.castView(view, R.id.rl_user_center, "field 'rlUserCenter'");
    view = finder.findRequiredView(source, R.id.img_is_not, "field 'imgIsNot'");
    target.imgIsNot = finder.castView(view, R.id.img_is_not, "field 'imgIsNot'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  /**
   * After this runs, any fragment code that still reaches these fields sees null, which is why
   * HomeFragment.hideLoading checks listView first.
   */
  @Override public void unbind(T target) {
    target.cbCity = null;
    target.editSearch = null;
    target.txtSearch = null;
    target.rlUserCenter = null;
    target.imgIsNot = null;
    target.listView = null;
  }
}
