// Stand-in for the GalleryFinal photo picker library (cn.finalteam.galleryfinal): invisible Activity that runs the system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) and copies the result into files.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryProxyActivity extends Activity {
    static final String EXTRA_CAMERA = "galleryfinal.camera";
    static final String EXTRA_MAX = "galleryfinal.max";
    private static final int REQUEST = 1;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (Exception e) {
                cameraUri = null;
            }
            if (cameraUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (getIntent().getIntExtra(EXTRA_MAX, 1) > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(intent, REQUEST);
        } catch (ActivityNotFoundException e) {
            GalleryFinal.deliver(null, "没有可用的相册或相机");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final boolean camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        final int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        final Uri output = cameraUri;
        final Context app = getApplicationContext();
        finish();
        if (resultCode != RESULT_OK) {
            if (output != null) app.getContentResolver().delete(output, null, null);
            GalleryFinal.deliver(null, "已取消");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
                try {
                    if (camera) {
                        Bitmap thumb = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                        if (output != null) add(photos, copy(app, output));
                        else if (data != null && data.getData() != null) add(photos, copy(app, data.getData()));
                        else if (thumb != null) add(photos, save(app, thumb));
                    } else if (data != null) {
                        ClipData clip = data.getClipData();
                        if (clip != null) {
                            // The count cap only trims what the system picker returned, while
                            // GalleryFinal's own grid stops the user from ticking more than the
                            // maximum.
                            for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++)
                                add(photos, copy(app, clip.getItemAt(i).getUri()));
                        } else if (data.getData() != null) {
                            add(photos, copy(app, data.getData()));
                        }
                    }
                } catch (Exception e) {
                    GalleryFinal.deliver(null, "读取图片失败");
                    return;
                }
                if (photos.isEmpty()) GalleryFinal.deliver(null, "没有选择图片");
                else GalleryFinal.deliver(photos, null);
            }
        }).start();
    }

    private static void add(List<PhotoInfo> photos, File file) {
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(file.getAbsolutePath());
        photos.add(info);
    }

    private static File target(Context context) {
        File dir = new File(context.getCacheDir(), "galleryfinal");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    /**
     * Content URIs are copied into the app cache under galleryfinal and a file URI is used as it
     * is, so the returned paths mostly point at fresh copies, unlike a GalleryFinal gallery pick,
     * which hands back the paths of the images as they lie in the gallery.
     */
    private static File copy(Context context, Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath());
        File file = target(context);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new java.io.FileNotFoundException(uri.toString());
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private static File save(Context context, Bitmap bitmap) throws Exception {
        File file = target(context);
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        return file;
    }
}
