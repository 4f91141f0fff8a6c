/*
 * Binds the page_pay_rresult layout, giving a ConstraintLayout root and five children: one
 * LinearLayout, three TextViews and one plain View. Either inflate overload inflates the layout
 * and then calls bind. bind looks the children up in declared order and throws a
 * NullPointerException naming the first absent id, so a returned binding holds no null view.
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

public final class PagePayRresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvOrderid;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every child has been found, so none of the arguments is null.
   */
  private PagePayRresultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull TextView tvLook, @NonNull TextView tvOrderid, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvLook = tvLook;
    this.tvOrderid = tvOrderid;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePayRresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePayRresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.page_pay_rresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePayRresultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_orderid;
      TextView tvOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderid == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // vLine is looked up as a plain View, so any view class under v_line satisfies it; only its
      // absence fails.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, and it is reached only after all five
      // lookups succeed.
      return new PagePayRresultBinding((ConstraintLayout) rootView, llInfo, tvLook, tvOrderid,
          tvTime, vLine);
    }
    // Resolves the failing id to a name ending in :id/ followed by its entry, such as :id/tv_time,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
