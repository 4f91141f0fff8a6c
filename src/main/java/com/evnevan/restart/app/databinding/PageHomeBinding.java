/*
 * Binds the page_home layout to public final fields: a NestedScrollView root holding a
 * BannerViewPager, a LinearLayout, a MyRefreshLayout and a TextView. The inflate overloads and
 * direct callers all reach bind, which finds the four children in order and throws, naming the
 * first missing one.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;
import com.evnevan.restart.app.widget.gallery.views.BannerViewPager;

public final class PageHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager bvpBanner;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvNoticeTime;

  /**
   * Private; bind supplies it with the four children only once each has been found.
   */
  private PageHomeBinding(@NonNull NestedScrollView rootView, @NonNull BannerViewPager bvpBanner,
      @NonNull LinearLayout llNotice, @NonNull MyRefreshLayout mRefresh,
      @NonNull TextView tvNoticeTime) {
    this.rootView = rootView;
    this.bvpBanner = bvpBanner;
    this.llNotice = llNotice;
    this.mRefresh = mRefresh;
    this.tvNoticeTime = tvNoticeTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below decides attachment; parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.page_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the id currently being searched, so a break hands the failing one to
    // getResourceName. For example, with bvp_banner present and ll_notice absent, the exception
    // names ll_notice, and neither mRefresh nor tv_notice_time is looked up.
    missingId: {
      id = R.id.bvp_banner;
      BannerViewPager bvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvpBanner == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView; any other type fails this cast with a
      // ClassCastException.
      return new PageHomeBinding((NestedScrollView) rootView, bvpBanner, llNotice, mRefresh,
          tvNoticeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
