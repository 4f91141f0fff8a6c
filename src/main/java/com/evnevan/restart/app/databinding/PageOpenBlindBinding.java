/*
 * Binds the page_open_blind layout. bind looks up four children by id, three ImageViews and one
 * TextView, stops at the first missing one with a NullPointerException naming it, and otherwise
 * builds an instance whose root is the layout's ConstraintLayout. Both inflate overloads end in
 * bind, so every instance has all four views non-null.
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

public final class PageOpenBlindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivSky;

  @NonNull
  public final TextView tvOpen;

  private PageOpenBlindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpen, @NonNull ImageView ivSky, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOpen = ivOpen;
    this.ivSky = ivSky;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOpenBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOpenBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the ConstraintLayout root that bind casts while
    // parent still provides its LayoutParams. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.page_open_blind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOpenBlindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declared order, and the error reports only the first id that is absent.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_sky;
      ImageView ivSky = ViewBindings.findChildViewById(rootView, id);
      if (ivSky == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout. Any other root type throws a
      // ClassCastException once all four lookups pass.
      return new PageOpenBlindBinding((ConstraintLayout) rootView, ivBack, ivOpen, ivSky, tvOpen);
    }
    // Converts the failing id into its resource name, ending for example in :id/iv_sky, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
