/*
 * Holds request codes and the permission groups the app asks for: storage read and write at
 * startup, and audio and camera on demand.
 */
package com.evnevan.restart.app.frame.tools;

import android.Manifest;

public class PermissionConstant {

    public static final int PERMISSION_START = 1;
    public static final int PERMISSION_SHOWCAR_LOACATION = 11;

    /**
     * Bitwise OR of 16, 4 and 1, so the value is 21.
     */
    public static final int PERMISSION_CER_CAMARA = 1 << 4 | 1 << 2 | 1;

    //请配置需要的权限
    //启动初始化权限信息
    public static final String[] PERMISSIONS_NEED = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    //按需申请的权限
    public static final String[] PERMISSIONS_NTF = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
}
