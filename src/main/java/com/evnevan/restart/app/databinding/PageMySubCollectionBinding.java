/*
 * Binds the page_my_sub_collection layout's ConstraintLayout root and its four required children
 * to final fields. inflate creates the view tree and passes its root to bind. bind finds ivBack,
 * mRefresh, tvStatus and tvTime in that order and either builds the binding or throws, naming the
 * first id not found.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageMySubCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed MyRefreshLayout, so the mRefresh id must resolve to that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private PageMySubCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mRefresh = mRefresh;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMySubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMySubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root for bind; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.page_my_sub_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMySubCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set; for example, a
    // layout lacking tvStatus fails on R.id.tvStatus before tvTime is tried.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PageMySubCollectionBinding((ConstraintLayout) rootView, ivBack, mRefresh, tvStatus,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
