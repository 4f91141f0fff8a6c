/*
 * Connects the dialog_circulation view tree to typed fields. Either inflate overload inflates the
 * layout without attaching it, adds the root to the parent only when asked, and hands it to bind.
 * bind finds each required child in turn and either builds the binding or throws, naming the first
 * id it did not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

/**
 * Binding for the dialog_circulation layout: title, close button and the record list. All three
 * are required.
 */
public final class DialogCirculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind and all its fields are non-null.
   */
  private DialogCirculationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRefresh = mRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCirculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only lends its LayoutParams; attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_circulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCirculationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break leaves id holding the view that was not found. Only a complete set of views reaches
    // the return inside the block.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the root's descendants but never matches the root itself.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.m_refresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCirculationBinding((LinearLayout) rootView, ivClose, mRefresh, tvTitle);
    }
    // getResourceName yields the full name, such as <package>:id/m_refresh when the refresh layout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
