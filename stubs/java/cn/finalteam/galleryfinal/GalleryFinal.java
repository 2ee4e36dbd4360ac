// Stand-in for the GalleryFinal photo picker library (cn.finalteam.galleryfinal): picks photos through the system picker / camera (via GalleryProxyActivity) and hands back file paths.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig sCoreConfig;
    private static int sRequestCode;
    private static OnHanlderResultCallback sCallback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, false);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, true);
    }

    /**
     * Unlike GalleryFinal, which opens its own photo grid, crop and edit screens, this stub hands
     * off to the system picker or camera through GalleryProxyActivity.
     */
    private static void open(int requestCode, FunctionConfig config, OnHanlderResultCallback callback, boolean camera) {
        if (sCoreConfig == null) {
            deliverFailure(requestCode, callback, "GalleryFinal未初始化");
            return;
        }
        sRequestCode = requestCode;
        sCallback = callback;
        Context context = sCoreConfig.getContext();
        Intent intent = new Intent(context, GalleryProxyActivity.class)
                .putExtra(GalleryProxyActivity.EXTRA_CAMERA, camera)
                .putExtra(GalleryProxyActivity.EXTRA_MAX, config == null ? 1 : config.getMaxSize());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(final List<PhotoInfo> result, final String error) {
        final OnHanlderResultCallback callback = sCallback;
        final int requestCode = sRequestCode;
        sCallback = null;
        if (callback == null) return;
        if (result == null) {
            deliverFailure(requestCode, callback, error);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderSuccess(requestCode, result);
            }
        });
    }

    private static void deliverFailure(final int requestCode, final OnHanlderResultCallback callback, final String error) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, error);
            }
        });
    }
}
