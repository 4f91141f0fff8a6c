/*
 * Collects small Android helpers that share no state: starting dialer, settings and app-store
 * screens through Intents, validating digit and phone-number strings with regular expressions,
 * showing or hiding the soft keyboard through InputMethodManager, and hashing strings to MD5 hex.
 * Each method stands alone, so the order of calls does not matter.
 */
package com.evnevan.restart.app.business.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evnevan.restart.app.frame.core.BasePage;
import com.evnevan.restart.app.frame.core.MToast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    /**
     * 打开拨号界面
     */
    public static void dial(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // NEW_TASK lets the dial screen start even when context is not an Activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 判断字符串都是数字 ---根据length 判断指定的位数
     */
    public static boolean checkNumString(String string, int length) {
        boolean isNum = false;
        if (string != null) {
            // The + quantifier rejects an empty string, and a length of -1 accepts any count of
            // digits: ("0123", 4) is true, ("0123", 3) is false.
            isNum = string.matches("[0-9]+");
            if (length != -1) {
                isNum = isNum && string.length() == length;
            }
        }
        return isNum;
    }

    /**
     * 判断是否是手机号
     */
    public static boolean checkPhoneNum(String phone) {
        boolean isPhone = false;
        if (phone != null) {
            // Accepts exactly eleven digits starting with 1, with no spaces, plus sign or country
            // prefix.
            isPhone = phone.matches("^(1)\\d{10}$");
        }
        return isPhone;
    }

    /**
     * hideSoftKeyboard
     */
    public static void hideSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Here and in showSoftKeyboard the keyboard is touched only when the input method is
            // currently serving this view; otherwise the call does nothing.
            if (inputMethodManager.isActive(view)) {
                inputMethodManager.hideSoftInputFromWindow(view
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * hideKeyboard
     */
    public static void hideKeyboard(Activity activity) {
        // Changes the window's soft input mode rather than calling InputMethodManager, and also
        // sets pan-style adjustment for when the keyboard does appear.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }


    /**
     * showSoftKeyboard
     */
    public static void showSoftKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive(view)) {
                inputMethodManager.showSoftInput(view, 0);
            }
        }
    }

    /**
     * openWifiSetting
     */
    public static final void openWifiSetting(Fragment fragment) {
        fragment.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * MD5加密
     */
    public static String MD5(final String val) {
        String md5 = null;
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and val must be non-null; the digest
            // covers exactly those bytes.
            digest.update(val.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // Masking turns the signed byte into 0..255; values under 16 get a leading zero so
                // every byte is two hex characters, e.g. 0x0A gives "0a", and the result is 32
                // lowercase characters.
                int number = aMessageDigest & 0xFF; // 转为无符号整数
                if (number < 16) {
                    hexString.append(0);
                }
                hexString.append(Integer.toHexString(number));
            }

            md5 = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null only if the MD5 algorithm is unavailable.
        return md5;
    }

    public static void gotoAppStore(BasePage basePage, String url) {
        try {
            Uri uri = Uri.parse("market://details?id=" + basePage.getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            basePage.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a market handler, a non-null url is opened in its place; a null url just
            // shows a toast.
            if (url == null) {
                MToast.makeText(basePage.getContext(), "未找到应用市场!", Toast.LENGTH_SHORT).show();
            } else {
                Uri uri1 = Uri.parse(url);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                basePage.startActivity(intent1);
            }
        }
    }

}
