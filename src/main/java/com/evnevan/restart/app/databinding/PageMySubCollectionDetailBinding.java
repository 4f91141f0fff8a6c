/*
 * Holds typed references to the views of the page_my_sub_collection_detail layout, so callers
 * reach them without doing their own id lookups. Every instance comes from bind, and both inflate
 * overloads end in bind after inflating the layout. bind looks up 37 child views by id in a fixed
 * order and passes them, with the root cast to LinearLayout, to the private constructor. The first
 * lookup that finds nothing stops the walk and throws a NullPointerException naming that id, so a
 * returned binding never holds a null view. All fields are final, so the references stay fixed for
 * the life of the object.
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
 * Can't be constructed directly. The static bind and inflate methods are the only way to get one,
 * so every field has been checked before construction.
 */
public final class PageMySubCollectionDetailBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, which is typed as
   * LinearLayout rather than plain View, so callers get LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set once in the constructor. Their names follow the
   * layout ids with underscores dropped and the next letter upper-cased: ll_circulation_info
   * becomes llCirculationInfo and tv_copy_1 becomes tvCopy1, while ids already written in camel
   * case, such as ivAuthor, keep their form.
   */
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

  @NonNull
  public final LinearLayout llAuthorInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCirculationInfo;

  @NonNull
  public final LinearLayout llCollectionDesc;

  @NonNull
  public final LinearLayout llCopy;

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
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCircularNum;

  @NonNull
  public final TextView tvCollectionDesc;

  /**
   * tvCopy1 through tvCopy4 come from four separate ids, tv_copy_1 to tv_copy_4. bind checks each
   * one on its own, so the layout must define all four.
   */
  @NonNull
  public final TextView tvCopy1;

  @NonNull
  public final TextView tvCopy2;

  @NonNull
  public final TextView tvCopy3;

  @NonNull
  public final TextView tvCopy4;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvHash;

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
  public final TextView tvOnly;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShare;

  private PageMySubCollectionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthor, @NonNull ImageView ivBack, @NonNull ImageView ivHome,
      @NonNull ImageView ivPic, @NonNull ImageView ivShare, @NonNull LinearLayout llAuthorInfo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCirculationInfo,
      @NonNull LinearLayout llCollectionDesc, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMy, @NonNull LinearLayout llOwnerInfo,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAllNumber, @NonNull TextView tvAuthor,
      @NonNull TextView tvAuthorDesc, @NonNull TextView tvBrandName,
      @NonNull TextView tvCircularNum, @NonNull TextView tvCollectionDesc,
      @NonNull TextView tvCopy1, @NonNull TextView tvCopy2, @NonNull TextView tvCopy3,
      @NonNull TextView tvCopy4, @NonNull TextView tvGive, @NonNull TextView tvHash,
      @NonNull TextView tvIssue, @NonNull TextView tvIssueTime, @NonNull TextView tvLimitNum,
      @NonNull TextView tvLookCirculation, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvNumber, @NonNull TextView tvOnly, @NonNull TextView tvOwnerName,
      @NonNull TextView tvPrice, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.llAuthorInfo = llAuthorInfo;
    this.llBottom = llBottom;
    this.llCirculationInfo = llCirculationInfo;
    this.llCollectionDesc = llCollectionDesc;
    this.llCopy = llCopy;
    this.llInfo = llInfo;
    this.llMy = llMy;
    this.llOwnerInfo = llOwnerInfo;
    this.llTitle = llTitle;
    this.tvAllNumber = tvAllNumber;
    this.tvAuthor = tvAuthor;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvBrandName = tvBrandName;
    this.tvCircularNum = tvCircularNum;
    this.tvCollectionDesc = tvCollectionDesc;
    this.tvCopy1 = tvCopy1;
    this.tvCopy2 = tvCopy2;
    this.tvCopy3 = tvCopy3;
    this.tvCopy4 = tvCopy4;
    this.tvGive = tvGive;
    this.tvHash = tvHash;
    this.tvIssue = tvIssue;
    this.tvIssueTime = tvIssueTime;
    this.tvLimitNum = tvLimitNum;
    this.tvLookCirculation = tvLookCirculation;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNumber = tvNumber;
    this.tvOnly = tvOnly;
    this.tvOwnerName = tvOwnerName;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that was passed to bind rather than doing a fresh lookup, so
    // repeated calls yield the same view.
    return rootView;
  }

  @NonNull
  public static PageMySubCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width, layout_height and other layout_
    // attributes are ignored and the view is left detached. Use the three-argument form when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMySubCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent while forcing attachToRoot to false. The parent still supplies LayoutParams
    // for the root element, but inflate returns the layout's own root instead of the parent, which
    // bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.page_my_sub_collection_detail, parent, false);
    // Attaching happens here, after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the inflated view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks a view against what this layout requires. Every id below must exist beneath rootView,
   * and rootView itself must be a LinearLayout; otherwise a NullPointerException or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static PageMySubCollectionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // Reaching the return inside the block is the only way out without an exception.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both ivAuthor and iv_back
      // were absent, the error would name only ivAuthor, and later misses surface only once the
      // earlier ones are resolved.
      id = R.id.ivAuthor;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. The target type comes from the assignment, so a view of another
      // class under this id fails with a ClassCastException rather than a null.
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

      id = R.id.ll_authorInfo;
      LinearLayout llAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorInfo == null) {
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

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_info;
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

      id = R.id.tv_allNumber;
      TextView tvAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNumber == null) {
        break missingId;
      }

      // tvAuthor and tvAuthorDesc are referenced by ids with no underscore. The R.id constants
      // used here must exist, so renaming an id in the layout means updating the reference here as
      // well.
      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvAuthorDesc;
      TextView tvAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorDesc == null) {
        break missingId;
      }

      id = R.id.tv_brandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_circularNum;
      TextView tvCircularNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircularNum == null) {
        break missingId;
      }

      id = R.id.tv_collectionDesc;
      TextView tvCollectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDesc == null) {
        break missingId;
      }

      id = R.id.tv_copy_1;
      TextView tvCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy1 == null) {
        break missingId;
      }

      id = R.id.tv_copy_2;
      TextView tvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_3;
      TextView tvCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy3 == null) {
        break missingId;
      }

      id = R.id.tv_copy_4;
      TextView tvCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy4 == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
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

      id = R.id.tv_limitNum;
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

      id = R.id.tv_only;
      TextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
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

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A view of another type passed to
      // bind throws a ClassCastException here, after all 37 lookups have already succeeded.
      return new PageMySubCollectionDetailBinding((LinearLayout) rootView, ivAuthor, ivBack, ivHome,
          ivPic, ivShare, llAuthorInfo, llBottom, llCirculationInfo, llCollectionDesc, llCopy,
          llInfo, llMy, llOwnerInfo, llTitle, tvAllNumber, tvAuthor, tvAuthorDesc, tvBrandName,
          tvCircularNum, tvCollectionDesc, tvCopy1, tvCopy2, tvCopy3, tvCopy4, tvGive, tvHash,
          tvIssue, tvIssueTime, tvLimitNum, tvLookCirculation, tvName, tvNo, tvNumber, tvOnly,
          tvOwnerName, tvPrice, tvShare);
    }
    // getResourceName turns the numeric id into package:type/entry form. A missing iv_pic gives a
    // name ending in :id/iv_pic, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
