/*
 * Shows a share sheet along the bottom of the current activity and sends a title, subtitle, link
 * and image to the tapped platform through ShareAction. A caller gets the one shared object with
 * getInstance(activity), then calls a builder overload. The overload stores the share data,
 * inflates and binds the layout, routes every view to onClick and returns a Dialog that is not yet
 * shown. The static activity and instance are cleared on cancel, on close and on each share
 * result, so the next getInstance starts a fresh object.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil implements View.OnClickListener{

    /**
     * Used by every method and callback. It is set on each getInstance call and set to null on
     * close, on cancel and on every share result, so getInstance must run before builder or
     * toShare.
     */
    private static Activity activity;
    private static ShareUtil instance = null;
    private Dialog dialog;


    private Display display;
    @Bind(R.id.tv_wx) TextView tv_wx;
    @Bind(R.id.tv_wx_circle) TextView tv_wx_circle;
    @Bind(R.id.tv_sina) TextView tv_sina;
    @Bind(R.id.tv_qq) TextView tv_qq;
    @Bind(R.id.tv_zone) TextView tv_zone;
    @Bind(R.id.tv_copy_link) TextView tv_copy_link;
    @Bind(R.id.img_cancel) ImageView img_cancel;



    private String title = "";
    private String subTitle = "";
    private String  targetUrl = "";
    private String  bitmapUrl = "";
    private Bitmap bitmap;

    /**
     * Runs when the dialog is cancelled, for example by the back key, and drops all state, so the
     * next getInstance creates a new object.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface d) {
            dialog = null;
            activity = null;
            instance = null;
        }
    };


    private ShareUtil() {
    }


    /**
     * Stores aty even when an instance already exists, so the latest caller's activity is used for
     * inflating, toasts and sharing. The second check inside the lock stops two threads from both
     * creating an object while instance is null.
     */
    public static ShareUtil getInstance(Activity aty){
        activity = aty;
            if (instance == null) {
                synchronized (ShareUtil.class) {
                    if (instance == null) {
                        instance = new ShareUtil();
                    }
                }
            }
        return instance;
    }



    /**
     * Variant for an in-memory Bitmap, which toShare prefers over bitmapUrl. It uses
     * AlertDialogStyle, while the type-based overload uses ActionSheetDialogStyle.
     */
    public Dialog builder(String title,String targetUrl,Bitmap bitmap) {
        this.title = title;
        this.targetUrl = targetUrl;
        this.bitmap  = bitmap;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_share, null,false);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        view.setMinimumWidth(display.getWidth());
        // Must run before setListener, which dereferences the bound fields.
        ButterKnife.bind(this,view);
        setListener();
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setOnCancelListener(cancelListener);
        Window dialogWindow = dialog.getWindow();
        // Pins the window to the bottom-left corner with zero offsets; together with the full
        // display width set above, the sheet spans the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return dialog;

    }

    // type selects the share title and subtitle
    public Dialog builder(int type,String title,String content,String targetUrl,String bitmapUrl) {


            // Each type picks the title and subtitle, with fixed text for some types and the
            // caller's values for others. For types 1, 4, 5 and 8, content longer than 40
            // characters keeps its first 39, so 41 characters give 39, while exactly 40 are kept
            // whole. Type 9 cuts content above 30 characters to 29 and otherwise appends a space.
            // These types call content.length(), so content must not be null there.
            if(type == 3){
                this.title = title;
                this.subTitle = "艺享—-Artora下午茶";
            }else if (type == 1){
                this.title = title;
                if(content.length()>40)
                    this.subTitle = content.substring(0,39);
                else
                    this.subTitle = content;
            }else if (type == 7){
                this.title = title;
                this.subTitle = "Artora—艺术上的今天";
            }else if (type == 6){
                this.title = title;
                this.subTitle = "艺术类考级在线快速报名，开启考级报名新模式！";
            }else if(type == 5){
                this.title = "学艺术 就来Artora";
                if(content.length()>40){
                    this.subTitle = content.substring(0,39);
                }else
                    this.subTitle = content;
            }else if(type == 4){
                this.title = "学艺术 就来Artora";
                if(content.length()>40){
                    this.subTitle = content.substring(0,39);
                }else{
                    this.subTitle = content;
                }

            }else if(type == 8){
                this.title = title;
                if(content.length()>40)
                    this.subTitle = content.substring(0,39);
                else
                    this.subTitle = content;
            }else if(type == 2){
                // Type 2 moves the caller's title into the subtitle under a fixed heading.
                this.title = "上艺享—看艺术类精彩视频";
                this.subTitle = title;
            }else if(type == 9){
                this.title = "Artora艺圈——打造中国最大的艺术专业社区";
                if(content.length()>30){
                    this.subTitle = content.substring(0,29);
                }else{
                    this.subTitle = content+" ";
                }
            }else if(type == 12){
                this.title = "找艺术培训课程 就来Artora";
                this.subTitle = content;
            }else if (type ==13){
                this.title = title;
                this.subTitle = content;
            }else{
                this.title = title;
            }



        this.targetUrl = targetUrl;
        this.bitmapUrl = bitmapUrl;
        // Clears any Bitmap left by an earlier builder call, so toShare uses bitmapUrl for this
        // sheet.
        this.bitmap = null;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_share, null,false);

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        view.setMinimumWidth(display.getWidth());
        ButterKnife.bind(this,view);
        setListener();
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setOnCancelListener(cancelListener);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    private void setListener() {
        tv_wx.setOnClickListener(this);
        tv_wx_circle.setOnClickListener(this);
        tv_sina.setOnClickListener(this);
        tv_qq.setOnClickListener(this);
        tv_zone.setOnClickListener(this);
        tv_copy_link.setOnClickListener(this);
        img_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The five platform ids go to toShare with the matching SHARE_MEDIA constant. The copy id
        // puts targetUrl on the clipboard and leaves the sheet open.
        switch (v.getId()){
            case R.id.tv_wx:
                toShare(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_qq:
                toShare(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wx_circle:
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_sina:
                toShare(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_zone:
                toShare(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_copy_link:
                DynamicViewUtil.copy(activity,targetUrl);
                T.showShort(activity,"内容已复制到剪切板");
                break;
            case R.id.img_cancel:
                // dismiss() does not fire the cancel listener, so this branch clears the same
                // state by hand. It does nothing if the dialog is already gone or hidden.
                if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
                activity = null;
                dialog = null;
                instance = null;
            }
                break;

        }


    }


    /**
     * An image is required: a non-null bitmap wins, and otherwise a non-empty bitmapUrl is used.
     * With neither, only a toast is shown and the sheet stays open.
     */
    private void toShare(SHARE_MEDIA share_media){
        if(bitmap != null || !StringUtils.isEmpty(bitmapUrl)){
            if(bitmap != null){
                new ShareAction(activity).setPlatform(share_media).setCallback(umShareListener)
                        .withTitle(title)
                        .withText(subTitle)
                        .withMedia(new UMImage(activity, bitmap))
                        .withTargetUrl(targetUrl)
                        .share();
            }else if (!StringUtils.isEmpty(bitmapUrl)){
                new ShareAction(activity).setPlatform(share_media).setCallback(umShareListener)
                        .withTitle(title)
                        .withText(subTitle)
                        .withMedia(new UMImage(activity,bitmapUrl))
                        .withTargetUrl(targetUrl)
                        .share();
            }

            // Closes the sheet once the share has been started but leaves activity and instance
            // set, because umShareListener still reads activity for its toast before clearing
            // both.
            if (dialog != null && dialog.isShowing()) {
                bitmap = null;
                dialog.dismiss();
                dialog = null;
                dialog = null;
            }
        }else{
            T.showShort(activity,"分享的图片不能为空");
        }



    }

    /**
     * Every outcome shows its toast through activity first and only then nulls activity and
     * instance. The reverse order would pass null to the toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            T.showShort(activity," 分享成功");
            instance = null;
            activity = null;
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            T.showShort(activity," 分享失败");
            instance = null;
            activity = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            T.showShort(activity," 分享取消");
            instance = null;
            activity = null;
        }
    };

}
