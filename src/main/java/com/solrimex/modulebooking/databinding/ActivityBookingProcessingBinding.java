/*
 * Gives typed access to the views of the activity_booking_processing layout under a RelativeLayout
 * root: three marker images, a centre image, a RippleBackground from the skyfishjy library, and a
 * text view. inflate creates the layout detached, attaches it only on request, and passes the root
 * to bind. bind resolves all six children by id in a fixed order. It throws on the first one that
 * is missing, naming its id, and builds the holder only when every lookup succeeds.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;
import com.skyfishjy.library.RippleBackground;

public final class ActivityBookingProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bpMarkerLarge;

  @NonNull
  public final ImageView bpMarkerMed;

  @NonNull
  public final ImageView bpMarkerSmall;

  @NonNull
  public final AppCompatImageView imgBpCenter;

  /**
   * Typed as the library's RippleBackground class, so the view under ripple_bp must be that class
   * or a subclass of it.
   */
  @NonNull
  public final RippleBackground rippleBp;

  @NonNull
  public final TextView textBookingProcessing;

  private ActivityBookingProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bpMarkerLarge, @NonNull ImageView bpMarkerMed,
      @NonNull ImageView bpMarkerSmall, @NonNull AppCompatImageView imgBpCenter,
      @NonNull RippleBackground rippleBp, @NonNull TextView textBookingProcessing) {
    this.rootView = rootView;
    this.bpMarkerLarge = bpMarkerLarge;
    this.bpMarkerMed = bpMarkerMed;
    this.bpMarkerSmall = bpMarkerSmall;
    this.imgBpCenter = imgBpCenter;
    this.rippleBp = rippleBp;
    this.textBookingProcessing = textBookingProcessing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. Attachment happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.activity_booking_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingProcessingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups go large, medium and small marker, then centre image, ripple and text. Each failure
    // breaks out with id left at the failing view, so if bp_marker_med and text_booking_processing
    // are both missing, only bp_marker_med is reported.
    missingId: {
      id = R.id.bp_marker_large;
      ImageView bpMarkerLarge = ViewBindings.findChildViewById(rootView, id);
      if (bpMarkerLarge == null) {
        break missingId;
      }

      id = R.id.bp_marker_med;
      ImageView bpMarkerMed = ViewBindings.findChildViewById(rootView, id);
      if (bpMarkerMed == null) {
        break missingId;
      }

      id = R.id.bp_marker_small;
      ImageView bpMarkerSmall = ViewBindings.findChildViewById(rootView, id);
      if (bpMarkerSmall == null) {
        break missingId;
      }

      id = R.id.img_bp_center;
      AppCompatImageView imgBpCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBpCenter == null) {
        break missingId;
      }

      // findChildViewById returns the view under its inferred type. A view with this id that is
      // not a RippleBackground causes a ClassCastException here rather than the missing-view
      // exception.
      id = R.id.ripple_bp;
      RippleBackground rippleBp = ViewBindings.findChildViewById(rootView, id);
      if (rippleBp == null) {
        break missingId;
      }

      id = R.id.text_booking_processing;
      TextView textBookingProcessing = ViewBindings.findChildViewById(rootView, id);
      if (textBookingProcessing == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null. The root must be a RelativeLayout for
      // the cast to pass.
      return new ActivityBookingProcessingBinding((RelativeLayout) rootView, bpMarkerLarge,
          bpMarkerMed, bpMarkerSmall, imgBpCenter, rippleBp, textBookingProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
