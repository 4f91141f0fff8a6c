/*
 * Holds typed references to the views of the page_web layout, built through inflate or bind. bind
 * looks up each required view, throws naming the first one missing, and otherwise builds a holder
 * whose getRoot returns the LinearLayout root. Two text views are optional, so their fields may be
 * null, while the back button, home button, bar and web view are guaranteed present.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class PageWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llBar;

  /**
   * Null when the bound layout has no view with id tv_1, so callers must check before use.
   */
  @Nullable
  public final TextView tv1;

  /**
   * Null when no view with id tv_2 exists.
   */
  @Nullable
  public final TextView tv2;

  @NonNull
  public final WebView viewWeb;

  private PageWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull LinearLayout llBar, @Nullable TextView tv1,
      @Nullable TextView tv2, @NonNull WebView viewWeb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.llBar = llBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent; attaching is done by addView,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.page_web, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      // tv_1 and tv_2 are optional and may be absent in some layout variants.
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv_1);

      // Neither optional lookup assigns id, so a missing tv_1 or tv_2 never reaches the error
      // path, and id still holds R.id.ll_bar until view_web is checked.
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv_2);

      id = R.id.view_web;
      WebView viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      // tv1 and tv2 may be passed as null here; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PageWebBinding((LinearLayout) rootView, ivBack, ivHome, llBar, tv1, tv2, viewWeb);
    }
    // id is the required view that failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
