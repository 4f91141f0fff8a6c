/*
 * Clips the image to a shape whose top and sides stay square while the bottom edge bows downward
 * in one curve sized by a fixed 30 dp radius. onLayout caches the view size, and onDraw turns it
 * into a clip path applied before the image is drawn.
 */
package com.evnevan.restart.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evnevan.restart.app.frame.tools.DensityUtils;

public class BottomRoundView extends AppCompatImageView {


    /**
     * 圆角大小（px）
     */
    private float mRadius = 0;


    private float width, height;

    public BottomRoundView(Context context) {
        this(context, null);
    }

    public BottomRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Path clipping is not supported on hardware-accelerated canvases below API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mRadius = DensityUtils.dip2px(getContext(), 30f);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width > mRadius && height > mRadius) {
            Path path = new Path();
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width, height - mRadius);
            // Example: with radius 90 px and height 300 px, both sides stop at 210 and the curve's
            // middle dips to 277.5, a quarter radius above the bottom.
            path.quadTo(width / 2, height + mRadius / 2, 0, height - mRadius);
            path.lineTo(0, 0);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
