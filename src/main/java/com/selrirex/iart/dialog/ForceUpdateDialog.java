/*
 * Fills the update layout from the VersionInfo, hides the cancel and close controls, and blocks
 * back-press cancelling, so the update button is the only thing the user can act on. Tapping it
 * opens the download address in an outside viewer and leaves the dialog showing.
 */
package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.VersionInfo;

/**
 * The update dialog of a forced update: it offers only the update and cannot be closed.
 */
public class ForceUpdateDialog extends Dialog {

    public ForceUpdateDialog(final Activity context, final VersionInfo version) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_update_dialog);
        setCancelable(false);
        ((TextView) findViewById(R.id.version_update_content)).setText(version.intro);
        ((TextView) findViewById(R.id.version_num)).setText("V" + version.version);
        findViewById(R.id.btn_cancel_update).setVisibility(View.GONE);
        findViewById(R.id.close_pic).setVisibility(View.GONE);
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no download address, the tap does nothing and the dialog stays up.
                if (version.down_url != null) {
                    String url = version.down_url.startsWith("http://") || version.down_url.startsWith("https://") ? version.down_url : "http://" + version.down_url;
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
    }
}
