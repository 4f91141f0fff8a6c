// Stand-in for Alibaba Cloud push (CloudPushService): only the members this app calls. There is no
// push server here: registering makes a device id once and keeps it in the app's preferences, and
// binding records the account there.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private static final String PREFS = "cloud_push";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ACCOUNT = "account";

    private Context context;

    public CloudPushService(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Registers this device; the same id comes back on every later run.
     */
    public void register(Context context, CommonCallback callback) {
        this.context = context.getApplicationContext();
        String deviceId = prefs().getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        if (callback != null) {
            callback.onSuccess(deviceId);
        }
    }

    /**
     * The id made by register, or null before the first registration.
     */
    public String getDeviceId() {
        return context == null ? null : prefs().getString(KEY_DEVICE_ID, null);
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (getDeviceId() == null) {
            if (callback != null) {
                callback.onFailed("NOT_REGISTERED", "register the device first");
            }
            return;
        }
        prefs().edit().putString(KEY_ACCOUNT, account).apply();
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        if (context != null) {
            prefs().edit().remove(KEY_ACCOUNT).apply();
        }
        if (callback != null) {
            callback.onSuccess("unbind");
        }
    }
}
