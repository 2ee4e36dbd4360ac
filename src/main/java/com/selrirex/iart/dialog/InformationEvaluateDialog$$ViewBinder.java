/*
 * Fills the four view fields of an InformationEvaluateDialog (the cancel, send and title labels
 * and the evaluation text box) from the views with matching ids under source, and clears them on
 * unbind. Every lookup is required, so a layout that lacks any of these ids makes binding fail.
 */
package com.selrirex.iart.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.selrirex.iart.R;

public class InformationEvaluateDialog$$ViewBinder<T extends com.selrirex.iart.dialog.InformationEvaluateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custon_cancel, "field 'custonCancel'");
    target.custonCancel = finder.castView(view, R.id.custon_cancel, "field 'custonCancel'");
    view = finder.findRequiredView(source, R.id.custon_send, "field 'custonSend'");
    target.custonSend = finder.castView(view, R.id.custon_send, "field 'custonSend'");
    view = finder.findRequiredView(source, R.id.custon_title, "field 'custonTitle'");
    target.custonTitle = finder.castView(view, R.id.custon_title, "field 'custonTitle'");
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.et_evaluate, "field 'etEvaluate'");
  }

  @Override public void unbind(T target) {
    // Once cleared, the dialog's null check on custonSend sees that the views are no longer bound.
    target.custonCancel = null;
    target.custonSend = null;
    target.custonTitle = null;
    target.etEvaluate = null;
  }
}
