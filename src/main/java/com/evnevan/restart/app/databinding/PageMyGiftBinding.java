/*
 * Binds the four required views of the page_my_gift layout to final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds ivBack, llEmpty, mRefresh and tv_go_give in that order, and throws with the resource name
 * of the first absent id instead of building a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;
import com.evnevan.restart.app.widget.MyRefreshLayout;

public final class PageMyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Typed MyRefreshLayout, so the view with id mRefresh must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyRefreshLayout mRefresh;

  @NonNull
  public final TextView tvGoGive;

  private PageMyGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmpty, @NonNull MyRefreshLayout mRefresh,
      @NonNull TextView tvGoGive) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.mRefresh = mRefresh;
    this.tvGoGive = tvGoGive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. Attaching is done
    // by the addView below only when requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMyGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id holding the failed lookup; for example, a layout without tv_go_give
    // reaches the throw with id equal to R.id.tv_go_give.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.mRefresh;
      MyRefreshLayout mRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mRefresh == null) {
        break missingId;
      }

      id = R.id.tv_go_give;
      TextView tvGoGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoGive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PageMyGiftBinding((ConstraintLayout) rootView, ivBack, llEmpty, mRefresh,
          tvGoGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
