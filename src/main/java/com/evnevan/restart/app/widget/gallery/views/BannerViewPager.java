/*
 * Drives a ViewPager over a list of image urls with its own adapter, a row of point ImageViews and
 * a main-thread Handler timer. The add* setters only store values; finishConfig applies them all
 * at once (margins, padding, transformer, a new adapter, the start page, the points and the
 * timer), so a setting given after finishConfig shows only at the next finishConfig. Pager
 * positions run over urls.size() * LOOP and map back to a url by position modulo the list size,
 * which the points and the click callback both use. The timer runs only while attached, with more
 * than one url and a positive seconds value, and pauses while a finger drags.
 */
package com.evnevan.restart.app.widget.gallery.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.business.helper.ImageHelper;
import com.evnevan.restart.app.frame.tools.DensityUtils;
import com.evnevan.restart.app.widget.RoundImageView;
import com.evnevan.restart.app.widget.gallery.transformer.ZoomPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel (banner_view_layout, one banner_img_layout per page): a ViewPager over the given
 * image urls that loops, advances on a timer and shows a row of points for the current page. Configure with initBanner and the add* calls (sizes in dp),
 * then finishConfig; it may be configured again when new data arrives.
 */
public class BannerViewPager extends FrameLayout {

    public interface OnBannerListener {
        /** position is the index in the url list. */
        void onBannerClick(int position);
    }

    /** Pages per url, so the pager can be swiped in either direction for a long time. */
    private static final int LOOP = 1000;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private boolean isGallery;
    private int pageMargin;
    private int sideMargin;
    private int pointMargin;
    private int pointBottom;
    /** dp, as RoundImageView.setRadius takes it. */
    private int roundCorners;
    private int timerSeconds;
    private OnBannerListener listener;

    /**
     * Re-posts itself through startTimer, which checks the url count and attachment again each
     * time.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            startTimer();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.banner_view_layout, this, true);
        viewPager = findViewById(R.id.viewPager);
        pointLayout = findViewById(R.id.lineIndicator);
        // The side pages of a gallery are drawn in the pager's padding.
        viewPager.setClipToPadding(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pager holds the timer; it restarts once the pager settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopTimer();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startTimer();
                }
            }
        });
    }

    /** isGallery shows the neighbouring pages beside the current one, scaled down. */
    public BannerViewPager initBanner(List<String> urls, boolean isGallery) {
        // The urls are copied into the view's own list, so later changes to the caller's list do
        // not reach the adapter; finishConfig must run for new urls to show.
        this.urls.clear();
        this.urls.addAll(urls);
        this.isGallery = isGallery;
        return this;
    }

    /**
     * pageMargin is the gap between pages (negative overlaps them), sideMargin the inset of the
     * current page.
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        // Values come in dp and are turned into px here, as addPointMargin and addPointBottom do.
        this.pageMargin = dp(pageMargin);
        this.sideMargin = dp(sideMargin);
        return this;
    }

    public BannerViewPager addPointMargin(int margin) {
        pointMargin = dp(margin);
        return this;
    }

    /**
     * Zero or less leaves auto-scroll off (see startTimer).
     */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addPointBottom(int bottom) {
        pointBottom = dp(bottom);
        return this;
    }

    /**
     * Zero or less leaves RoundImageView's own radius untouched.
     */
    public BannerViewPager addRoundCorners(int radius) {
        roundCorners = radius;
        return this;
    }

    public BannerViewPager finishConfig() {
        // Stopped first so a timer from an earlier configuration does not fire on the new adapter;
        // startTimer at the end posts it again.
        stopTimer();
        viewPager.setPageMargin(pageMargin);
        // Equal side padding narrows the current page by sideMargin on each side;
        // setClipToPadding(false) lets the neighbours show there.
        viewPager.setPadding(sideMargin, 0, sideMargin, 0);
        // Passing null removes a transformer set by an earlier gallery configuration.
        viewPager.setPageTransformer(false, isGallery ? new ZoomPageTransformer() : null);
        viewPager.setAdapter(new BannerAdapter());
        int count = viewPager.getAdapter().getCount();
        // Start in the middle, on the first url.
        int start = urls.size() > 1 ? count / 2 - (count / 2) % urls.size() : 0;
        // With LOOP even, count / 2 is size * 500, already a multiple of the size; e.g. 3 urls
        // give count 3000 and start 1500, and 1500 % 3 = 0 is the first url. A single url or none
        // gives start 0.
        viewPager.setCurrentItem(start, false);
        initPoints();
        updatePoints(start);
        startTimer();
        return this;
    }

    public BannerViewPager addBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    private void initPoints() {
        pointLayout.removeAllViews();
        ((LayoutParams) pointLayout.getLayoutParams()).bottomMargin = pointBottom;
        pointLayout.requestLayout();
        // With one url or none no points are added, but the bottom margin above is still applied.
        if (urls.size() <= 1) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Half the margin on each side puts pointMargin between neighbours; an odd value loses
            // a pixel, e.g. 9 px gives 4 + 4.
            lp.leftMargin = pointMargin / 2;
            lp.rightMargin = pointMargin / 2;
            pointLayout.addView(point, lp);
        }
    }

    private void updatePoints(int position) {
        // Returns before the modulo below, which would throw ArithmeticException on an empty list.
        if (urls.isEmpty()) {
            return;
        }
        // E.g. position 1501 with 3 urls lights point 1; with one url there are no points and the
        // loop does nothing.
        int current = position % urls.size();
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            ((ImageView) pointLayout.getChildAt(i)).setImageResource(
                    i == current ? R.mipmap.ic_banner_point_press : R.mipmap.ic_banner_point);
        }
    }

    private void startTimer() {
        // Removing first keeps at most one pending scroll, however often startTimer is reached
        // from the timer, the idle state, attach or finishConfig.
        handler.removeCallbacks(autoScroll);
        if (timerSeconds > 0 && urls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoScroll, timerSeconds * 1000L);
        }
    }

    private void stopTimer() {
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so nothing is posted while detached; onAttachedToWindow starts it
        // again when the view returns.
        stopTimer();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return DensityUtils.dip2px(getContext(), value);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A single url gives one page with no looping, and an empty list gives no pages.
            return urls.size() > 1 ? urls.size() * LOOP : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The index is fixed when the page is made, so a click reports the position in the url
            // list and not the pager position.
            final int index = position % urls.size();
            // Pages are not reused: each instantiation inflates a new view, and destroyItem
            // removes it from the pager.
            View item = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.banner_img_layout, container, false);
            RoundImageView image = item.findViewById(R.id.img);
            if (roundCorners > 0) {
                image.setRadius(roundCorners);
            }
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(index);
                }
            });
            ImageHelper.INSTANCE.showImage(container.getContext(), urls.get(index), image);
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
