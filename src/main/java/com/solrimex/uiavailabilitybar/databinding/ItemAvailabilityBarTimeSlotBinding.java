/*
 * Binds the item_availability_bar_time_slot layout: a LinearLayout root with a current-time icon,
 * an hour label and a CheckableImageView slot. inflate creates the view, attaches it to the parent
 * only if asked, and hands it to bind. bind looks up the three children in a fixed order and stops
 * at the first one that is absent.
 */
package com.solrimex.uiavailabilitybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiavailabilitybar.R;
import com.solrimex.uicheckableimageview.CheckableImageView;

public final class ItemAvailabilityBarTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconAbiCurrentTime;

  @NonNull
  public final TextView textAbiHour;

  @NonNull
  public final CheckableImageView viewAbiTimeSlot;

  private ItemAvailabilityBarTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconAbiCurrentTime, @NonNull TextView textAbiHour,
      @NonNull CheckableImageView viewAbiTimeSlot) {
    this.rootView = rootView;
    this.iconAbiCurrentTime = iconAbiCurrentTime;
    this.textAbiHour = textAbiHour;
    this.viewAbiTimeSlot = viewAbiTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated item and not the parent, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.item_availability_bar_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityBarTimeSlotBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in the order icon, hour, slot. If the icon and the slot are both missing,
      // the exception names only icon_abi_current_time, because the first failure ends the block.
      id = R.id.icon_abi_current_time;
      ImageView iconAbiCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (iconAbiCurrentTime == null) {
        break missingId;
      }

      id = R.id.text_abi_hour;
      TextView textAbiHour = ViewBindings.findChildViewById(rootView, id);
      if (textAbiHour == null) {
        break missingId;
      }

      id = R.id.view_abi_time_slot;
      CheckableImageView viewAbiTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (viewAbiTimeSlot == null) {
        break missingId;
      }

      // All three children were found by this point. The cast of the root to LinearLayout is the
      // last check, and it throws ClassCastException on a different root type.
      return new ItemAvailabilityBarTimeSlotBinding((LinearLayout) rootView, iconAbiCurrentTime,
          textAbiHour, viewAbiTimeSlot);
    }
    // id holds whichever of the three lookups failed last, since every break leaves right after
    // the id is assigned and the lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
