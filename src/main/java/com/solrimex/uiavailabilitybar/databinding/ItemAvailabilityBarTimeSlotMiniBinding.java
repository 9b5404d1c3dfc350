/*
 * Binds the item_availability_bar_time_slot_mini layout, which has a RelativeLayout root holding a
 * current-time icon, an hour label and a CheckableImageView slot. The two inflate overloads share
 * one path: the no-parent overload passes null and false. inflate builds the view, attaches it to
 * the parent when asked, and calls bind, which finds each child by id in turn and fails on the
 * first one missing.
 */
package com.solrimex.uiavailabilitybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiavailabilitybar.R;
import com.solrimex.uicheckableimageview.CheckableImageView;

public final class ItemAvailabilityBarTimeSlotMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconAbiCurrentTimeMini;

  @NonNull
  public final TextView txtAbiHourMini;

  @NonNull
  public final CheckableImageView viewAbiTimeSlotMini;

  private ItemAvailabilityBarTimeSlotMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconAbiCurrentTimeMini, @NonNull TextView txtAbiHourMini,
      @NonNull CheckableImageView viewAbiTimeSlotMini) {
    this.rootView = rootView;
    this.iconAbiCurrentTimeMini = iconAbiCurrentTimeMini;
    this.txtAbiHourMini = txtAbiHourMini;
    this.viewAbiTimeSlotMini = viewAbiTimeSlotMini;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item's own root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.item_availability_bar_time_slot_mini, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true. Calling the single-argument overload never
      // reaches it, because that overload passes a null parent together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotMiniBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is icon, label, slot. A layout lacking both the label and the slot reports
      // txt_abi_hour_mini, since that check fails first.
      id = R.id.icon_abi_current_time_mini;
      ImageView iconAbiCurrentTimeMini = ViewBindings.findChildViewById(rootView, id);
      if (iconAbiCurrentTimeMini == null) {
        break missingId;
      }

      id = R.id.txt_abi_hour_mini;
      TextView txtAbiHourMini = ViewBindings.findChildViewById(rootView, id);
      if (txtAbiHourMini == null) {
        break missingId;
      }

      id = R.id.view_abi_time_slot_mini;
      CheckableImageView viewAbiTimeSlotMini = ViewBindings.findChildViewById(rootView, id);
      if (viewAbiTimeSlotMini == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, even though
      // every child lookup succeeded.
      return new ItemAvailabilityBarTimeSlotMiniBinding((RelativeLayout) rootView,
          iconAbiCurrentTimeMini, txtAbiHourMini, viewAbiTimeSlotMini);
    }
    // The failed id is turned into its resource name here, so the message names the missing view
    // and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
