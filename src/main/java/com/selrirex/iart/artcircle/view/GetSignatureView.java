/*
 * Callbacks for fetching a video signature: show and hide loading, then deliver the result.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.model.SignatureVideo;

public interface GetSignatureView {

    void showSignatureLoading();

    void hideSignatureLoading();

    void showSignatureSuccess(SignatureVideo data);
}
