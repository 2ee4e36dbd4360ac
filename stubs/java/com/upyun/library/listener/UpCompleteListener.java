// Stand-in for the UpYun upload SDK (com.upyun.library.listener): end of an upload with the server's JSON reply.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
