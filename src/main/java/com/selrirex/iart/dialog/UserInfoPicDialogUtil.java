/*
 * Displays the dialog_userinfo_pic_simple layout in a dialog at 85% of the screen width, entering
 * with a swing animation. onCreateView builds the view and attaches a listener that dismisses the
 * dialog when the close icon is tapped.
 */
package com.selrirex.iart.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.utils.ViewFindUtils;
import com.flyco.animation.Attention.Swing;
import com.flyco.dialog.widget.base.BaseDialog;

public class UserInfoPicDialogUtil extends BaseDialog<UserInfoPicDialogUtil> {

    private Context mContext;
    private ImageView img_close;

    public UserInfoPicDialogUtil(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View view = getLayoutInflater().inflate(R.layout.dialog_userinfo_pic_simple, null);
        img_close = ViewFindUtils.find(view, R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * Nothing to change before showing, because onCreateView already configures width, animation
     * and the close icon.
     */
    @Override
    public void setUiBeforShow() {

    }
}
