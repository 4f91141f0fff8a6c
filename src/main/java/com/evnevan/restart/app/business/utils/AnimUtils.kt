/*
 * Plays a combined spin-and-shrink animation on an image view and optionally reports when it
 * finishes.
 */
package com.evnevan.restart.app.business.utils

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.evnevan.restart.app.business.iml.ResultCallBack

object AnimUtils {

    /**
     *  打开
     */
    fun doAnimOpen(fromView: ImageView, callBack: ResultCallBack?) {
        // Passing true makes both animations share one interpolator. The duration set on the set
        // applies to both children, so they run in step for 3000 ms.
        val animationSet = AnimationSet(true)
        // The view spins from 1080 degrees back to 0, which is three full turns. Animation.RESTART
        // has the value 1, the same as RELATIVE_TO_SELF, so the 0.5 pivots place the centre of
        // rotation and scaling at the middle of the view.
        val rotateAnimation = RotateAnimation(
            1080f,
            0f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            0.5f
        )
        // The view shrinks from full size to 60 percent on both axes around its centre. fillAfter
        // is not set, so the view returns to its normal size when the animation ends.
        val animationScale = ScaleAnimation(
            1.0f,
            0.6f,
            1.0f,
            0.6f,
            Animation.RESTART,
            0.5f,
            Animation.RESTART,
            0.5f
        )
        animationSet.addAnimation(rotateAnimation)
        animationSet.addAnimation(animationScale)
        animationSet.duration = 3000
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            // The callback is optional and fires once, when the whole set ends.
            override fun onAnimationEnd(animation: Animation) {
                if (callBack != null) {
                    callBack.callback()
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
        fromView.startAnimation(animationSet)
    }

}
