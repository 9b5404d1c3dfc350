/*
 * Holds typed references to the views of the activity_find_my_car layout, so callers don't look
 * each one up by ID. A caller gets an instance from inflate, which builds the layout and then
 * calls bind, or from bind on a view tree that already exists. bind looks up five required
 * children by ID in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. A returned instance therefore has every field set, and
 * getRoot gives back the LinearLayout the lookups were made against.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;
import com.solrimex.uipodinfoview.PodInfoView;
import com.solrimex.uivehicleinfoview.VehicleInfoView;

public final class ActivityFindMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView findMyCarScrollParent;

  @NonNull
  public final FrameLayout fragmentContainerMapContent;

  @NonNull
  public final FrameLayout fragmentContainerPodWarning;

  @NonNull
  public final PodInfoView viewBookingPodInfo;

  @NonNull
  public final VehicleInfoView viewBookingVehicleInfo;

  private ActivityFindMyCarBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView findMyCarScrollParent, @NonNull FrameLayout fragmentContainerMapContent,
      @NonNull FrameLayout fragmentContainerPodWarning, @NonNull PodInfoView viewBookingPodInfo,
      @NonNull VehicleInfoView viewBookingVehicleInfo) {
    this.rootView = rootView;
    this.findMyCarScrollParent = findMyCarScrollParent;
    this.fragmentContainerMapContent = fragmentContainerMapContent;
    this.fragmentContainerPodWarning = fragmentContainerPodWarning;
    this.viewBookingPodInfo = viewBookingPodInfo;
    this.viewBookingVehicleInfo = viewBookingVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds the layout detached, so its root gets no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards, so bind gets the layout's own
    // root and not the parent that an attaching inflate would return. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_find_my_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindMyCarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.findMyCarScrollParent;
      ScrollView findMyCarScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (findMyCarScrollParent == null) {
        break missingId;
      }

      id = R.id.fragment_container_map_content;
      FrameLayout fragmentContainerMapContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMapContent == null) {
        break missingId;
      }

      id = R.id.fragment_container_pod_warning;
      FrameLayout fragmentContainerPodWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPodWarning == null) {
        break missingId;
      }

      id = R.id.view_booking_pod_info;
      PodInfoView viewBookingPodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingPodInfo == null) {
        break missingId;
      }

      id = R.id.view_booking_vehicle_info;
      VehicleInfoView viewBookingVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingVehicleInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast assumes the bound tree's root is
      // a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityFindMyCarBinding((LinearLayout) rootView, findMyCarScrollParent,
          fragmentContainerMapContent, fragmentContainerPodWarning, viewBookingPodInfo,
          viewBookingVehicleInfo);
    }
    // For example, if fragment_container_pod_warning is absent, the first two lookups succeed, id
    // is left at that ID, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
