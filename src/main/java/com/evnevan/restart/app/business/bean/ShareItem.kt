package com.evnevan.restart.app.business.bean

import android.graphics.Bitmap

/**
 * What WXShareAdapter sends: type is a WXContentType name ("text", "img" or "webpage") and
 * stringContent the text, image path or link that goes with it.
 */
class ShareItem {
    var title: String = ""
    var stringContent: String = ""
    var type: String = "webpage"
    var description: String = ""
    var thumb: Bitmap? = null
    var bitmapContent: Bitmap? = null
}
