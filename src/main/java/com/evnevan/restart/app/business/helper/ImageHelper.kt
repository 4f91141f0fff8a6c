package com.evnevan.restart.app.business.helper

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Loads remote images with Glide. A load is tied to the context's lifecycle, so the context must
 * belong to a living activity (or be the application).
 */
object ImageHelper {

    fun showImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Glide plays animated GIFs by itself; caching the source data keeps it from re-encoding every
     * frame. A still image loads here as well.
     */
    fun showGifImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView)
    }

    fun showImageCircle(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }
}
