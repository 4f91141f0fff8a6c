/*
 * Wraps the view tree inflated from the page_put_market layout, keeping its LinearLayout root and
 * eighteen children: one AppCompatEditText, three ImageViews, three LinearLayouts and eleven
 * TextViews. Both inflate overloads end in bind. bind looks up every child by id in a fixed order
 * and passes them all to the private constructor, so a binding exists only when every child was
 * found. getRoot returns the same root object that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class PagePutMarketBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSellPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvByPrice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFuelFee;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPut;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the one way to get an instance. It stores each view without checking,
   * relying on bind to have already rejected nulls.
   */
  private PagePutMarketBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSellPrice, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull ImageView ivPic, @NonNull LinearLayout llExtra,
      @NonNull LinearLayout llPriceInfo, @NonNull LinearLayout llTitle, @NonNull TextView tvAgree,
      @NonNull TextView tvByPrice, @NonNull TextView tvCancel, @NonNull TextView tvFuelFee,
      @NonNull TextView tvGetMoney, @NonNull TextView tvLicense, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPut, @NonNull TextView tvServiceFee,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etSellPrice = etSellPrice;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivPic = ivPic;
    this.llExtra = llExtra;
    this.llPriceInfo = llPriceInfo;
    this.llTitle = llTitle;
    this.tvAgree = tvAgree;
    this.tvByPrice = tvByPrice;
    this.tvCancel = tvCancel;
    this.tvFuelFee = tvFuelFee;
    this.tvGetMoney = tvGetMoney;
    this.tvLicense = tvLicense;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPut = tvPut;
    this.tvServiceFee = tvServiceFee;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePutMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container against which to build the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePutMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout parameters that fit it.
    // Attaching is declined here and done by hand below, so the inflater returns the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.page_put_market, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePutMarketBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Worked case: if et_sell_price resolves but iv_back does not, the block exits with id equal
    // to R.id.iv_back, and the seventeen later lookups never run. Only the first absent child in
    // this order is reported, even when several are missing.
    missingId: {
      id = R.id.et_sell_price;
      AppCompatEditText etSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSellPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayout llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_price_info;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_by_price;
      TextView tvByPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvByPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_fee;
      TextView tvFuelFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFee == null) {
        break missingId;
      }

      id = R.id.tv_get_money;
      TextView tvGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMoney == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_put;
      TextView tvPut = ViewBindings.findChildViewById(rootView, id);
      if (tvPut == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views. The cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new PagePutMarketBinding((LinearLayout) rootView, etSellPrice, ivBack, ivHome, ivPic,
          llExtra, llPriceInfo, llTitle, tvAgree, tvByPrice, tvCancel, tvFuelFee, tvGetMoney,
          tvLicense, tvName, tvNumber, tvPut, tvServiceFee, tvTips);
    }
    // id is assigned before every break, so it names exactly the lookup that failed.
    // getResourceName turns that integer into its package:type/entry name, for example ending in
    // id/iv_back, so the message points at the layout element and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising NullPointerException here keeps the non-null contract on every field instead of
    // letting a null reach the constructor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
