/*
 * Butter Knife binder that looks up the required limited_edit_text view in the source, casts it to
 * LimitedEditText and stores it in the activity's limitedEditText field; unbind sets that field
 * back to null.
 */
package com.selrirex.iart.find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class ReleaseCommentActivity$$ViewBinder<T extends ReleaseCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.limited_edit_text, "field 'limitedEditText'");
    target.limitedEditText = (LimitedEditText) finder.castView(view, R.id.limited_edit_text, "field 'limitedEditText'");
  }

  @Override
  public void unbind(T target) {
    target.limitedEditText = null;
  }
}
