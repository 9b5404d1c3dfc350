/*
 * Binds the item_vehicle_type_filter layout, a LinearLayout root holding a FrameLayout, a
 * CheckableImageView and three CheckedTextViews, to typed fields. inflate builds the tree and
 * passes its root to bind, which can also bind a root inflated elsewhere. bind finds all five
 * children in field order before constructing, so no instance is left with a field unset. The
 * first missing child aborts with an exception naming it.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uicheckableimageview.CheckableImageView;

public final class ItemVehicleTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameVtFilterItem;

  @NonNull
  public final CheckableImageView iconVtFilterItem;

  @NonNull
  public final CheckedTextView txtDayRateVtFilterItem;

  @NonNull
  public final CheckedTextView txtHourRateVtFilterItem;

  @NonNull
  public final CheckedTextView txtTypeVtFilterItem;

  private ItemVehicleTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameVtFilterItem, @NonNull CheckableImageView iconVtFilterItem,
      @NonNull CheckedTextView txtDayRateVtFilterItem,
      @NonNull CheckedTextView txtHourRateVtFilterItem,
      @NonNull CheckedTextView txtTypeVtFilterItem) {
    this.rootView = rootView;
    this.frameVtFilterItem = frameVtFilterItem;
    this.iconVtFilterItem = iconVtFilterItem;
    this.txtDayRateVtFilterItem = txtDayRateVtFilterItem;
    this.txtHourRateVtFilterItem = txtHourRateVtFilterItem;
    this.txtTypeVtFilterItem = txtTypeVtFilterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as what bind sees; the addView below attaches only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its resource id in id, so breaking out leaves id on the child that
    // was not found.
    missingId: {
      id = R.id.frame_vt_filter_item;
      FrameLayout frameVtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (frameVtFilterItem == null) {
        break missingId;
      }

      id = R.id.icon_vt_filter_item;
      CheckableImageView iconVtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (iconVtFilterItem == null) {
        break missingId;
      }

      id = R.id.txt_day_rate_vt_filter_item;
      // The three CheckedTextView lookups fail with ClassCastException rather than null if their
      // ids belong to views of another type.
      CheckedTextView txtDayRateVtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDayRateVtFilterItem == null) {
        break missingId;
      }

      id = R.id.txt_hour_rate_vt_filter_item;
      CheckedTextView txtHourRateVtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (txtHourRateVtFilterItem == null) {
        break missingId;
      }

      id = R.id.txt_type_vt_filter_item;
      CheckedTextView txtTypeVtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeVtFilterItem == null) {
        break missingId;
      }

      return new ItemVehicleTypeFilterBinding((LinearLayout) rootView, frameVtFilterItem,
          iconVtFilterItem, txtDayRateVtFilterItem, txtHourRateVtFilterItem, txtTypeVtFilterItem);
    }
    // For example, a layout lacking txt_hour_rate_vt_filter_item passes the first three lookups
    // and breaks at the fourth, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
