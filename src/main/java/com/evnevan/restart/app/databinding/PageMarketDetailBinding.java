/*
 * Binds the page_market_detail layout, rooted in a LinearLayout, to twenty-nine typed child-view
 * fields: five ImageViews, eight LinearLayouts and sixteen TextViews. Callers go through inflate
 * or bind. Both end in bind, which checks each id in sequence before the private constructor
 * receives the views. The object is built only when every listed view exists, so every field is
 * non-null for its whole life. The first lookup that comes back empty stops the process and raises
 * an exception carrying that view's resource name.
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

public final class PageMarketDetailBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that class; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  /**
   * The eight LinearLayout fields are containers in the layout; bind requires each of them, like
   * every other field, to be present.
   */
  @NonNull
  public final LinearLayout llAuthorInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBy;

  @NonNull
  public final LinearLayout llCirculationInfo;

  @NonNull
  public final LinearLayout llCollectionDesc;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOwnerInfo;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The sixteen TextView fields share one type, so the compiler cannot catch a view bound to the
   * wrong field. Only the order of arguments in bind's constructor call keeps each name matched to
   * its id.
   */
  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBy;

  @NonNull
  public final TextView tvCircularNum;

  @NonNull
  public final TextView tvCollectionDesc;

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

  /**
   * Thirty parameters, the root first and then the fields in alphabetical groups by type. Every
   * argument must already be non-null, which bind ensures. Fields are assigned once here and never
   * reassigned.
   */
  private PageMarketDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull LinearLayout llAuthorInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBy,
      @NonNull LinearLayout llCirculationInfo, @NonNull LinearLayout llCollectionDesc,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOwnerInfo,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAllNumber, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorDesc, @NonNull TextView tvBrandName, @NonNull TextView tvBy,
      @NonNull TextView tvCircularNum, @NonNull TextView tvCollectionDesc, @NonNull TextView tvIssue,
      @NonNull TextView tvIssueTime, @NonNull TextView tvLimitNum,
      @NonNull TextView tvLookCirculation, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvNumber, @NonNull TextView tvOwnerName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llAuthorInfo = llAuthorInfo;
    this.llBottom = llBottom;
    this.llBy = llBy;
    this.llCirculationInfo = llCirculationInfo;
    this.llCollectionDesc = llCollectionDesc;
    this.llInfo = llInfo;
    this.llOwnerInfo = llOwnerInfo;
    this.llTitle = llTitle;
    this.tvAllNumber = tvAllNumber;
    this.tvAuthor = tvAuthor;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvBrandName = tvBrandName;
    this.tvBy = tvBy;
    this.tvCircularNum = tvCircularNum;
    this.tvCollectionDesc = tvCollectionDesc;
    this.tvIssue = tvIssue;
    this.tvIssueTime = tvIssueTime;
    this.tvLimitNum = tvLimitNum;
    this.tvLookCirculation = tvLookCirculation;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNumber = tvNumber;
    this.tvOwnerName = tvOwnerName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so the root is inflated detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose: with attach false LayoutInflater returns the new root itself,
    // and a non-null parent still shapes its layout params. Attachment then happens explicitly on
    // the next lines.
    View root = inflater.inflate(R.layout.page_market_detail, parent, false);
    // If attachToParent is true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a lookup failure leaves the inflated root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static PageMarketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this labeled block, jumping over the constructor call
    // to the throw. id is updated before each lookup, so it always names the lookup that failed.
    // For example, if the first five ImageViews resolve but ll_author_info is absent, the throw
    // reports ll_author_info and no later id is checked.
    missingId: {
      id = R.id.iv_author;
      // The search runs over the views beneath rootView. The generic result is assigned to
      // ImageView here, so a different view class under iv_author throws ClassCastException before
      // the null check.
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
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

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_author_info;
      // The lookups switch to LinearLayout here; the same typed-assignment rule applies to each
      // container id.
      LinearLayout llAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_by;
      LinearLayout llBy = ViewBindings.findChildViewById(rootView, id);
      if (llBy == null) {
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

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.tv_all_number;
      // The TextView lookups start here. A non-text view placed under any of these ids fails the
      // assignment rather than yielding null.
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_author_desc;
      TextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_by;
      TextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tv_circular_num;
      TextView tvCircularNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircularNum == null) {
        break missingId;
      }

      id = R.id.tv_collection_desc;
      TextView tvCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_issue_time;
      TextView tvIssueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueTime == null) {
        break missingId;
      }

      id = R.id.tv_limit_num;
      TextView tvLimitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitNum == null) {
        break missingId;
      }

      id = R.id.tv_look_circulation;
      TextView tvLookCirculation = ViewBindings.findChildViewById(rootView, id);
      if (tvLookCirculation == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after all twenty-nine lookups
      // have passed. The argument order here must match the constructor's parameter order exactly.
      return new PageMarketDetailBinding((LinearLayout) rootView, ivAuthor, ivBack, ivHome, ivPic,
          ivShare, llAuthorInfo, llBottom, llBy, llCirculationInfo, llCollectionDesc, llInfo,
          llOwnerInfo, llTitle, tvAllNumber, tvAuthor, tvAuthorDesc, tvBrandName, tvBy,
          tvCircularNum, tvCollectionDesc, tvIssue, tvIssueTime, tvLimitNum, tvLookCirculation,
          tvName, tvNo, tvNumber, tvOwnerName, tvPrice);
    }
    // Reached only through a break. getResourceName maps the stored id to a name ending in id/
    // plus the entry, so the message names the exact view, for example id/ll_author_info in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
