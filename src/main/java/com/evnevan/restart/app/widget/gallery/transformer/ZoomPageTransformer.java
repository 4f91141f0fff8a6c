/*
 * Scales and fades ViewPager pages by how far they sit from the centre. A page at position 0 is
 * drawn at full size and full alpha. Both values shrink linearly toward MIN_SCALE and MIN_ALPHA as
 * the page moves one page away, and they stay at those minimums beyond that.
 */
package com.evnevan.restart.app.widget.gallery.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.0f;
    /**
     * Defaults to 1, so pages built with the no-argument constructor never fade and only scale.
     */
    private float MIN_ALPHA = 1;

    public ZoomPageTransformer() {
    }

    public ZoomPageTransformer(float alpha) {
        MIN_ALPHA = alpha;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        } else if (position < 1) {
            // Scale goes linearly from 1.0 at position 0 to 0.85 at ±1; for position 0.5, 0.15 *
            // 0.5 + 0.85 gives 0.925.
            float scale = (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position)) + MIN_SCALE;
            if (position > 0) {
                page.setTranslationX(-scale);
            } else if (position < 0) {
                page.setTranslationX(scale);
            }
            page.setScaleY(scale);
            page.setScaleX(scale);
            // Alpha is interpolated the same way up to 1.0; with MIN_ALPHA 0.5 and position -0.5
            // it is 0.5 + 0.5 * 0.5 = 0.75.
            page.setAlpha(MIN_ALPHA + (MAX_SCALE - MIN_ALPHA) * (1 - Math.abs(position)));
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
            page.setAlpha(MIN_ALPHA);
        }
    }
}
