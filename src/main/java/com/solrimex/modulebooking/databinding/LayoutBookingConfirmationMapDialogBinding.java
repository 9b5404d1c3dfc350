/*
 * Gives typed access to the map confirmation dialog layout: a root ConstraintLayout, two action
 * views, a close image, a header and a FragmentContainerView. The inflate overloads inflate the
 * layout resource and pass the root to bind. bind finds each of the five children by ID before it
 * builds the binding and throws if one is missing. Only the container view is bound here; this
 * class holds no reference to any fragment placed inside it.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class LayoutBookingConfirmationMapDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView crossIcon;

  /**
   * Looked up by R.id.google_map_fragment, so a search of the layout for the camel-case field name
   * will not find the ID.
   */
  @NonNull
  public final FragmentContainerView googleMapFragment;

  @NonNull
  public final TextView tvDialogHeader;

  private LayoutBookingConfirmationMapDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull Button btnPositive, @NonNull ImageView crossIcon,
      @NonNull FragmentContainerView googleMapFragment, @NonNull TextView tvDialogHeader) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.crossIcon = crossIcon;
    this.googleMapFragment = googleMapFragment;
    this.tvDialogHeader = tvDialogHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingConfirmationMapDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingConfirmationMapDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams during inflation; the separate addView does the
    // attaching, and the inflated root is what goes to bind.
    View root = inflater.inflate(R.layout.layout_booking_confirmation_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingConfirmationMapDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // Checks run btnNegative, btnPositive, crossIcon, the map container, then the header; if
      // crossIcon and the header are both absent, the exception names crossIcon.
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.google_map_fragment;
      FragmentContainerView googleMapFragment = ViewBindings.findChildViewById(rootView, id);
      if (googleMapFragment == null) {
        break missingId;
      }

      id = R.id.tvDialogHeader;
      TextView tvDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the five children were
      // already checked non-null above.
      return new LayoutBookingConfirmationMapDialogBinding((ConstraintLayout) rootView,
          btnNegative, btnPositive, crossIcon, googleMapFragment, tvDialogHeader);
    }
    // The failed ID is turned into its qualified resource name, so the NullPointerException
    // message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
