/*
 * Binds the views of the page_mine layout to typed final fields, so callers need no lookups of
 * their own. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also be called on a view that is already inflated. bind looks up the required children in a
 * fixed order and builds the binding only when every one is found; otherwise it throws, naming the
 * first id that is absent. The constructor is private, so these static methods are the only way to
 * get an instance.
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
import com.evnevan.restart.app.widget.BottomRoundView;

public final class PageMineBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the inflated root to ConstraintLayout
   * before it reaches here, so the root's type is checked once, at bind time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed BottomRoundView despite its iv prefix. bind fills it from the iv_wallet id, so that
   * layout entry must be a BottomRoundView or a subclass, or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final BottomRoundView ivWallet;

  @NonNull
  public final LinearLayout llExtra1;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final BottomRoundView vBg;

  /**
   * Only stores references; all null checks happen in bind, which calls this only after every
   * lookup succeeds.
   */
  private PageMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivSetting, @NonNull BottomRoundView ivWallet,
      @NonNull LinearLayout llExtra1, @NonNull TextView tvActivity, @NonNull TextView tvChain,
      @NonNull TextView tvGive, @NonNull TextView tvId, @NonNull TextView tvJoin,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvOrder, @NonNull TextView tvSell, @NonNull TextView tvShare,
      @NonNull TextView tvWallet, @NonNull BottomRoundView vBg) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.ivWallet = ivWallet;
    this.llExtra1 = llExtra1;
    this.tvActivity = tvActivity;
    this.tvChain = tvChain;
    this.tvGive = tvGive;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvOrder = tvOrder;
    this.tvSell = tvSell;
    this.tvShare = tvShare;
    this.tvWallet = tvWallet;
    this.vBg = vBg;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from any container.
   */
  @NonNull
  public static PageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than parent, which is
    // the view bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.page_mine, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup skip the return with break, leaving id set to the
    // id that failed; the return is reached only when all 17 lookups find a view.
    missingId: {
      id = R.id.ivHeader;
      // The generic result is cast to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException rather than being reported as missing.
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      BottomRoundView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.ll_extra_1;
      LinearLayout llExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (llExtra1 == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvSell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.v_bg;
      BottomRoundView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new PageMineBinding((ConstraintLayout) rootView, ivHeader, ivSetting, ivWallet,
          llExtra1, tvActivity, tvChain, tvGive, tvId, tvJoin, tvMoney, tvName, tvOpen, tvOrder,
          tvSell, tvShare, tvWallet, vBg);
    }
    // getResourceName yields the package:type/entry form, so if tvMoney is the first absent view,
    // the message ends with id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
