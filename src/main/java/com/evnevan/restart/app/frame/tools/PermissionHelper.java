/*
 * Checks and requests Android runtime permissions from an Activity or a Fragment, and reports
 * whether notifications are enabled. checkPermission tests one permission, and checkPermissions
 * gathers the ungranted ones from a list. The checkAndRequest overloads build on these: they ask
 * the system only for what is missing and return true when nothing had to be asked for. The
 * outcome of a request arrives later in the caller's onRequestPermissionsResult under the given
 * reqCode, not in the return value.
 */
package com.evnevan.restart.app.frame.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class PermissionHelper {
    /**
     * Acivity检查权限
     * @param activity
     * @param permission
     */
    public static boolean checkPermission(Activity activity, String permission){
        // A null activity, which a detached fragment's getActivity can give, counts as not
        // granted.
        if (activity == null){
            return false;
        }
        // Any exception from the check is printed and treated as not granted.
        try {
            int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
            return (checkSelfPermission == PackageManager.PERMISSION_GRANTED);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Activity权限检查，返回申请列表数组
     * @param activity
     * @param permissionList
     * @return 未设置权限列表
     */
    public static String[] checkPermissions(Activity activity, String[] permissionList){
        // The list is created only on the first missing permission, so when all are granted, or
        // the input is empty, the result is null rather than an empty array, and callers test for
        // null. For example, [CAMERA, RECORD_AUDIO] with only CAMERA granted gives [RECORD_AUDIO].
        ArrayList<String> permissionRequestList = null;
        for (int i = 0; i < permissionList.length; i++) {
            if (!checkPermission(activity, permissionList[i])){
                permissionRequestList = permissionRequestList == null ? new ArrayList<>() : permissionRequestList;
                permissionRequestList.add(permissionList[i]);
            }
        }

        String[] requestObjs = null;
        if (permissionRequestList != null && permissionRequestList.size() != 0){
            requestObjs = new String[permissionRequestList.size()];
            permissionRequestList.toArray(requestObjs);
        }
        return requestObjs;
    }

    /**
     * 权限检查，没有即申请
     * @param activity
     * @param permission
     * @param reqCode
     */
    public static boolean checkAndRequest(Activity activity, String permission, int reqCode){
        // Returns false once a request has been started; true only when the permission was already
        // granted.
        if (!checkPermission(activity, permission)){
            ActivityCompat.requestPermissions(activity, new String[]{permission}, reqCode);
            return false;
        }

        return true;
    }

    /**
     * 权限检查，没有即申请
     * @param activity
     * @param permissionList
     * @param reqCode
     */
    public static boolean checkAndRequest(Activity activity, String[] permissionList, int reqCode){
        String[] permissionRequestList = checkPermissions(activity, permissionList);
        if (permissionRequestList != null){
            ActivityCompat.requestPermissions(activity, permissionRequestList, reqCode);
            return false;
        }
        return true;
    }

    /**
     * 权限检查，没有即申请
     * @param fragment
     * @param permission
     * @param reqCode
     */
    public static boolean checkAndRequest(Fragment fragment, String permission, int reqCode){
        if (!checkPermission(fragment.getActivity(), permission)){
            // The request goes through the fragment, so the result is delivered to the fragment's
            // own onRequestPermissionsResult.
            fragment.requestPermissions(new String[]{permission}, reqCode);
            return false;
        }
        return true;
    }

    /**
     * 权限检查，没有即申请
     * @param fragment
     * @param permissionList
     * @param reqCode
     */
    public static boolean checkAndRequest(Fragment fragment, String[] permissionList, int reqCode){
        String[] permissionRequestList = checkPermissions(fragment.getActivity(), permissionList);
        // When permissions are missing but the fragment is not added, no request is made and true
        // is returned, just as when all are granted.
        if (permissionRequestList != null && fragment.isAdded()){
            fragment.requestPermissions(permissionRequestList, reqCode);
            return false;
        }
        return true;
    }


    /**
     * 推送权限，是否开启
     * @param context
     */
    @SuppressLint("NewApi")
    public static boolean checkOpenNotification(Context context){
        boolean open = false;
        // Below KITKAT the query is skipped and false is returned; on later versions an exception
        // from the query is printed and also gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            try {
                open = manager.areNotificationsEnabled();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return open;
    }
}
