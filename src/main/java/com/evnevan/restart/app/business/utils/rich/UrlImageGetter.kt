package com.evnevan.restart.app.business.utils.rich

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html

import java.io.IOException

import okhttp3.OkHttpClient
import okhttp3.Request

class UrlImageGetter 
/**
 * 构造方法
 *
 * @param context 上下文
 */
(private val context: Context) : Html.ImageGetter {

    // The image is fetched synchronously through execute(), so this blocks the calling thread. On
    // an IOException or a source that is no URL it returns null and no image is drawn.
    override fun getDrawable(source: String?): Drawable? {
        var drawable: Drawable? = null
        try {
            //这里采用Okhttp，获取网络图片，自行设置请求
            val okHttpClient = OkHttpClient()
            val request = Request.Builder().url(source).build()
            val call = okHttpClient.newCall(request)
            val response = call.execute()
            val stream = response.body()!!.byteStream()
            val bitmap = BitmapFactory.decodeStream(stream)
            response.close()
            drawable = BitmapDrawable(bitmap)
            //在这里对Drawable进行处理，返回处理后的Drawable
            //对图片大小进行处理
            drawable = DrawableUtil(context).scaleToScreen(drawable)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        return drawable
    }
}
