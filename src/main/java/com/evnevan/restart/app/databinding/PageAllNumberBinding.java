/*
 * Connects the page_all_number view tree to typed fields. Both inflate overloads inflate the
 * layout detached and attach it only when attachToParent is true, then pass the root to bind. bind
 * looks up the ten required children in a fixed order and returns a binding over the
 * CoordinatorLayout root. If any child is absent, it throws an exception naming the first id it
 * could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

/**
 * Binding for the page_all_number layout: the numbers sheet (ll_bottom) with its sort menu, the
 * "only on market" toggle and the list, below an empty area (v_empty) that closes it. All ten are
 * required.
 */
public final class PageAllNumberBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOnlyMarker;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llShowFilter;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  /**
   * Private: bind is the only caller, and it passes only views it has already found, so each field
   * is non-null for the binding's lifetime.
   */
  private PageAllNumberBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOnlyMarker, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llShowFilter, @NonNull LinearLayout llTop,
      @NonNull MyRefreshLayout mRefresh, @NonNull RecyclerView rvFilter, @NonNull TextView tvFilter,
      @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOnlyMarker = ivOnlyMarker;
    this.llBottom = llBottom;
    this.llShowFilter = llShowFilter;
    this.llTop = llTop;
    this.mRefresh = mRefresh;
    this.rvFilter = rvFilter;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageAllNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageAllNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent lends LayoutParams only, and the addView below
    // attaches, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.page_all_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageAllNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, if rv_filter and
    // v_empty are both absent, the checks stop at rv_filter, the seventh lookup, and v_empty is
    // never reached.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_only_marker;
      ImageView ivOnlyMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyMarker == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_show_filter;
      LinearLayout llShowFilter = ViewBindings.findChildViewById(rootView, id);
      if (llShowFilter == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.m_refresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vEmpty is typed as a plain View, so a view of any class with this id satisfies the check.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so changing the layout's root type ends in a
      // ClassCastException here.
      return new PageAllNumberBinding((CoordinatorLayout) rootView, ivClose, ivOnlyMarker, llBottom,
          llShowFilter, llTop, mRefresh, rvFilter, tvFilter, tvTitle, vEmpty);
    }
    // getResourceName turns the integer id into its full name, for example <package>:id/ll_top,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
