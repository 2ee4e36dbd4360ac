/*
 * Binds five views from the dialog's content into the fields of an EvaluateDialog: cancel, send,
 * title, a container and the comment input. bind looks up each id in source and casts it to the
 * field's type. unbind nulls the fields so the target drops the views.
 */
package com.selrirex.iart.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class EvaluateDialog$$ViewBinder<T extends EvaluateDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if any of the five ids is missing from the dialog layout, binding fails
    // and names the quoted field.
    view = finder.findRequiredView(source, R.id.custon_cancel, "field 'custonCancel'");
    target.custonCancel = finder.castView(view, R.id.custon_cancel, "field 'custonCancel'");
    view = finder.findRequiredView(source, R.id.custon_send, "field 'custonSend'");
    target.custonSend = finder.castView(view, R.id.custon_send, "field 'custonSend'");
    view = finder.findRequiredView(source, R.id.custon_title, "field 'custonTitle'");
    target.custonTitle = finder.castView(view, R.id.custon_title, "field 'custonTitle'");
    view = finder.findRequiredView(source, R.id.relativelayout0, "field 'relativelayout0'");
    target.relativelayout0 = finder.castView(view, R.id.relativelayout0, "field 'relativelayout0'");
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.et_evaluate, "field 'etEvaluate'");
  }

  @Override
  public void unbind(T target) {
    target.custonCancel = null;
    target.custonSend = null;
    target.custonTitle = null;
    target.relativelayout0 = null;
    target.etEvaluate = null;
  }
}
