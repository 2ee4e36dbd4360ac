/*
 * Invitation data: text, QR code URL and download URL.
 */
package com.selrirex.iart.artcircle.model;

public class InvationBean {
    public String content;
    public String qrcode_url;
    public String download_url;

}
