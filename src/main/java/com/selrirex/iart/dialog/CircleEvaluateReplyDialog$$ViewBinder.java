/*
 * Connects a CircleEvaluateReplyDialog's cancel button, send button and reply field to its fields
 * when ButterKnife.bind runs, and sets them back to null on unbind.
 */
package com.selrirex.iart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.widget.limitededittext.LimitedEditText;

public class CircleEvaluateReplyDialog$$ViewBinder<T extends CircleEvaluateReplyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is absent from the source, and the quoted text
    // only names the field in that error. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.custon_cancel, "field 'custonCancel'");
    target.custonCancel = finder.castView(view, R.id.custon_cancel, "field 'custonCancel'");
    view = finder.findRequiredView(source, R.id.custon_send, "field 'custonSend'");
    target.custonSend = finder.castView(view, R.id.custon_send, "field 'custonSend'");
    view = finder.findRequiredView(source, R.id.et_evaluate, "field 'etEvaluate'");
    target.etEvaluate = finder.castView(view, R.id.et_evaluate, "field 'etEvaluate'");
  }

  @Override public void unbind(T target) {
    target.custonCancel = null;
    target.custonSend = null;
    target.etEvaluate = null;
  }
}
