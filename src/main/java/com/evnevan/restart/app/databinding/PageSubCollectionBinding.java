/*
 * Holds typed references to the views of the page_sub_collection layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up every required child by id and throws at the first one not found; otherwise it
 * passes them all to the private constructor. The resulting object never changes: each field is
 * set once, and getRoot returns the LinearLayout that was bound.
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
 * Instances come only from bind, so every public view field is non-null whenever a caller holds
 * one.
 */
public final class PageSubCollectionBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the supplied
   * root to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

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
  public final LinearLayout llTitle;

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
  public final TextView tvPrice;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private PageSubCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivBack, @NonNull ImageView ivPic, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAuthorInfo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBy, @NonNull LinearLayout llCirculationInfo,
      @NonNull LinearLayout llCollectionDesc, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAllNumber, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorDesc, @NonNull TextView tvBrandName, @NonNull TextView tvBy,
      @NonNull TextView tvCircularNum, @NonNull TextView tvCollectionDesc,
      @NonNull TextView tvIssue, @NonNull TextView tvIssueTime, @NonNull TextView tvLimitNum,
      @NonNull TextView tvLookCirculation, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llAuthorInfo = llAuthorInfo;
    this.llBottom = llBottom;
    this.llBy = llBy;
    this.llCirculationInfo = llCirculationInfo;
    this.llCollectionDesc = llCollectionDesc;
    this.llInfo = llInfo;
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
    this.tvPrice = tvPrice;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSubCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSubCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout parameters. If
    // inflate attached the view itself it would return the parent, and bind would then receive the
    // parent instead of the inflated root; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.page_sub_collection, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * The checks run in a fixed order, and that order decides which id is reported when several
   * views are missing. Example: with iv_author found but iv_back absent, the block is left while
   * id holds R.id.iv_back, so the message names iv_back even if later views are missing too.
   */
  @NonNull
  public static PageSubCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_author;
      // findChildViewById returns null rather than throwing when no view has the id, which is what
      // each break check relies on.
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_number;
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast comes last, so a missing child
      // is reported before a non-LinearLayout root would fail.
      return new PageSubCollectionBinding((LinearLayout) rootView, ivAuthor, ivBack, ivPic, ivShare,
          llAuthorInfo, llBottom, llBy, llCirculationInfo, llCollectionDesc, llInfo, llTitle,
          tvAllNumber, tvAuthor, tvAuthorDesc, tvBrandName, tvBy, tvCircularNum, tvCollectionDesc,
          tvIssue, tvIssueTime, tvLimitNum, tvLookCirculation, tvName, tvNo, tvPrice);
    }
    // Reachable only through a break, so id holds the id that failed; getResourceName turns it
    // into the full resource name, such as one ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by an exception instead of a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
