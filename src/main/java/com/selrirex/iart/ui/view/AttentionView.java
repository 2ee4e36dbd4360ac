/*
 * Callbacks for attention and attention-cancel results, each passing the resulting flag, plus
 * loading show and hide.
 */
package com.selrirex.iart.ui.view;

public interface AttentionView {

    void showAttentionSuccess(boolean isAttention);

    void showAttentionCancelSuccess(boolean isAttention);

    void showLoading();

    void hideLoading();
}
