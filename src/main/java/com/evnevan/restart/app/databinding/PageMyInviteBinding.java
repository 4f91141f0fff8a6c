/*
 * Binds the page_my_invite layout's ConstraintLayout root and its eight required child views to
 * final fields. inflate creates the view tree and hands the root to bind. bind checks the children
 * one after another and either returns a binding holding all of them or throws a
 * NullPointerException whose message names the first id not found. The constructor is private, so
 * instances come only from these static methods.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageMyInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed MyRefreshLayout, so bind requires the mRefresh id to resolve to that class or a
   * subclass.
   */
  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreRecord;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View v1;

  /**
   * Only stores references; bind calls it after every lookup has returned non-null.
   */
  private PageMyInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyRefreshLayout mRefresh, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteNum, @NonNull TextView tvRule, @NonNull TextView tvScore,
      @NonNull TextView tvScoreRecord, @NonNull TextView tvText, @NonNull View v1) {
    this.rootView = rootView;
    this.mRefresh = mRefresh;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteNum = tvInviteNum;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvScoreRecord = tvScoreRecord;
    this.tvText = tvText;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMyInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so it returns the layout root, not parent; attaching happens
    // separately below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.page_my_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMyInviteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup breaks out with id already set, so only a complete set of views reaches
    // the constructor.
    missingId: {
      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteNum;
      TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, and each field takes the camelCase form; for
      // example, tv_score_record is read into tvScoreRecord.
      id = R.id.tv_score_record;
      TextView tvScoreRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreRecord == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new PageMyInviteBinding((ConstraintLayout) rootView, mRefresh, tvInviteCode, tvInviteNum,
          tvRule, tvScore, tvScoreRecord, tvText, v1);
    }
    // The resource name, in package:type/entry form, is used in place of the raw integer, so the
    // message shows the entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
