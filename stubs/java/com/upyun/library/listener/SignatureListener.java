// Stand-in for the UpYun upload SDK (com.upyun.library.listener): signs the upload parameters.
package com.upyun.library.listener;

public interface SignatureListener {
    String getSignature(String raw);
}
