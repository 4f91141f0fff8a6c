/*
 * Collects typed references to the eighteen child views of the dialog_give layout: two
 * AppCompatEditTexts, two ImageViews, three LinearLayouts, a nested ConstraintLayout and ten
 * TextViews, plus the ConstraintLayout root. The inflate overloads inflate that layout and pass
 * the root to bind, the only caller of the private constructor. bind looks up each view by id, in
 * field order, and returns a binding only when all are present; otherwise it throws, naming the
 * first id it could not find. After construction the fields never change, so holders of a binding
 * can read them without null checks.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class DialogGiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llNoTimes;

  @NonNull
  public final LinearLayout llShowUser;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView. It must be a descendant,
   * since the lookup in bind does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvDis1;

  @NonNull
  public final TextView tvDis2;

  @NonNull
  public final TextView tvErrTip;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGiveId;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvSure;

  /**
   * Private constructor; reached only from bind once all eighteen views are non-null.
   */
  private DialogGiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etId,
      @NonNull AppCompatEditText etPhone, @NonNull ImageView ivClose, @NonNull ImageView ivUser,
      @NonNull LinearLayout llError, @NonNull LinearLayout llNoTimes,
      @NonNull LinearLayout llShowUser, @NonNull ConstraintLayout llTop, @NonNull TextView tvCancel,
      @NonNull TextView tvCancel2, @NonNull TextView tvDis1, @NonNull TextView tvDis2,
      @NonNull TextView tvErrTip, @NonNull TextView tvError, @NonNull TextView tvGive,
      @NonNull TextView tvGiveId, @NonNull TextView tvHash, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etId = etId;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivUser = ivUser;
    this.llError = llError;
    this.llNoTimes = llNoTimes;
    this.llShowUser = llShowUser;
    this.llTop = llTop;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvDis1 = tvDis1;
    this.tvDis2 = tvDis2;
    this.tvErrTip = tvErrTip;
    this.tvError = tvError;
    this.tvGive = tvGive;
    this.tvGiveId = tvGiveId;
    this.tvHash = tvHash;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received as rootView, cast once at construction.
    return rootView;
  }

  @NonNull
  public static DialogGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when attachToParent is true.
    // With true, the inflater would hand back parent, and bind would look for these ids in the
    // wrong place.
    View root = inflater.inflate(R.layout.dialog_give, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Eighteen lookups share one exit: any break jumps past the return to the throw, carrying the
    // id set just before it.
    missingId: {
      id = R.id.et_id;
      // A view with id et_id of a class other than AppCompatEditText fails here with
      // ClassCastException, since the generic result is cast on assignment.
      AppCompatEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_no_times;
      LinearLayout llNoTimes = ViewBindings.findChildViewById(rootView, id);
      if (llNoTimes == null) {
        break missingId;
      }

      id = R.id.ll_show_user;
      LinearLayout llShowUser = ViewBindings.findChildViewById(rootView, id);
      if (llShowUser == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_2;
      TextView tvCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_dis_1;
      TextView tvDis1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDis1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_2;
      TextView tvDis2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDis2 == null) {
        break missingId;
      }

      id = R.id.tv_err_tip;
      TextView tvErrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTip == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_give_id;
      TextView tvGiveId = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveId == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the layout's root
      // element has another class.
      return new DialogGiveBinding((ConstraintLayout) rootView, etId, etPhone, ivClose, ivUser,
          llError, llNoTimes, llShowUser, llTop, tvCancel, tvCancel2, tvDis1, tvDis2, tvErrTip,
          tvError, tvGive, tvGiveId, tvHash, tvSure);
    }
    // Worked case: with tv_error missing and every earlier view present, id equals R.id.tv_error
    // and the message ends in id/tv_error. If ll_error is missing too, only ll_error is named,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
