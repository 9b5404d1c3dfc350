/*
 * Binds the fragment_report_pod_occupied_map layout: a ConstraintLayout root holding a direction
 * title text view and a marker image. inflate inflates the layout without attaching it, attaches
 * it by hand if asked, then delegates to bind. bind looks up both children and throws naming the
 * first one that is missing.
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

public final class FragmentReportPodOccupiedMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleGetDirection;

  @NonNull
  public final AppCompatImageView vMarker;

  private FragmentReportPodOccupiedMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleGetDirection, @NonNull AppCompatImageView vMarker) {
    this.rootView = rootView;
    this.titleGetDirection = titleGetDirection;
    this.vMarker = vMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportPodOccupiedMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportPodOccupiedMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; a non-null parent
    // only supplies layout parameters, and with attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.fragment_report_pod_occupied_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportPodOccupiedMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // A break leaves id set to the failed lookup; for example, when title_get_direction is present
    // but vMarker is absent, the error names vMarker.
    missingId: {
      id = R.id.title_get_direction;
      TextView titleGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (titleGetDirection == null) {
        break missingId;
      }

      id = R.id.vMarker;
      AppCompatImageView vMarker = ViewBindings.findChildViewById(rootView, id);
      if (vMarker == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentReportPodOccupiedMapBinding((ConstraintLayout) rootView,
          titleGetDirection, vMarker);
    }
    // Converts the id into its resource name so the exception message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
