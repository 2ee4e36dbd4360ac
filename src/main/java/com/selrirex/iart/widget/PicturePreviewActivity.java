/*
 * Shows one picture on a black, full-screen ImageView that closes the screen when tapped. The
 * picture is read from the intent extras. A web address is parsed as a URI, a local path is
 * wrapped as a file URI, and Glide loads either one.
 */
package com.selrirex.iart.widget;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Full-screen view of one picture: extra "image_path" is a URL when "isOline" is true, otherwise
 * a local file path. A tap closes it.
 */
public class PicturePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view is set before the path check, so a missing extra still leaves a black screen
        // that a tap closes.
        setContentView(imageView);
        String path = getIntent().getStringExtra("image_path");
        if (path == null) {
            return;
        }
        // The extra key is spelled "isOline" and must match that spelling in callers; when it is
        // absent the path is read as a local file.
        boolean online = getIntent().getBooleanExtra("isOline", false);
        // If loading fails, Glide shows the empty-image resource instead of the picture.
        Glide.with(this).load(online ? Uri.parse(path) : Uri.fromFile(new File(path)))
                .error(R.mipmap.ic_img_empyt_big).into(imageView);
    }
}
