/*
 * Static helpers and shared state: ten public static strings, five ids starting at "-1" and five
 * names starting empty, that any class can read or write. The helpers build a small grey
 * single-line TextView for filter parameters, compute a page count, copy text to the clipboard,
 * and write edited commercial, teacher or agency profile fields into the global UserInfo. Those
 * same fields also go into the UserBean that SPUtils saves under "user_info", read and written
 * back under that one key.
 */
package com.selrirex.iart.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.bean.AgenceEditBean;
import com.selrirex.iart.model.bean.TeacherEditBean;
import com.selrirex.iart.model.bean.UserBean;
import com.selrirex.iart.model.bean.UserInfoEditCommer;
import com.selrirex.iart.model.info.UserInfo;

public class DynamicViewUtil {
    /**
     * Nothing in this class changes these fields after their initial values.
     */
    public static String DistID="-1";
    public static String DistName="";
    public static String CityId="-1";
    public static String CityName="";
    public static String ProviceId="-1";
    public static String ProviceName="";
    public static String AgenceMajorCateId="-1";
    public static String AgenceMajorCateName="";
    public static String AgenceMajorId="-1";
    public static String AgenceMajorName="";
    /**
     * 设置filter param控件通式
     */
    public static TextView getTextView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        // Width and height wrap the text; the margins 8, 2, 4, 0 are left, top, right and bottom
        // in pixels, not dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setTextColor(context.getResources().getColor(R.color.gray_txt_72));
        textView.setTextSize(12);
        // One line only, with an ellipsis at the end when the text is longer.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        layoutParams.setMargins(8, 2, 4, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns recordCount divided by jPerpage, rounded up. For 25 records at 10 per page, 25 % 10
     * = 5, so 25 / 10 + 1 = 3; 20 records give exactly 2. When jPerpage is 0, the pageSize passed
     * in comes back unchanged.
     */
    public static int getMaxPage(int recordCount, int jPerpage, int pageSize) {


        if (jPerpage != 0) {

            if (recordCount % jPerpage == 0) {
                pageSize = recordCount / jPerpage;
            } else {
                pageSize = recordCount / jPerpage + 1;
            }
        }
        return pageSize;

    }
    public static void copy(Activity aty, String copy) {
        ClipboardManager clipboard = (ClipboardManager) aty.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, and setting it replaces whatever was on the clipboard.
        ClipData clip = ClipData.newPlainText(null, copy);
        clipboard.setPrimaryClip(clip);
       }
    /**
     * 更新本地用户信息
     */
    public static boolean refrushCommerContextValue(Context context, UserInfoEditCommer commerBean) {
        // Any exception in the steps below returns false, and fields written before the failure
        // keep their new values.
        boolean isSuccess = false;
        try {
            UserBean contextBean = (UserBean) SPUtils.readObject(context,"user_info");
            UserInfoEditCommer.UserInfoBean infoBean = commerBean.info;

            //刷新全局的user
            UserInfo.nickName = infoBean.nickname;
            UserInfo.icon_src = infoBean.icon_src;
            UserInfo.mobile = infoBean.mobile;

            //刷新本地的user
            contextBean.setNickname(infoBean.nickname);
            contextBean.setIcon_src(infoBean.icon_src);
            // Writes the updated bean back under the same "user_info" key it was read from.
            SPUtils.saveObject(context,"user_info",contextBean);

           isSuccess = true;

        } catch (Exception E) {
            isSuccess = false;
            E.printStackTrace();
        }
        return isSuccess;
    }

    public static boolean refrushTeacherContextValue(Context context, TeacherEditBean commerBean) {
        try {
            UserBean contextBean = (UserBean) SPUtils.readObject(context, "user_info");
            TeacherEditBean.UserInfoEditTeacher infoBean = commerBean.info;
            UserInfo.realName = infoBean.realname;
            UserInfo.icon_src = infoBean.icon_src;
            UserInfo.mobile = infoBean.mobile;
            // teacher_id becomes a String by concatenation, and that same string is stored in the
            // bean.
            UserInfo.teacher_id = "" + infoBean.teacher_id;
            contextBean.setRealname(infoBean.realname);
            contextBean.setIcon_src(infoBean.icon_src);
            contextBean.setTeacher_id(UserInfo.teacher_id);
            SPUtils.saveObject(context, "user_info", contextBean);
            return true;
        } catch (Exception E) {
            E.printStackTrace();
            return false;
        }
    }

    public static boolean refrushAgenceContextValue(Context context, AgenceEditBean commerBean) {
        try {
            UserBean contextBean = (UserBean) SPUtils.readObject(context, "user_info");
            AgenceEditBean.AgenceEdit infoBean = commerBean.info;
            UserInfo.agencyName = infoBean.agency_name;
            UserInfo.icon_src = infoBean.icon_src;
            // agency_id becomes a String the same way; unlike the other two methods, mobile is not
            // touched here.
            UserInfo.agency_id = "" + infoBean.agency_id;
            contextBean.setAgency_name(infoBean.agency_name);
            contextBean.setIcon_src(infoBean.icon_src);
            contextBean.setAgency_id(UserInfo.agency_id);
            SPUtils.saveObject(context, "user_info", contextBean);
            return true;
        } catch (Exception E) {
            E.printStackTrace();
            return false;
        }
    }

}
