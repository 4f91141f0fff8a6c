/*
 * Wraps the page_market layout, whose root is a ConstraintLayout, and exposes its eleven child
 * views as final, non-null fields. The inflate overloads delegate to bind. bind looks up the ids
 * in declaration order and builds the object only once all of them are present. Otherwise it
 * throws NullPointerException naming the first id it could not find.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageMarketBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; its ConstraintLayout type matches the cast applied in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Typed as the app's MyRefreshLayout, so the view with id m_refresh must be that class for bind
   * to succeed.
   */
  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMarketB;

  @NonNull
  public final TextView tvMarketC;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all eleven lookups have returned non-null views. Seven
   * adjacent parameters are TextViews, so argument order alone decides which field gets which
   * view.
   */
  private PageMarketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRight,
      @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvEmpty, @NonNull TextView tvFilter,
      @NonNull TextView tvLeft, @NonNull TextView tvMarketB, @NonNull TextView tvMarketC,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llEmpty = llEmpty;
    this.llRight = llRight;
    this.mRefresh = mRefresh;
    this.tvEmpty = tvEmpty;
    this.tvFilter = tvFilter;
    this.tvLeft = tvLeft;
    this.tvMarketB = tvMarketB;
    this.tvMarketC = tvMarketC;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the resulting root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build matching layout params. Attachment is
    // deferred to addView below so this call returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.page_market, parent, false);
    // A true flag with a null parent fails here, so callers wanting attachment must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMarketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return to the code after this block, leaving id set to the
    // id that failed. For example, if ivSearch and llEmpty are found but ll_right is absent, the
    // lookups stop there and the throw reports ll_right.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.m_refresh;
      // The looked-up view is assigned to MyRefreshLayout, so a view of a different class under
      // m_refresh throws ClassCastException instead of reaching the null check.
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_market_b;
      TextView tvMarketB = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketB == null) {
        break missingId;
      }

      id = R.id.tv_market_c;
      TextView tvMarketC = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketC == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold, even though the lookups
      // themselves accept any View root.
      return new PageMarketBinding((ConstraintLayout) rootView, ivSearch, llEmpty, llRight,
          mRefresh, tvEmpty, tvFilter, tvLeft, tvMarketB, tvMarketC, tvRight, tvTitle);
    }
    // Turns the failing id into its resource name so the message identifies the layout entry
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
