/*
 * Shows a poster dialog at 85% of the screen width with a swing entrance. The layout comes from
 * the dialog's own inflater. The only interaction is a close icon that dismisses the dialog, and
 * it is wired in onCreateView, so setUiBeforShow has nothing to do.
 */
package com.selrirex.iart.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 活动海报弹窗
 */
public class ActivityPicSimpleDialogUtil extends BaseDialog<ActivityPicSimpleDialogUtil> {

    private ImageView img_close;
    private Context mContext;

    public ActivityPicSimpleDialogUtil(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        // This uses the dialog's inflater, so mContext is only stored and never read here.
        View view = getLayoutInflater().inflate(R.layout.dialog_activity_pic_simple, null);
        img_close = ViewFindUtils.find(view, R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {}

}
