/*
 * Gives typed access to the dialog_filter layout: a ConstraintLayout root and fifteen child views,
 * namely three ImageViews, a NestedScrollView, three RecyclerViews, five TextViews and three plain
 * Views. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id, in the same order as the fields, and builds the binding only once all fifteen are
 * found. The first missing id stops the search and is reported by name, so callers can rely on
 * every public field being set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen2;

  @NonNull
  public final ImageView ivOpen3;

  /**
   * Declared as NestedScrollView, so bind throws ClassCastException if the view with id ll_bottom
   * is any other class.
   */
  @NonNull
  public final NestedScrollView llBottom;

  /**
   * This class assigns no adapter or layout manager to rv1, rv2 or rv3; any such setup happens in
   * the caller after binding.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private; every argument arrives from bind already checked against null.
   */
  private DialogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOpen2, @NonNull ImageView ivOpen3, @NonNull NestedScrollView llBottom,
      @NonNull RecyclerView rv1, @NonNull RecyclerView rv2, @NonNull RecyclerView rv3,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOpen2 = ivOpen2;
    this.ivOpen3 = ivOpen3;
    this.llBottom = llBottom;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent, so the inflater returns the layout's
    // own root. A non-null parent still lets the root keep its layout_* attributes.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break leaves this labeled block early and falls through to the exception; only the
    // final return avoids it.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches under rootView's children, not rootView itself. If rootView is
      // not a ViewGroup, every lookup returns null and iv_close is the id reported.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open_2;
      ImageView ivOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen2 == null) {
        break missingId;
      }

      id = R.id.iv_open_3;
      ImageView ivOpen3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      NestedScrollView llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogFilterBinding((ConstraintLayout) rootView, ivClose, ivOpen2, ivOpen3,
          llBottom, rv1, rv2, rv3, tvReset, tvSure, tvTitle1, tvTitle2, tvTitle3, vLine, vLine2,
          vLine3);
    }
    // id still holds the lookup that failed. For example, if rv_2 is absent while rv_1 was found,
    // the message ends with id/rv_2, and later views such as tv_reset are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
