/*
 * Binds the page_order layout to thirteen typed child references plus its ConstraintLayout root.
 * Both inflate overloads inflate the layout and defer to bind, which checks each id in turn. It
 * either constructs the object or throws a NullPointerException naming the first id it could not
 * find. The child types include ImageView, LinearLayout, TextView, plain View and the app's
 * MyRefreshLayout, and each lookup is typed by the field it fills.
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

/**
 * Instances come only from bind, so every public field below is non-null for the binding's
 * lifetime.
 */
public final class PageOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Typed as MyRefreshLayout, so the view with id mRefresh in the layout must be that class or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvBlind;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCompose;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  private PageOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTab, @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvBlind,
      @NonNull TextView tvCollection, @NonNull TextView tvCompose, @NonNull TextView tvEmpty,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull View v1,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.mRefresh = mRefresh;
    this.tvBlind = tvBlind;
    this.tvCollection = tvCollection;
    this.tvCompose = tvCompose;
    this.tvEmpty = tvEmpty;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own ConstraintLayout root,
    // not parent. Attaching happens on the next lines, and attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.page_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is checked in this order, and id keeps the value of the current lookup so a break
      // reports the right one.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The id mRefresh has no underscore, so the field name is the same as the id.
      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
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

      id = R.id.tv_compose;
      TextView tvCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvCompose == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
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

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, and the cast requires a
      // ConstraintLayout root, or a ClassCastException follows.
      return new PageOrderBinding((ConstraintLayout) rootView, ivBack, llTab, mRefresh, tvBlind,
          tvCollection, tvCompose, tvEmpty, tvLeft, tvRight, tvTitle, v1, v2, v3);
    }
    // Turns the failing numeric id into its package:type/entry name, ending for example in
    // :id/tv_empty, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
