/*
 * Shares a ShareItem to WeChat as text, an image or a web page, choosing the form from the item's
 * type string. share() builds a WXMediaMessage, adds the title, description and optional
 * thumbnail, wraps it in a SendMessageToWX request for the stored scene, and sends it through
 * WXApiManager. The one-argument constructor targets a chat session, and the two-argument
 * constructor lets the caller pick the scene.
 */
package com.evnevan.restart.app.business.share

import com.evnevan.restart.app.business.bean.ShareItem
import com.evnevan.restart.app.wxapi.WXApiManager
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

class WXShareAdapter : ShareAdapter {

    private var mType: Int


    private var mShareItem = ShareItem()

    constructor(type: Int, shareItem: ShareItem) {
        mType = type
        mShareItem = shareItem
    }

    constructor(shareItem: ShareItem) {
        // WXSceneSession is the SDK's scene value for sending to a single chat, as opposed to the
        // timeline or favourites.
        mType = SendMessageToWX.Req.WXSceneSession
        mShareItem = shareItem
    }

    override fun getType(): Int {
        return mType
    }

    override fun share() {
        val parseContentType = parseContentType(mShareItem.type)
        val msg = WXMediaMessage()
        when (parseContentType) {
            WXContentType.text -> {
                val textObj = WXTextObject()
                textObj.text = mShareItem.stringContent
                msg.mediaObject = textObj
            }
            WXContentType.img -> {
                // A bitmap takes priority when one is set. Otherwise stringContent is treated as a
                // local image path.
                val imgObj = if (mShareItem.bitmapContent != null) {
                    WXImageObject(mShareItem.bitmapContent)
                } else {
                    WXImageObject().apply {
                        imagePath = mShareItem.stringContent
                    }
                }
                msg.mediaObject = imgObj
            }
            WXContentType.webpage -> {
                val webPage = WXWebpageObject()
                webPage.webpageUrl = mShareItem.stringContent
                msg.mediaObject = webPage
            }
        }
        if (msg.mediaObject != null) {
            msg.title = mShareItem.title
            msg.description = mShareItem.description
            if (mShareItem.thumb != null) {
                msg.setThumbImage(mShareItem.thumb)
            }
            val req = SendMessageToWX.Req()
            // The current time in milliseconds gives each request its own transaction string.
            req.transaction = System.currentTimeMillis().toString()
            req.message = msg
            req.scene = mType
            WXApiManager.getInstance().wxApi.sendReq(req)
        }
    }

    /**
     * Enum.valueOf is case-sensitive and throws IllegalArgumentException for any other name, so
     * ShareItem.type must be exactly "text", "img" or "webpage" or share() throws before anything
     * is sent.
     */
    private fun parseContentType(typeName: String): WXContentType {
        return WXContentType.valueOf(typeName)
    }


    /**
     * The constant names are lower case so they match the type strings stored on ShareItem.
     */
    enum class WXContentType {
        text, img, webpage
    }
}
