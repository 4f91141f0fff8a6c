package com.evnevan.restart.app.business.utils.rich

import android.content.Context
import android.graphics.drawable.Drawable

class DrawableUtil(private val context: Context) {

    /**
     * Sets the bounds on the given drawable and returns that same instance. An image smaller than
     * the screen in both dimensions is enlarged 2.5 times.
     */
    fun scaleToScreen(drawable: Drawable): Drawable {
        //获取屏幕宽高
        val metrics = context.resources.displayMetrics
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels

        //调整原尺寸
        var fWidth = drawable.intrinsicWidth
        var fHeight = drawable.intrinsicHeight

        //放大（宽高均小于屏幕）
        if (fWidth < widthPixels && fHeight < heightPixels) {
            //放大2.5
            fWidth = (fWidth * 2.5).toInt()
            fHeight = (fHeight * 2.5).toInt()
        } else if (fWidth > widthPixels || fHeight > heightPixels) {
            // The larger of the two ratios, so both sides fit: a width of 2500 on a 1080 screen
            // gives 1080.
            val scale = maxOf(fWidth.toFloat() / widthPixels, fHeight.toFloat() / heightPixels)
            //重置尺寸,大于屏幕缩小
            fWidth = (fWidth / scale).toInt()
            fHeight = (fHeight / scale).toInt()
        }
        drawable.setBounds(0, 0, fWidth, fHeight)
        return drawable
    }
}
