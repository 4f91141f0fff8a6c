package com.evnevan.restart.app.business.utils.rich

import android.content.Context
import android.graphics.drawable.Drawable

class DrawableUtil(private val context: Context) {

    /**
     * Sets the bounds on the given drawable and returns that same instance. An image smaller than
     * the screen in both dimensions is enlarged 2.5 times.
     */
    fun utils(drawable: Drawable): Drawable {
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
        } else if (fHeight > widthPixels || fHeight > heightPixels) {
            // This is integer division. A width of 2500 on a 1080 screen gives 2, so 1250 results.
            // Anything narrower than the screen gives 0 and keeps its size.
            val scale = fWidth / widthPixels
            //重置尺寸,大于屏幕缩小
            if (scale > 0) {
                fWidth /= scale
                fHeight /= scale
            }
        }
        drawable.setBounds(0, 0, fWidth, fHeight)
        return drawable
    }
}
