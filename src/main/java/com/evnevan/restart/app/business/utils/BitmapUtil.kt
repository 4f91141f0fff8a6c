package com.evnevan.restart.app.business.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

object BitmapUtil {

    fun getBitmapFromRes(context: Context, resId: Int): Bitmap {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    /**
     * Writes the bitmap as a PNG into the shared Pictures collection and toasts the outcome. Below
     * Android 10 this needs the storage permission; without it the insert fails and false is
     * returned.
     */
    fun saveBitmap2Gallery(activity: Activity, bitmap: Bitmap, fileName: String): Boolean {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val resolver = activity.contentResolver
        var uri: Uri? = null
        val saved = try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri != null && resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } == true
        } catch (e: Exception) {
            false
        }
        // A half-written entry is removed so the gallery shows no broken image.
        if (!saved && uri != null) {
            resolver.delete(uri, null, null)
        }
        StringUtils.showToast(if (saved) "保存成功" else "保存失败")
        return saved
    }
}
