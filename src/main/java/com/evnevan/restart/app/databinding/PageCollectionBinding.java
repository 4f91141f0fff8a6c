/*
 * Binds the page_collection layout to typed references: a NestedScrollView root holding an image,
 * two linear layouts, two MyRefreshLayout instances, four text views and two plain views. Callers
 * get an instance either through one of the two inflate overloads or by passing an already
 * inflated root to bind. Both paths end in bind, which resolves every child by id and then either
 * builds the binding or throws, naming the first missing id. The fields are final and are set once
 * by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageCollectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final MyRefreshLayout mRefreshBlind;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private PageCollectionBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTab, @NonNull MyRefreshLayout mRefresh,
      @NonNull MyRefreshLayout mRefreshBlind, @NonNull TextView tvBlind,
      @NonNull TextView tvCollection, @NonNull TextView tvEmpty, @NonNull TextView tvHome,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.llEmpty = llEmpty;
    this.llTab = llTab;
    this.mRefresh = mRefresh;
    this.mRefreshBlind = mRefreshBlind;
    this.tvBlind = tvBlind;
    this.tvCollection = tvCollection;
    this.tvEmpty = tvEmpty;
    this.tvHome = tvHome;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only for layout
    // params; attaching is done explicitly below, so the root is already in the parent when bind
    // runs.
    View root = inflater.inflate(R.layout.page_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCollectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup assigns id before searching, so a break leaves id holding the id that failed.
    // For example, with iv_top and ll_empty present but ll_tab absent, id is R.id.ll_tab when
    // control reaches the message below. Lookups run in field order, so when several views are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.mRefresh_blind;
      MyRefreshLayout mRefreshBlind = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshBlind == null) {
        break missingId;
      }

      id = R.id.tv_blind;
      TextView tvBlind = ViewBindings.findChildViewById(rootView, id);
      if (tvBlind == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a NestedScrollView; any other root type fails here
      // with a ClassCastException rather than with the missing-id message.
      return new PageCollectionBinding((NestedScrollView) rootView, ivTop, llEmpty, llTab, mRefresh,
          mRefreshBlind, tvBlind, tvCollection, tvEmpty, tvHome, v1, v2);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/entry,
    // so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
