/*
 * Binds the page_invite layout to public final fields: a ConstraintLayout root containing a
 * FrameLayout, two ImageViews, four LinearLayouts, six TextViews and three plain Views. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an existing root straight
 * to bind. Both routes finish in bind, which searches for the sixteen children in a fixed order
 * and either returns the binding or throws, naming the first one absent. The private constructor
 * stores them once, and getRoot hands back the root.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class PageInviteBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed ConstraintLayout to match the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRule;

  @NonNull
  public final LinearLayout llRuleBottom;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Takes seventeen arguments, the root plus the sixteen children; only bind calls it, after every
   * child has been found.
   */
  private PageInviteBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull LinearLayout llInvite,
      @NonNull LinearLayout llRank, @NonNull LinearLayout llRule,
      @NonNull LinearLayout llRuleBottom, @NonNull TextView tvCopy, @NonNull TextView tvDesc,
      @NonNull TextView tvInvite, @NonNull TextView tvPoster, @NonNull TextView tvRank,
      @NonNull TextView tvRule, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.llInvite = llInvite;
    this.llRank = llRank;
    this.llRule = llRule;
    this.llRuleBottom = llRuleBottom;
    this.tvCopy = tvCopy;
    this.tvDesc = tvDesc;
    this.tvInvite = tvInvite;
    this.tvPoster = tvPoster;
    this.tvRank = tvRank;
    this.tvRule = tvRule;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No-container form: forwards null and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the root itself; parent still supplies layout
    // params, and the addView below attaches only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.page_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageInviteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Assigning id before each search means a break leaves the failing id in place for the message
    // below. For example, if fl_content through ll_rule resolve but ll_rule_bottom does not, id is
    // R.id.ll_rule_bottom, and the nine later views, tv_copy to v3, are never searched. Only the
    // first missing view in this order is ever reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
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

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = ViewBindings.findChildViewById(rootView, id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.ll_rule_bottom;
      LinearLayout llRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (llRuleBottom == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed; the cast throws a ClassCastException if the
      // given root is not a ConstraintLayout.
      return new PageInviteBinding((ConstraintLayout) rootView, flContent, ivBack, ivHome, llInvite,
          llRank, llRule, llRuleBottom, tvCopy, tvDesc, tvInvite, tvPoster, tvRank, tvRule, v1, v2,
          v3);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
