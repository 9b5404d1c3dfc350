/*
 * Binds a cost-breakdown row: a ConstraintLayout root with four TextViews exposed as final fields.
 * The inflate overloads read the layout and hand the root to bind. bind looks up all four children
 * in a fixed order and either returns the holder or throws, naming the first absent id.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemTripBreakDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCostDesc;

  @NonNull
  public final TextView tvCostSubDesc;

  @NonNull
  public final TextView tvCostValue;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTripBreakDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCostDesc, @NonNull TextView tvCostSubDesc, @NonNull TextView tvCostValue,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvCostDesc = tvCostDesc;
    this.tvCostSubDesc = tvCostSubDesc;
    this.tvCostValue = tvCostValue;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent, so bind
    // always receives this layout's own top view. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_trip_break_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBreakDownBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss. If tvCostSubDesc and
    // tvItemTitle were both absent, id still holds R.id.tvCostSubDesc when the block is left, so
    // only that name is reported.
    missingId: {
      id = R.id.tvCostDesc;
      TextView tvCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDesc == null) {
        break missingId;
      }

      id = R.id.tvCostSubDesc;
      TextView tvCostSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostSubDesc == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      TextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, which is a
      // separate failure from the missing-view exception below.
      return new ItemTripBreakDownBinding((ConstraintLayout) rootView, tvCostDesc, tvCostSubDesc,
          tvCostValue, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
