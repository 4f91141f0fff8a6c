/*
 * Bridges the app's login state into WebView cookies: syncCookie reads the user's openid from
 * UserHelper, writes it as a token cookie for the given URL through CookieManager and then flushes
 * the store, while getCookie reads back whatever cookie string CookieManager holds for a URL.
 */
package com.evnevan.restart.app.business.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.evnevan.restart.app.business.helper.UserHelper;
import com.evnevan.restart.app.frame.tools.MLog;

public class CookieSyncUtil {
    private static String COOKIE_MAIN = "域名";


    /**
     * 将登录 token 同步到 WebView 的 cookie 中，token 为空时不写入
     */
    public static void syncCookie(Context context, String url) {
        // CookieSyncManager.getInstance() below throws on every API level until the instance
        // exists.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        String token = UserHelper.INSTANCE.getOpenid();
        MLog.d("CookieSyncUtil: " + token);
        // Only a null openid skips the write; an empty string still stores "token=" with no value.
        if (token != null)
            cookieManager.setCookie(url, "token=" + token);
        CookieSyncManager.getInstance().sync();

    }

    /**
     * 获取cookie
     */
    public static String getCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        return cookieManager.getCookie(url);
    }

    /**
     * 获取url的主机名称做为域名。
     * 比如　：　http:/www.baidu.com/getMsg.sc?a12
     * ==>得到www.baidu.com
     */
    private static String getUrlDomain(String url) {
        String tempFrontDomain = "";
        //去掉http://
        tempFrontDomain = url.replace("http://", "");
        //去掉https://
        tempFrontDomain = tempFrontDomain.replace("https://", "");
        //中间是域名
        if (tempFrontDomain.contains("/")) {
            tempFrontDomain = tempFrontDomain.substring(0, tempFrontDomain.indexOf('/'));
        }
        return tempFrontDomain;
    }

}
