package com.selrirex.iart.utils;

import android.app.Activity;

import java.util.List;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picker options for GalleryFinal; each call also sets the picker up from the calling screen.
 */
public class GalleryUtils {
    /** Most pictures one post may carry. */
    public static final int MAX_NUM = 9;

    /** One picture (avatar, logo, certificate). */
    public static FunctionConfig initSingleGallery(Activity activity) {
        return init(activity, 1);
    }

    /** Up to max more pictures, added to those already chosen. */
    public static FunctionConfig initNoEditGallery(Activity activity, List<PhotoInfo> selected, int max) {
        return init(activity, max);
    }

    /** Camera shots, up to max. */
    public static FunctionConfig initNoEditGallery2(Activity activity, int max) {
        return init(activity, max);
    }

    /** Up to max pictures, none chosen yet. */
    public static FunctionConfig initNoSelectGallery(Activity activity, int max) {
        return init(activity, max);
    }

    private static FunctionConfig init(Activity activity, int max) {
        GalleryFinal.init(new CoreConfig.Builder(activity).build());
        return new FunctionConfig.Builder().setMutiSelectMaxSize(max).build();
    }
}
