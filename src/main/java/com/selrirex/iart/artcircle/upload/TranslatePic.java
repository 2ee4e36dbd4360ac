/*
 * Produces a downscaled, re-oriented JPEG copy of a photo in the app cache. copmpressPic builds a
 * cache path and hands it, with the source path, to translatePic. translatePic decodes the source
 * with the size bound, rotates it by the angle read from the file, and saves the result. A missing
 * or empty source, a failed decode or any exception makes translatePic return false, and
 * copmpressPic then returns a PhotoInfo with no path set.
 */
package com.selrirex.iart.artcircle.upload;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.config.AppConfig;
import com.selrirex.iart.utils.BitmapTool;

import java.io.File;

public class TranslatePic {


    /**
     * Pixel bound passed to both decodeBitmap and rotateScaleBitmap.
     */
    private static final int size = 1080;

    /**
     * Returns null only for a null input; otherwise a new PhotoInfo whose path is set only when
     * the conversion succeeded.
     */
    public static PhotoInfo copmpressPic(PhotoInfo pic, int count) {
        PhotoInfo temp = null;
        if (pic == null) {
            return null;
        } else {
            temp = new PhotoInfo();
            // count follows the millisecond timestamp, so photos converted in the same millisecond
            // with different counts get different file names.
            String picPath = AppConfig.CACHE_PATH + File.separator + System.currentTimeMillis() + count + ".jpg";
            if (translatePic(pic.getPhotoPath(), picPath)) {
                temp.setPhotoPath(picPath);
            }

        }
        return temp;
    }

    public static boolean translatePic(String oldPicPath, String newPicPath) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(oldPicPath)) {
                if (TextUtils.isEmpty(newPicPath))
                    newPicPath = oldPicPath;

                File file = new File(oldPicPath);
                if (file.exists() && file.isFile() && file.length() > 0) {
                    Bitmap smallmap = BitmapTool.decodeBitmap(size, file.getAbsolutePath());
                    if (smallmap != null) {
                        Bitmap newSmallmap = BitmapTool.rotateScaleBitmap(BitmapTool.readPictureDegree(file.getAbsolutePath()), size, smallmap);
                        if (newSmallmap != null) {
                            File newFile = new File(newPicPath);
                            // A target that is the source itself, or any existing file there, is
                            // deleted before saving; the source pixels are already decoded in
                            // memory.
                            if (oldPicPath.equals(newPicPath) || newFile.exists()) {
                                newFile.delete();
                            }

                            BitmapTool.saveBitmap(newSmallmap, newPicPath);
                            // Both bitmaps are recycled only after saveBitmap has written
                            // newSmallmap.
                            smallmap.recycle();
                            newSmallmap.recycle();
                            System.gc();

                            result = true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


}
