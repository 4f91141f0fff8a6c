/*
 * Small app-wide helpers that use the application context from ContextHolder: a phone-number
 * format check, copying text to the clipboard, and clearing stored WebView data.
 */
package com.evnevan.restart.app.business.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebStorage
import com.evnevan.restart.app.frame.ContextHolder

object CommonUtils {

    /**
     * Only the length of 11 and the leading "1" are checked, not whether every character is a
     * digit. For example, "13800000000" passes and "2380000000" fails.
     */
    fun checkPhoneNum(phoneNum: String?): Boolean {
        if (phoneNum == null || phoneNum.length != 11 || !phoneNum.startsWith("1")) {
            return false
        }
        return true
    }

    /**
     * Any exception thrown while getting the clipboard or setting the clip is swallowed and
     * reported as false.
     */
    fun copyText(copyStr: String): Boolean {
        return try {
            val myClipboard = ContextHolder.getInstance().applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClipboard.setPrimaryClip(ClipData.newPlainText("Label", copyStr))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The script storage used by WebStorage is cleared, and then the two named WebView databases
     * are deleted. deleteDatabase's result is ignored, so a missing file does not matter.
     */
    fun clearWebCache() {
        val webStorage = WebStorage.getInstance()
        webStorage.deleteAllData()
        ContextHolder.getInstance().applicationContext.deleteDatabase("webview.db")
        ContextHolder.getInstance().applicationContext.deleteDatabase("webviewCache.db")
    }
}
