package com.evnevan.restart.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Hashtable

/**
 * Flow layout: children are placed left to right and wrap to a new line once the running width
 * reaches this view's width. Each child's rectangle is worked out in onMeasure, stored in map
 * keyed by the child view, and applied in onLayout.
 */
class MyLinearLayout : LinearLayout {
    var mLeft: Int = 0
    var mRight: Int = 0
    var mTop: Int = 0
    var mBottom: Int = 0
    var map = Hashtable<Any, Any>()
    // Gap between children on a line, and extra gap between lines.
    var horizontalSpacing = 30
    var verticalSpacing = 0

    constructor(context: Context?, horizontalSpacing: Int, verticalSpacing: Int) : super(context) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LinearLayout.LayoutParams(0, 0)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        mLeft = 0
        mRight = 0
        // The first line starts 5 px down.
        mTop = 5
        mBottom = 0
        if (childCount > 0) {
            var lineWidth = 0
            var lineNum = 0
            // lowest bottom of the children so far; starts at 0, not at mTop
            var lineBottom = 0
            for (i in 0 until childCount) {
                val childView = getChildAt(i)

                val params = childView.layoutParams as LayoutParams

                // Both specs are 0, which means UNSPECIFIED, so each child takes its own preferred
                // size whatever this view's width is.
                childView.measure(0, 0)


                val childWidth = (params.leftMargin + params.rightMargin
                        + childView.measuredWidth)

                val childHeight = childView.measuredHeight
                lineWidth += childWidth
                val position = Position()
                // lineNum holds the index of the first child on the current line, so i - lineNum
                // is how many children come before this one on that line.
                mLeft = getPosition(i - lineNum, i)
                mRight = mLeft + childView.measuredWidth
                // The line's widths with the gaps before this child and both paddings.
                if (lineWidth + horizontalSpacing * (i - lineNum) + paddingLeft + paddingRight > width) {
                    mLeft = paddingLeft
                    mRight = paddingLeft + childView.measuredWidth
                    // The new line starts below the previous line's lowest child by this child's
                    // top margin and the vertical spacing.
                    mTop = lineBottom + params.topMargin + verticalSpacing
                    lineWidth = childWidth
                    lineNum = i
                }
                mBottom = mTop + childHeight + params.bottomMargin
                lineBottom = maxOf(lineBottom, mBottom)
                position.left = mLeft
                // Children are laid out 3 px lower than the top computed above; mBottom is not
                // shifted.
                position.top = mTop + 3
                position.right = mRight
                position.bottom = mBottom
                map.put(childView, position)
            }
            mBottom = lineBottom
        }
        // The height is the lowest child's bottom, or 0 when there are no children.
        setMeasuredDimension(width, mBottom)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                val position = map[childView] as Position?
                if (position != null) {
                    childView.layout(position.left, position.top, position.right, position.bottom)
                }

            }
        }
    }


    /**
     * Left edge = paddingLeft plus each earlier child's width on the line plus horizontalSpacing
     * (30 by default) per child. With padding 10 and widths 50 and 60, the third child starts at
     * 10+50+30+60+30 = 180.
     */
    fun getPosition(lineNum: Int, childNum: Int): Int {
        var width = 0
        if (lineNum > 0) {
            width = (getChildAt(childNum - 1).measuredWidth + horizontalSpacing
                    + getPosition(lineNum - 1, childNum - 1))
        } else {
            width = paddingLeft
        }
        return width
    }

    private class Position {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0
    }


}
