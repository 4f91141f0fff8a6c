/*
 * Binds the page_rule layout, which exposes no child views, so the binding holds just its
 * ConstraintLayout root and returns it from getRoot.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnevan.restart.app.R;

public final class PageRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PageRuleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.page_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRuleBinding bind(@NonNull View rootView) {
    // With no children to look up, the one check left is on rootView itself. A null raises
    // NullPointerException with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated top element is not a ConstraintLayout.
    return new PageRuleBinding((ConstraintLayout) rootView);
  }
}
