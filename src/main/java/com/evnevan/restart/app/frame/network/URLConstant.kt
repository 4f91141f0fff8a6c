package com.evnevan.restart.app.frame.network

import android.net.Uri
import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.utils.DaoConstant
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.tools.PreferencesUtils

/**
 * Hosts of the API and of the H5 pages. The pref modeCache picks them: 0 = test, 1 = online (the
 * default; ChangeModePage writes it and kills the app, so the choice applies on the next start).
 */
object URLConstant {

    const val SHARE_DESC = "发现一件数字藏品，快来看看吧"

    @JvmStatic
    fun getBaseUrl(): String {
        val test = PreferencesUtils.getInt(DaoConstant.MODE_CACHE, 1) == 0
        return ContextHolder.getInstance().applicationContext
            .getString(if (test) R.string.base_url_test else R.string.base_url_online)
    }

    /** Whether the URL is on the app's own web origin: the scheme, host and port of the base URL. */
    @JvmStatic
    fun isAppWeb(url: String?): Boolean {
        val base = Uri.parse(getBaseUrl())
        val uri = Uri.parse(url ?: return false)
        return uri.scheme == base.scheme && uri.host == base.host && uri.port == base.port
    }

    /** Callers append "/compose/<id>" and the like, so no trailing slash. */
    fun getBaseWeb(): String = getBaseUrl() + "h5"

    fun getShareWeb(): String = getBaseWeb() + "/share/"

    fun getMyWalletURL(): String = getBaseWeb() + "/my-wallet"

    val URL_NOTICE get() = getBaseWeb() + "/notice"

    val URL_USER_AGREEMENT get() = getBaseWeb() + "/user-agreement"

    val URL_PRIVACY_POLICY get() = getBaseWeb() + "/privacy"

    val URL_SUPER_CHAIN get() = getBaseWeb() + "/super-chain"

    val URL_MARKET_AGREEMENT get() = getBaseWeb() + "/market-agreement"
}
