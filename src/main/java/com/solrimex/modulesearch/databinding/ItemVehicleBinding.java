/*
 * Binds the item_vehicle layout, whose root is itself a VehicleInfoView, so the only field and the
 * root are the same object. inflate builds the view and delegates to bind, which does no child
 * lookup and only checks and casts the root.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulesearch.R;
import com.solrimex.uivehicleinfoview.VehicleInfoView;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final VehicleInfoView rootView;

  /**
   * Holds the same object as rootView, since bind passes one cast view for both arguments.
   */
  @NonNull
  public final VehicleInfoView viewVehicleInfo;

  private ItemVehicleBinding(@NonNull VehicleInfoView rootView,
      @NonNull VehicleInfoView viewVehicleInfo) {
    this.rootView = rootView;
    this.viewVehicleInfo = viewVehicleInfo;
  }

  @Override
  @NonNull
  public VehicleInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VehicleInfoView viewVehicleInfo = (VehicleInfoView) rootView;

    return new ItemVehicleBinding((VehicleInfoView) rootView, viewVehicleInfo);
  }
}
