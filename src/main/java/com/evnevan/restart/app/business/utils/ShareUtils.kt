/*
 * Builds a web-page ShareItem for an item id and sends it to a WeChat chat through WXShareAdapter.
 */
package com.evnevan.restart.app.business.utils

import com.evnevan.restart.app.R
import com.evnevan.restart.app.business.bean.ShareItem
import com.evnevan.restart.app.business.share.WXShareAdapter
import com.evnevan.restart.app.frame.ContextHolder
import com.evnevan.restart.app.frame.network.URLConstant

object ShareUtils {
    /**
     * The nullable return type is never used, because a non-null item is always returned. The link
     * is the share base URL with the id appended directly after it.
     */
    fun getShareItem(name: String, id: String): ShareItem? {
        val shareItem = ShareItem()
        shareItem.title = name
        shareItem.stringContent = URLConstant.getShareWeb() + id
        // This must match the WXContentType constant name exactly, or WXShareAdapter.share throws.
        shareItem.type = "webpage"
        shareItem.description = URLConstant.SHARE_DESC
        shareItem.thumb = BitmapUtil.getBitmapFromRes(ContextHolder.getInstance().applicationContext, R.mipmap.icon_logo)
        return shareItem
    }

    /**
     * The one-argument adapter constructor targets a chat session. A null item only triggers a
     * toast saying the share data is invalid.
     */
    fun shareCollection(item: ShareItem?) {
        if (item != null) {
            WXShareAdapter(item).share()
        } else {
            StringUtils.showToast("分享数据异常")
        }
    }
}
