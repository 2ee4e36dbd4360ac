/*
 * Holds a policy and signature pair for a video upload.
 */
package com.selrirex.iart.artcircle.model;

public class SignatureVideo {
    public String policy;
    public String signature;
}
