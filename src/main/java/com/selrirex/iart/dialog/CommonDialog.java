package com.selrirex.iart.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.home.model.ADInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.VersionInfo;
import com.selrirex.iart.utils.SPUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;

public class CommonDialog {

    /**
     * Fills in the intro and a version label, for example version "2.1" shows as "V2.1". Close and
     * cancel both store the current time under "version_time", while update leaves the dialog
     * open.
     */
    public static void versionUpdateDilog(final Context context, final VersionInfo version) {
        final Dialog dialog = DialogUtils.getCenterCancelDialog(context, R.layout.app_update_dialog);
        TextView content = (TextView) dialog.findViewById(R.id.version_update_content);
        content.setText(version.intro);

        TextView versionNum = (TextView) dialog.findViewById(R.id.version_num);
        versionNum.setText("V" + version.version);
        Button btnUpdate = (Button) dialog.findViewById(R.id.btn_update);

        Button btnCancleUpdate = (Button) dialog.findViewById(R.id.btn_cancel_update);
        ImageView close = (ImageView)dialog.findViewById(R.id.close_pic);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(context,"version_time",System.currentTimeMillis());
                dialog.dismiss();
            }
        });
        btnCancleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(context,"version_time",System.currentTimeMillis());
                dialog.dismiss();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no download address, the update button does nothing.
                if (version.down_url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if(version.down_url.startsWith("http://") || version.down_url.startsWith("https://")){
                        intent.setData(Uri.parse(version.down_url));
                    }else{
                        intent.setData(Uri.parse("http://"+version.down_url));
                    }
                    context.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the dialog, then turns off dismissal by touching outside it. The dialog is returned so
     * the caller can dismiss it later.
     */
    public static ForceUpdateDialog versionUpdateForceDilog(Activity context,VersionInfo data){
        ForceUpdateDialog dialog = new ForceUpdateDialog(context,data);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a fixed notice with a single confirm button that only dismisses it. The dialog enters
     * with a bounce from the top and leaves by sliding down.
     */
    public static void TSDilog(Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.content("您已达到单个用户考级报名2次的上限数量，如有未完成报名请继续完成报名！")
                .btnText("确定")
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit());

        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Loads adInfo.img into the advert image. Closing stores the advert's ad_id under
     * "advance_info", and tapping the image opens adInfo.url.
     */
    public static void  showAdvanceDialog(final Context context, final ADInfo adInfo){
        final Dialog dialog = DialogUtils.getCenterCancelDialog(context, R.layout.activity_main_advance);
        ImageView btnShow = (ImageView) dialog.findViewById(R.id.img__home_ad);
        ImageLoaderUtil.displayImageEmptyBg(context,btnShow,adInfo.img);

        ImageView btnClose = (ImageView) dialog.findViewById(R.id.img_home_ad_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(context,"advance_info",adInfo.ad_id);
                dialog.dismiss();
            }
        });
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adInfo.url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if(adInfo.url.contains("http")){
                        intent.setData(Uri.parse(adInfo.url));
                    }else{
                        intent.setData(Uri.parse("http://"+adInfo.url));
                    }
                    context.startActivity(intent);
                }
            }
        });
        dialog.show();
    }
}
