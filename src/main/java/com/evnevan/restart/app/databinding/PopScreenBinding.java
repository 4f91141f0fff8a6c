/*
 * Holds typed references to the views of the pop_screen layout, a LinearLayout root with several
 * required children. inflate builds the layout and hands its root to bind. bind looks up all six
 * children in a fixed order and throws naming the first one that is absent; otherwise it fills a
 * holder whose fields never change afterwards, and getRoot returns the root.
 */
package com.evnevan.restart.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnevan.restart.app.R;

public final class PopScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Typed only as View, so bind accepts a view of any class for v_dis.
   */
  @NonNull
  public final View vDis;

  private PopScreenBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull View vDis) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.vDis = vDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of parent, so bind gets the
    // pop_screen root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.pop_screen, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException after the view has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the ordering: if nsv and rv_left exist but rv_right does not, the block is left
   * while id equals R.id.rv_right, and the exception names rv_right even if tv_left and later
   * views are also missing.
   */
  @NonNull
  public static PopScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.v_dis;
      View vDis = ViewBindings.findChildViewById(rootView, id);
      if (vDis == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new PopScreenBinding((LinearLayout) rootView, nsv, rvLeft, rvRight, tvLeft, tvRight,
          vDis);
    }
    // Reachable only through a break, so id is always the first missing view's id, resolved to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
