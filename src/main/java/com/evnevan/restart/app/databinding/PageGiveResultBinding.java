/*
 * Binds the page_give_result layout to public final fields: a ConstraintLayout root with one
 * LinearLayout, six TextViews and one plain View. inflate builds the tree and passes it to bind.
 * bind can also be called directly on an existing root; it resolves the eight children in order
 * and throws with the resource name of the first one it cannot find.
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

public final class PageGiveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGiveUserId;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vLine;

  /**
   * Private: instances exist only through bind, which passes in the eight children it has already
   * checked.
   */
  private PageGiveResultBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull TextView tvContinue, @NonNull TextView tvGiveUserId, @NonNull TextView tvHome,
      @NonNull TextView tvName, @NonNull TextView tvOrderId, @NonNull TextView tvTime,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.tvContinue = tvContinue;
    this.tvGiveUserId = tvGiveUserId;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent only lends layout params, and
    // attaching happens just below when attachToParent is true.
    View root = inflater.inflate(R.layout.page_give_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGiveResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Because id is set before every search, breaking out carries the failed id to the code after
    // the block. For example, if ll_info through tv_order_id all resolve but tv_time does not, the
    // thrown message names tv_time, and v_line is never looked up.
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_give_user_id;
      TextView tvGiveUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUserId == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws a ClassCastException if the root is not a
      // ConstraintLayout.
      return new PageGiveResultBinding((ConstraintLayout) rootView, llInfo, tvContinue, tvGiveUserId,
          tvHome, tvName, tvOrderId, tvTime, vLine);
    }
    // Turns the failed int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
