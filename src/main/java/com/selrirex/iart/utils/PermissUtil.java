/*
 * Checks made before user actions: whether the camera permission and both contacts permissions are
 * granted to this package, and whether a package named com.tencent.mm is installed. isOperation
 * decides whether a user action may go ahead, sending logged-out users to login and applying the
 * shared one-second click throttle from CommonUtil.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.finalteam.toolsfinal.StringUtils;

import com.selrirex.iart.model.info.UserInfo;

import java.util.List;

public class PermissUtil {
    public static boolean checkCamerPermission(Context context) {
        boolean permission_camera = false;
        PackageManager pm = context.getPackageManager();
        // The check runs against this app's own package; when the permission is denied, a message
        // is passed to T.showShort before false is returned.
        permission_camera = pm.checkPermission("android.permission.CAMERA",
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (!permission_camera) {
            T.showShort(context, "您禁止拍照权限了");
        }
        return permission_camera;
    }

    public static  boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans the installed packages by name and returns on the first match; a null list gives
        // false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean checkPhonePermission(Context context) {
        boolean permission_read = false;
        boolean permission_write = false;
        PackageManager pm = context.getPackageManager();
        permission_read = pm.checkPermission(
                "android.permission.READ_CONTACTS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        permission_write = pm.checkPermission(
                "android.permission.WRITE_CONTACTS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // True only when both read and write contacts permissions are granted; either one missing
        // gives false.
        if (!permission_read || !permission_write) {
            return false;
        }
        return true;
    }

    public static boolean isOperation(Context context) {
        boolean isOperation = false;
        // A missing user id sends the user to login and returns false without touching the click
        // throttle. With a user id, true comes back only when isFastClick accepts the tap, which
        // also starts a new one-second window.
        if (StringUtils.isEmpty(UserInfo.userId)) {
            Goto.toLoginActivity(context);
        } else if (!CommonUtil.isFastClick()) {
            isOperation = true;
        }
        return isOperation;
    }
}
