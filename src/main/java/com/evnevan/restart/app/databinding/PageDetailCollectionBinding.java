/*
 * Binds the page_detail_collection layout to public final fields: a NestedScrollView root
 * containing three images, a linear and a relative layout, a RecyclerView and six text views. Both
 * inflate overloads create the view tree and then hand it to bind, which is also the entry point
 * when the tree already exists. bind looks up the twelve children in a fixed order and throws on
 * the first one not found. getRoot returns the root stored by the private constructor.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class PageDetailCollectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final RelativeLayout rlFollow;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after each of the twelve looked-up children is non-null.
   */
  private PageDetailCollectionBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAuthor, @NonNull ImageView ivBack, @NonNull ImageView ivPic,
      @NonNull LinearLayout llAuthor, @NonNull RelativeLayout rlFollow,
      @NonNull RecyclerView rvList, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llAuthor = llAuthor;
    this.rlFollow = rlFollow;
    this.rvList = rvList;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDetailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no container: it passes a null parent and false, so the returned
    // root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, still supplies layout
    // params for the root, and the manual addView then attaches only when asked.
    View root = inflater.inflate(R.layout.page_detail_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDetailCollectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so whichever check breaks out leaves the failing id
    // behind. For example, if iv_author, iv_back and iv_pic are found but ll_author is absent, the
    // block exits with id equal to R.id.ll_author, and none of the later eight views is searched.
    missingId: {
      id = R.id.iv_author;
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

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with a ClassCastException
      // if the passed root is not a NestedScrollView.
      return new PageDetailCollectionBinding((NestedScrollView) rootView, ivAuthor, ivBack, ivPic,
          llAuthor, rlFollow, rvList, tvAuthor, tvContent, tvFollow, tvFollowNum, tvName, tvTip);
    }
    // Runs only after a break; the resource name, not the int, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
