/*
 * Binds the page_my_sub_blind_detail layout, whose root is a LinearLayout, to 26 typed fields:
 * four ImageViews, seven LinearLayouts and fifteen TextViews. Both inflate overloads inflate the
 * layout without letting the inflater attach it, add it to the parent themselves when asked, and
 * pass the root to bind. bind resolves each child id in field order and stops at the first one
 * that finds nothing, throwing with that id's resource name. Otherwise it hands every view to the
 * private constructor, and getRoot returns the root for the caller to place on screen.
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

public final class PageMySubBlindDetailBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other page bindings here, this root is a
   * LinearLayout; the cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCirculationInfo;

  @NonNull
  public final LinearLayout llCollectionDesc;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llOwnerInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCircularNum;

  @NonNull
  public final TextView tvCollectionDesc;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvIssueTime;

  @NonNull
  public final TextView tvLimitNum;

  @NonNull
  public final TextView tvLookCirculation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  /**
   * Many parameters share the TextView or LinearLayout type, so two arguments swapped in the call
   * at the end of bind would still compile and bind the wrong views; that call's order must match
   * this list.
   */
  private PageMySubBlindDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull ImageView ivPic, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCirculationInfo,
      @NonNull LinearLayout llCollectionDesc, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMy, @NonNull LinearLayout llOwnerInfo, @NonNull LinearLayout llTitle,
      @NonNull TextView tvAllNumber, @NonNull TextView tvBrandName, @NonNull TextView tvCircularNum,
      @NonNull TextView tvCollectionDesc, @NonNull TextView tvGive, @NonNull TextView tvIssue,
      @NonNull TextView tvIssueTime, @NonNull TextView tvLimitNum,
      @NonNull TextView tvLookCirculation, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvNumber, @NonNull TextView tvOwnerName, @NonNull TextView tvPrice,
      @NonNull TextView tvShare) {
    // Fields are final and assigned only here, so a binding keeps the views it was built with for
    // its whole life.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llCirculationInfo = llCirculationInfo;
    this.llCollectionDesc = llCollectionDesc;
    this.llInfo = llInfo;
    this.llMy = llMy;
    this.llOwnerInfo = llOwnerInfo;
    this.llTitle = llTitle;
    this.tvAllNumber = tvAllNumber;
    this.tvBrandName = tvBrandName;
    this.tvCircularNum = tvCircularNum;
    this.tvCollectionDesc = tvCollectionDesc;
    this.tvGive = tvGive;
    this.tvIssue = tvIssue;
    this.tvIssueTime = tvIssueTime;
    this.tvLimitNum = tvLimitNum;
    this.tvLookCirculation = tvLookCirculation;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNumber = tvNumber;
    this.tvOwnerName = tvOwnerName;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
  }

  /**
   * Typed as LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMySubBlindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; the root then carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMySubBlindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.page_my_sub_blind_detail, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMySubBlindDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id first and then breaks out on null, so when control falls out of
    // the block, id names exactly the view that was missing.
    missingId: {
      id = R.id.ivBack;
      // findChildViewById searches beneath rootView, and the result is cast to ImageView on
      // assignment, so a view of another type with this id throws ClassCastException instead of
      // counting as missing.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Ids mix snake_case (iv_share, ll_bottom) and camelCase (ivBack, llInfo); fields use
      // camelCase either way, so the field name does not show which form the id in the layout has.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_circulation_info;
      LinearLayout llCirculationInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCirculationInfo == null) {
        break missingId;
      }

      id = R.id.ll_collection_desc;
      LinearLayout llCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionDesc == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = ViewBindings.findChildViewById(rootView, id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_owner_info;
      LinearLayout llOwnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOwnerInfo == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvAllNumber;
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCircularNum;
      TextView tvCircularNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircularNum == null) {
        break missingId;
      }

      id = R.id.tvCollectionDesc;
      TextView tvCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDesc == null) {
        break missingId;
      }

      // For example, if ivBack through tvCollectionDesc are present but tvGive is not, id is
      // R.id.tvGive at the break, and the message ends with id/tvGive.
      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvIssueTime;
      TextView tvIssueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTime == null) {
        break missingId;
      }

      id = R.id.tvLimitNum;
      TextView tvLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tvLookCirculation;
      TextView tvLookCirculation = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCirculation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last of the 26 lookups; passing it is the only way to reach the return.
      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view handed to bind is not a LinearLayout.
      return new PageMySubBlindDetailBinding((LinearLayout) rootView, ivBack, ivHome, ivPic, ivShare,
          llBottom, llCirculationInfo, llCollectionDesc, llInfo, llMy, llOwnerInfo, llTitle,
          tvAllNumber, tvBrandName, tvCircularNum, tvCollectionDesc, tvGive, tvIssue, tvIssueTime,
          tvLimitNum, tvLookCirculation, tvName, tvNo, tvNumber, tvOwnerName, tvPrice, tvShare);
    }
    // getResourceName turns the integer id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
