/*
 * Wraps the checkbox and grid of a vehicle-feature filter layout that is inflated straight into an
 * existing parent, so the parent itself becomes the binding's root. inflate adds the layout's
 * views to the parent and then hands the parent to bind. bind looks up both views by ID and either
 * returns a binding holding them or throws an exception naming the one it could not find.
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

public final class LayoutVehicleFeatureFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkboxVehicleFeature;

  @NonNull
  public final RecyclerView gridVehicleFeature;

  private LayoutVehicleFeatureFilterBinding(@NonNull View rootView,
      @NonNull CheckBox checkboxVehicleFeature, @NonNull RecyclerView gridVehicleFeature) {
    this.rootView = rootView;
    this.checkboxVehicleFeature = checkboxVehicleFeature;
    this.gridVehicleFeature = gridVehicleFeature;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleFeatureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent's
    // children rather than a separately returned root.
    inflater.inflate(R.layout.layout_vehicle_feature_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVehicleFeatureFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // checkbox is checked first, so when both views are absent the message names the checkbox.
    missingId: {
      id = R.id.checkbox_vehicle_feature;
      CheckBox checkboxVehicleFeature = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVehicleFeature == null) {
        break missingId;
      }

      id = R.id.grid_vehicle_feature;
      RecyclerView gridVehicleFeature = ViewBindings.findChildViewById(rootView, id);
      if (gridVehicleFeature == null) {
        break missingId;
      }

      return new LayoutVehicleFeatureFilterBinding(rootView, checkboxVehicleFeature,
          gridVehicleFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
