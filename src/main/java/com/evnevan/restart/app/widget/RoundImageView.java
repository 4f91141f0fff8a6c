/*
 * Clips the image to a rounded rectangle, either with one radius for all four corners or with a
 * separate radius per corner. The constructor reads the radii from XML attributes, onLayout caches
 * the view size, and onDraw builds a clip path from straight edges and quadratic corner curves
 * before drawing. setRadius switches to the uniform mode at run time.
 */
package com.evnevan.restart.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.frame.tools.DensityUtils;

public class RoundImageView extends AppCompatImageView {

    /**
     * 圆角大小（px）
     */
    private int radius = 12;

    /**
     * 是否四角使用统一圆角
     */
    private boolean isUniformRadius = false;

    float width, height;


    private float leftTop, rightTop, leftBottom, rightBottom;


    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Attributes are read by raw index, so each index must match its position in
        // R.styleable.roundImage. A positive uniform radius at index 2 takes priority and the four
        // corner values are then not read.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundImage);
            float radiusAll = typedArray.getDimension(2, 0);
            if (radiusAll > 0) {
                isUniformRadius = true;
                radius = (int) radiusAll;
            } else {
                leftTop = typedArray.getDimension(1, 0);
                rightTop = typedArray.getDimension(4, 0);
                leftBottom = typedArray.getDimension(0, 0);
                rightBottom = typedArray.getDimension(3, 0);
            }
            typedArray.recycle();
        }


    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (width > radius && height > radius) {
            Path path = new Path();
            if (isUniformRadius) {
                path.moveTo(radius, 0);
                path.lineTo(width - radius, 0);
                // Each corner is a quadratic curve whose control point is the real corner. With
                // radius 12 and width 100, the top edge ends at x 88 and bends down to (100, 12).
                path.quadTo(width, 0, width, radius);
                path.lineTo(width, height - radius);
                path.quadTo(width, height, width - radius, height);
                path.lineTo(radius, height);
                path.quadTo(0, height, 0, height - radius);
                path.lineTo(0, radius);
                path.quadTo(0, 0, radius, 0);
            } else {
                // A corner value of 0 makes its curve collapse onto the corner point, leaving that
                // corner square.
                path.moveTo(leftTop, 0);
                path.lineTo(width - rightTop, 0);
                path.quadTo(width, 0, width, rightTop);
                path.lineTo(width, height - rightBottom);
                path.quadTo(width, height, width - rightBottom, height);
                path.lineTo(leftBottom, height);
                path.quadTo(0, height, 0, height - leftBottom);
                path.lineTo(0, leftTop);
                path.quadTo(0, 0, leftTop, 0);
            }


            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    /**
     * 设置圆角大小
     */
    public void setRadius(float radius) {
        isUniformRadius = true;
        // Turns uniform mode on for good, so per-corner values from XML stop being used.
        // invalidate then redraws with the new clip.
        this.radius = DensityUtils.dip2px(getContext(), radius);
        invalidate();
    }

}
