/*
 * Makes scaled thumbnails from video files, writes a bitmap out as a PNG file and reads one back
 * from the app's external cache directory. The static methods share no state, and write or read
 * errors are printed and swallowed rather than thrown.
 */
package com.selrirex.iart.utils.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import com.selrirex.iart.artcircle.model.MediaBean;
import com.selrirex.iart.utils.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtil {

	public static Bitmap createVideoThumbnail(String url, int width, int height, int kind, String name) {
		Bitmap bitmap = null;
		// Grabs a frame of the given kind, then scales and centre-crops it to width by height. The
		// recycle option frees the grabbed frame, and a null frame gives a null result.
		bitmap = ThumbnailUtils.createVideoThumbnail(url, kind);
		bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		return bitmap;
	}
	
	public static void saveBitmap(Bitmap bm, String path, String picName){
        if (bm != null) {
        	// The name is plain concatenation, so path must end in a separator: path "/cache/" and
        	// picName "a" give "/cache/aPNG".
        	File f = new File(path+picName+"PNG");
        	String imagPath = path+picName+"PNG";
        	MediaBean mediaBean = new MediaBean();
        	mediaBean.thumPath = imagPath;
        	FileOutputStream out = null;
        	f.deleteOnExit();
        	try {
				out = new FileOutputStream(f);
				bm.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
        }

    }
	
	public static Bitmap loadBitmap(String picName) {
		Bitmap image = null;
		// A missing or unreadable file is caught below and null is returned, and undecodable data
		// also makes decodeStream return null.
		File file = new File(AppUtils.getApplication().getExternalCacheDir(), picName);
		FileInputStream fis;
		try {
			fis = new FileInputStream(file);
			image = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
}
