/*
 * Binds the fragment_pd_vehicle_list layout, whose ConstraintLayout root holds a ProgressBar and a
 * RecyclerView. inflate builds the tree and calls bind. bind looks up both children, throws a
 * NullPointerException naming whichever is missing first, and otherwise returns them in a new
 * instance.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class FragmentPdVehicleListBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout, so getRoot and the cast in bind use it rather than a
   * generic View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView vehicleList;

  private FragmentPdVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView vehicleList) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned. addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pd_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdVehicleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id ends as R.id.progressBar if the first fails or R.id.vehicle_list if
    // only the second fails.
    missingId: {
      // This id is progressBar in camelCase, unlike the underscored vehicle_list, so it must match
      // the layout's spelling exactly.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vehicle_list;
      RecyclerView vehicleList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleList == null) {
        break missingId;
      }

      // Unchecked cast to ConstraintLayout; a different root type throws ClassCastException.
      return new FragmentPdVehicleListBinding((ConstraintLayout) rootView, progressBar,
          vehicleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
