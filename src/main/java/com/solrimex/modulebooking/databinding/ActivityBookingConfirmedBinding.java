/*
 * Gives typed access to the manage-booking button and a FrameLayout of the
 * activity_booking_confirmed layout, whose root is a LinearLayout. inflate creates the layout
 * detached, attaches it to the parent only when asked, and always ends in bind. bind resolves both
 * views by their snake_case ids into the camelCase fields. It throws with the missing id's
 * resource name if either is absent.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ActivityBookingConfirmedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBcManageBooking;

  /**
   * Found by the id fragment_container_bc_booking_detail. This binding only holds the reference
   * and puts no content into it.
   */
  @NonNull
  public final FrameLayout fragmentContainerBcBookingDetail;

  private ActivityBookingConfirmedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBcManageBooking,
      @NonNull FrameLayout fragmentContainerBcBookingDetail) {
    this.rootView = rootView;
    this.btnBcManageBooking = btnBcManageBooking;
    this.fragmentContainerBcBookingDetail = fragmentContainerBcBookingDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below. A supplied parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.activity_booking_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The button is looked up before the container, so if both are absent only
    // btn_bc_manage_booking appears in the exception message.
    missingId: {
      id = R.id.btn_bc_manage_booking;
      Button btnBcManageBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBcManageBooking == null) {
        break missingId;
      }

      // Field names are derived from ids, so renaming an id in the layout makes this lookup fail
      // at bind time with that id in the message.
      id = R.id.fragment_container_bc_booking_detail;
      FrameLayout fragmentContainerBcBookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBcBookingDetail == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityBookingConfirmedBinding((LinearLayout) rootView, btnBcManageBooking,
          fragmentContainerBcBookingDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
