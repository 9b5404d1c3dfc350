/*
 * Binds the item_cost_breakdown_divider layout, which is a single ImageView root with no child
 * views. inflate inflates the layout without attaching it, attaches it on request, and hands the
 * root to bind, which only checks for null and casts.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulebooking.R;

public final class ItemCostBreakdownDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemCostBreakdownDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBreakdownDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBreakdownDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cost_breakdown_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBreakdownDividerBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not an ImageView.
    return new ItemCostBreakdownDividerBinding((ImageView) rootView);
  }
}
