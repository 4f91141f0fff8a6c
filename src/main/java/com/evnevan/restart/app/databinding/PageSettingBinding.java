/*
 * Binds the page_setting layout, keeping its ConstraintLayout root and seven children: one
 * ImageView and six TextViews. inflate builds the view tree from the layout resource and passes it
 * to bind. bind looks up the seven ids in order and either passes all of them to the private
 * constructor or throws an exception naming the first id it did not find.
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

public final class PageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only instances are those bind creates after every lookup has succeeded.
   */
  private PageSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAuth, @NonNull TextView tvEditName, @NonNull TextView tvHeader,
      @NonNull TextView tvLogout, @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAuth = tvAuth;
    this.tvEditName = tvEditName;
    this.tvHeader = tvHeader;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not built against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout parameters. A true attachToParent with a null
    // parent fails at the addView below with NullPointerException.
    View root = inflater.inflate(R.layout.page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSettingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Worked case: with iv_back, tv_auth and tv_edit_name present but tv_header absent, the block
    // exits holding R.id.tv_header, and tv_logout, tv_phone and tv_version are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All seven children were found. The cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new PageSettingBinding((ConstraintLayout) rootView, ivBack, tvAuth, tvEditName,
          tvHeader, tvLogout, tvPhone, tvVersion);
    }
    // getResourceName converts the failing id into its readable package:type/entry name so the
    // message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
