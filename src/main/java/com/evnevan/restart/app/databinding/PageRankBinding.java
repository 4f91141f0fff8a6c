/*
 * Binds the page_rank layout, keeping its ConstraintLayout root, a LinearLayout, a MyRefreshLayout
 * and four TextViews, each found by id. Inflation flows through bind, which either returns a
 * binding with every reference set or throws an exception naming the first id it could not find.
 * getRoot hands back the root that bind was given.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRank;

  private PageRankBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mRefresh = mRefresh;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's own layout parameters are not built against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRankBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run as ll_root, m_refresh, tv_count, tv_name, tv_phone, tv_rank. If both tv_name and
    // tv_phone are absent, id holds R.id.tv_name at the break, so only tv_name appears in the
    // message.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.m_refresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // All six children were found. The cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new PageRankBinding((ConstraintLayout) rootView, llRoot, mRefresh, tvCount, tvName,
          tvPhone, tvRank);
    }
    // The id left by the failing step becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
