/*
 * Binds the fragment_booking_detail_map_section layout, a LinearLayout root with one required
 * TextView under title_get_direction. inflate creates the tree and passes it to bind. bind either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class FragmentBookingDetailMapSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleGetDirection;

  /**
   * Called only from bind, after titleGetDirection has been found.
   */
  private FragmentBookingDetailMapSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleGetDirection) {
    this.rootView = rootView;
    this.titleGetDirection = titleGetDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailMapSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailMapSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_detail_map_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailMapSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.title_get_direction;
      TextView titleGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (titleGetDirection == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentBookingDetailMapSectionBinding((LinearLayout) rootView, titleGetDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the id reported can only be R.id.title_get_direction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
