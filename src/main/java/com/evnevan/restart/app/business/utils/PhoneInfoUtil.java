/*
 * Caches device and app facts in static fields so later code can read them without a Context.
 * init, called with an Activity, fills screen size, density, package name, version name and code,
 * and the ANDROID_ID in one pass; until then the getters return zero or "unknown". getVersionName,
 * getPkgName and getDeviceId can recover on their own by querying through ContextHolder's
 * application context, but width, height, density and version code depend on init alone. The
 * rotation and settings helpers read nothing cached.
 */
package com.evnevan.restart.app.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.evnevan.restart.app.frame.ContextHolder;
import com.evnevan.restart.app.frame.tools.MLog;

/**
 * description: 设备通用信息
 */

public class PhoneInfoUtil {
    /**
     * Screen size in pixels from the default display; null until init runs, which getWidth and
     * getHeight map to 0.
     */
    private static Point point;
    private static float density;
    private static int densityDpi;
    private static int versionCode;
    /**
     * The "unknown" sentinel makes getVersionName and getPkgName fall back to initPackageInfo when
     * init never ran or its lookup failed.
     */
    private static String packageName = "unknown";
    private static String version = "unknown";
    private static String deviceId;

    public static void init(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();

        // 得到屏幕高宽
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        point = new Point(dm.widthPixels, dm.heightPixels);

        density = dm.density;
        densityDpi = dm.densityDpi;

        MLog.d("---phone info---density:" + density);
        MLog.d("---phone info---densityDpi:" + densityDpi);

        PackageManager pm = activity.getPackageManager();

        // 得到包信息
        PackageInfo pi;
        try {
            // A missing package only logs the stack trace and leaves the fields as they were, so
            // the getters keep seeing the "unknown" sentinel.
            pi = pm.getPackageInfo(activity.getPackageName(), 0);
            version = pi.versionName;
            packageName = pi.packageName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getWidth() {
        return point != null ? point.x : 0;
    }

    public static int getHeight() {
        return point != null ? point.y : 0;
    }

    public static float getDensity() {
        return density;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static final String getVersionName() {
        // TextUtils.isEmpty also catches a null versionName from the package, so each call retries
        // the lookup until a real name comes back.
        if (TextUtils.isEmpty(version) || "unknown".equals(version)) {
            initPackageInfo();
        }
        return version;
    }

    public static final int getVersionCode() {
        return versionCode;
    }

    public static String getPkgName() {
        if (TextUtils.isEmpty(packageName) || "unknown".equals(packageName)) {
            initPackageInfo();
        }
        return packageName;
    }

    /**
     * Refreshes only the package name and version string; versionCode is set nowhere but init, so
     * getVersionCode stays 0 without it.
     */
    private static void initPackageInfo() {
        Context context = ContextHolder.getInstance().getApplicationContext();
        PackageManager pm = context.getPackageManager();

        PackageInfo pi;

        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            packageName = pi.packageName;
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceId() {
        // The fallback query result is returned but not stored, so each call made before init asks
        // the content resolver again.
        return TextUtils.isEmpty(deviceId) ? Settings.Secure
                .getString(ContextHolder.getInstance().getApplicationContext()
                        .getContentResolver(), Settings.Secure.ANDROID_ID)
                : deviceId;
    }

    /**
     * 获取屏幕旋转角度
     *
     * @param activity Activity对象
     * @return 屏幕旋转角度。 0：不需要旋转；90：顺时针旋转90；180：旋转180；-90：逆时针旋转90
     */
    public static int getScreenRotationOnPhone(Context activity) {
        final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                // A quarter turn the other way is reported as -90 rather than 270; any other value
                // from getRotation falls through to 0.
                return -90;
        }
        return 0;
    }

    public static void goAppSetting(Activity activity) {
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivity(intent);
    }

}
