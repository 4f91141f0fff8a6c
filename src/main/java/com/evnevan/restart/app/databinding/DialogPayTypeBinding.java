/*
 * Connects the dialog_pay_type view tree to typed fields for the close button, the two wallet
 * selectors, the pay button and the two recharge hints. inflate inflates the layout detached and
 * adds it to the parent only on request. bind then checks each child in a fixed order and returns
 * a binding only when all six are present; otherwise it throws.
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

/**
 * Binding for the dialog_pay_type layout: the two wallet choices with their recharge hints and the
 * pay button. All six are required.
 */
public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectWallet;

  @NonNull
  public final ImageView ivSelectWalletB;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRechargeB;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field can hold null.
   */
  private DialogPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectWallet, @NonNull ImageView ivSelectWalletB,
      @NonNull TextView tvPay, @NonNull TextView tvRecharge, @NonNull TextView tvRechargeB) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectWallet = ivSelectWallet;
    this.ivSelectWalletB = ivSelectWalletB;
    this.tvPay = tvPay;
    this.tvRecharge = tvRecharge;
    this.tvRechargeB = tvRechargeB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies LayoutParams, and the
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The checks run in field order and stop at the first gap. For example, if both tv_pay and
    // tv_recharge are missing, id ends as tv_pay and only that one is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select_wallet;
      ImageView ivSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWallet == null) {
        break missingId;
      }

      id = R.id.iv_select_wallet_b;
      ImageView ivSelectWalletB = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectWalletB == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_b;
      TextView tvRechargeB = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeB == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with a
      // ClassCastException.
      return new DialogPayTypeBinding((LinearLayout) rootView, ivClose, ivSelectWallet,
          ivSelectWalletB, tvPay, tvRecharge, tvRechargeB);
    }
    // The resource name makes the message readable, for example <package>:id/iv_select_wallet_b
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
