/*
 * Lays out every adapter item in one pass in onLayoutChildren and records the total content
 * height; scrollVerticallyBy then moves the attached views within 0 to contentHeight minus the
 * view height. scrollY is shared by both: layout subtracts it from each top, so a relayout keeps
 * the current scroll position.
 */
package com.evnevan.restart.app.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout for RecyclerView: items are placed left to right at their own size and wrap to a new
 * line when the width runs out (search-history chips). All items are laid out; the list scrolls
 * vertically when it is taller than the view.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views go to scrap first, because each layout adds every item again from position 0.
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            scrollY = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wrap only when the item overflows and the line already holds something, so an item
            // wider than the row gets a line of its own; e.g. with right 300, x 250 and w 80 the
            // item wraps, but at x == left a 400-wide item stays.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - scrollY,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin - scrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        // Keep the offset valid when the list got shorter.
        int maxScroll = Math.max(0, contentHeight - getHeight());
        // If the list shrank, e.g. scrollY 500 and maxScroll 200, the children move down by 300
        // and scrollY becomes 200.
        if (scrollY > maxScroll) {
            offsetChildrenVertical(scrollY - maxScroll);
            scrollY = maxScroll;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, contentHeight - getHeight());
        // Clamps so scrollY stays in 0..maxScroll: at scrollY 100 and maxScroll 150, dy 80 gives
        // 50 and dy -200 gives -100.
        int consumed = Math.max(-scrollY, Math.min(dy, maxScroll - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
