/*
 * Binds the checkbox and grid of a vehicle-type filter layout whose views are inflated directly
 * into a caller-supplied parent, which then acts as the root. inflate attaches the layout to the
 * parent and passes that parent to bind. bind resolves both children by ID, returning a binding or
 * throwing with the resource name of the first one missing.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class LayoutVehicleTypeFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxVehicleType;

  @NonNull
  public final RecyclerView gridVehicleType;

  private LayoutVehicleTypeFilterBinding(@NonNull View rootView,
      @NonNull CheckBox checkboxVehicleType, @NonNull RecyclerView gridVehicleType) {
    this.rootView = rootView;
    this.checkboxVehicleType = checkboxVehicleType;
    this.gridVehicleType = gridVehicleType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, the inflater adds the views to parent, which is why parent, not a
    // returned view, is bound next.
    inflater.inflate(R.layout.layout_vehicle_type_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVehicleTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox first, then grid, and each sets id beforehand, so the exception after
    // the block reports exactly the first absent view.
    missingId: {
      id = R.id.checkbox_vehicle_type;
      CheckBox checkboxVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVehicleType == null) {
        break missingId;
      }

      id = R.id.grid_vehicle_type;
      RecyclerView gridVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (gridVehicleType == null) {
        break missingId;
      }

      return new LayoutVehicleTypeFilterBinding(rootView, checkboxVehicleType, gridVehicleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
