/*
 * Fills the three view fields of an InfoEditDialog with the views that carry the matching ids
 * under source, and nulls them again on unbind. Each lookup is required, so a missing id stops
 * binding with an error instead of leaving a null field.
 */
package com.selrirex.iart.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class InfoEditDialog$$ViewBinder<T extends com.selrirex.iart.dialog.InfoEditDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the id is absent or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.custon_cancel, "field 'custonCancel'");
    target.custonCancel = finder.castView(view, R.id.custon_cancel, "field 'custonCancel'");
    view = finder.findRequiredView(source, R.id.custon_send, "field 'custonSend'");
    target.custonSend = finder.castView(view, R.id.custon_send, "field 'custonSend'");
    view = finder.findRequiredView(source, R.id.et_theme_content, "field 'etThemeContent'");
    target.etThemeContent = finder.castView(view, R.id.et_theme_content, "field 'etThemeContent'");
  }

  @Override public void unbind(T target) {
    target.custonCancel = null;
    target.custonSend = null;
    target.etThemeContent = null;
  }
}
