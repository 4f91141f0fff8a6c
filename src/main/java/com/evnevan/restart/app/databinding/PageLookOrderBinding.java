/*
 * Wraps the page_look_order layout so callers get typed, non-null references to its thirteen child
 * views without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves every listed id in a fixed order and only then calls the private constructor. A
 * tree lacking any listed id fails at once with the resource name of the first absent view, and
 * the root must be a ConstraintLayout.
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
import com.evnevan.restart.app.widget.RoundImageView;

public final class PageLookOrderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final TextView tvFuelFee;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null. Most parameters share the type TextView, so swapping two of them still compiles and
   * silently mislabels the fields.
   */
  private PageLookOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivPic, @NonNull TextView tvFuelFee, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvOrderId,
      @NonNull TextView tvPrice, @NonNull TextView tvServiceFee, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvFuelFee = tvFuelFee;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvServiceFee = tvServiceFee;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBottom = vBottom;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLookOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container; the
    // caller must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLookOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater then returns the inflated root itself rather than the parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.page_look_order, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageLookOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block, skips the return, and falls through to the
    // throw. id still holds the id that was just tried. For example, if ivBack, ivPic and
    // tvFuelFee are found but tv_look is not, id equals R.id.tv_look when control leaves the
    // block.
    missingId: {
      id = R.id.iv_back;
      // The search covers the subtree under rootView. The result is assigned to the declared local
      // type, so a view of another class under this id raises ClassCastException rather than
      // returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_fuel_fee;
      TextView tvFuelFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelFee == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout; a root of any other class makes this
      // cast throw after all thirteen lookups have succeeded.
      return new PageLookOrderBinding((ConstraintLayout) rootView, ivBack, ivPic, tvFuelFee, tvLook,
          tvName, tvNo, tvOrderId, tvPrice, tvServiceFee, tvTime, tvTitle, vBg, vBottom);
    }
    // Converts the numeric id into its readable resource name, which ends in id/tv_look in the
    // example above. This keeps the exception message meaningful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
