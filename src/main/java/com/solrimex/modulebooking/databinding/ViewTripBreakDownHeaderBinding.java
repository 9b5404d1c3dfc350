/*
 * Binds the view_trip_break_down_header layout, whose root ConstraintLayout serves both as the
 * binding root and as the tollChargeHeader field. inflate creates the layout detached, optionally
 * adds it to a parent, and passes it to bind. bind finds the image and the three text views by ID
 * and throws a NullPointerException at the first one absent.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ViewTripBreakDownHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgExpandCollapse;

  /**
   * Refers to the same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout tollChargeHeader;

  @NonNull
  public final TextView tvHeaderDesc;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvHeaderValue;

  private ViewTripBreakDownHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgExpandCollapse,
      @NonNull ConstraintLayout tollChargeHeader, @NonNull TextView tvHeaderDesc,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvHeaderValue) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.tollChargeHeader = tollChargeHeader;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvHeaderValue = tvHeaderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripBreakDownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripBreakDownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching here would
    // make inflate return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.view_trip_break_down_header, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripBreakDownHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgExpandCollapse;
      AppCompatImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view passed in, so the root cannot
      // be found by its own ID and is taken by casting instead. This step has no missing-ID check
      // and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tollChargeHeader = (ConstraintLayout) rootView;

      id = R.id.tvHeaderDesc;
      TextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderValue;
      TextView tvHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields reference the same
      // ConstraintLayout.
      return new ViewTripBreakDownHeaderBinding((ConstraintLayout) rootView, imgExpandCollapse,
          tollChargeHeader, tvHeaderDesc, tvHeaderTitle, tvHeaderValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
