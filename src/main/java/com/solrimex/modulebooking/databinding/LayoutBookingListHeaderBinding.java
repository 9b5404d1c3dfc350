/*
 * Binds the booking list header layout: a LinearLayout root that holds an arrow image and three
 * custom views, imported from other packages, for the current booking's date range, pod and
 * vehicle. Instances come from inflate, which inflates the layout and calls bind, or from bind on
 * an existing tree. bind requires all four children and stops at the first absent one with a
 * NullPointerException naming its ID.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;
import com.solrimex.uidatetimerangedisplayview.DateTimeRangeDisplayView;
import com.solrimex.uipodinfoview.PodInfoView;
import com.solrimex.uivehicleinfoview.VehicleInfoView;

public final class LayoutBookingListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBlArrow;

  /**
   * The lookup returns this custom type directly; if the layout declares a different class under
   * this ID, the assignment fails with a ClassCastException.
   */
  @NonNull
  public final DateTimeRangeDisplayView viewBlCurrentBookingDate;

  @NonNull
  public final PodInfoView viewBlCurrentBookingPod;

  @NonNull
  public final VehicleInfoView viewBlCurrentBookingVehicle;

  private LayoutBookingListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBlArrow,
      @NonNull DateTimeRangeDisplayView viewBlCurrentBookingDate,
      @NonNull PodInfoView viewBlCurrentBookingPod,
      @NonNull VehicleInfoView viewBlCurrentBookingVehicle) {
    this.rootView = rootView;
    this.imgBlArrow = imgBlArrow;
    this.viewBlCurrentBookingDate = viewBlCurrentBookingDate;
    this.viewBlCurrentBookingPod = viewBlCurrentBookingPod;
    this.viewBlCurrentBookingVehicle = viewBlCurrentBookingVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booking_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingListHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // The IDs here are snake_case with a bl infix while the fields are camel-case, so a layout
      // search should use the ID on each line, not the field name.
      id = R.id.img_bl_arrow;
      ImageView imgBlArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBlArrow == null) {
        break missingId;
      }

      // If only the pod and vehicle views are missing, the walk stops at the pod lookup and
      // reports view_bl_current_booking_pod.
      id = R.id.view_bl_current_booking_date;
      DateTimeRangeDisplayView viewBlCurrentBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBlCurrentBookingDate == null) {
        break missingId;
      }

      id = R.id.view_bl_current_booking_pod;
      PodInfoView viewBlCurrentBookingPod = ViewBindings.findChildViewById(rootView, id);
      if (viewBlCurrentBookingPod == null) {
        break missingId;
      }

      id = R.id.view_bl_current_booking_vehicle;
      VehicleInfoView viewBlCurrentBookingVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewBlCurrentBookingVehicle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, matching the return type of getRoot.
      return new LayoutBookingListHeaderBinding((LinearLayout) rootView, imgBlArrow,
          viewBlCurrentBookingDate, viewBlCurrentBookingPod, viewBlCurrentBookingVehicle);
    }
    // The ID left over from the failed step becomes a qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
