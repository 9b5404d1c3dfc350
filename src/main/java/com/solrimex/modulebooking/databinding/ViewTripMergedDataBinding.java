/*
 * Binds the view_trip_merged_data layout: a ConstraintLayout root holding a guideline, three text
 * views and a ShowMoreTextView from the modulebase widget package. inflate builds the layout
 * without attaching, optionally adds it to the given parent, and hands the new root to bind. bind
 * looks the five children up by ID in order. It returns them as final fields or throws, naming the
 * first absent ID.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.widget.ShowMoreTextView;
import com.solrimex.modulebooking.R;

public final class ViewTripMergedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView txvBookingId;

  @NonNull
  public final TextView txvDateInfo;

  @NonNull
  public final TextView txvTimeInfo;

  /**
   * Must be a ShowMoreTextView; a plain TextView under this ID would fail the typed assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final ShowMoreTextView txvTripComment;

  private ViewTripMergedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView txvBookingId,
      @NonNull TextView txvDateInfo, @NonNull TextView txvTimeInfo,
      @NonNull ShowMoreTextView txvTripComment) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.txvBookingId = txvBookingId;
    this.txvDateInfo = txvDateInfo;
    this.txvTimeInfo = txvTimeInfo;
    this.txvTripComment = txvTripComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripMergedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is a detached root with
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripMergedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_trip_merged_data, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView places the already-inflated root inside it, so root
      // remains the value bound below.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripMergedDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that a failed lookup leaves it naming the missing view.
    // With guideline present but txvBookingId absent, the message names txvBookingId and nothing
    // after it is searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txvBookingId;
      TextView txvBookingId = ViewBindings.findChildViewById(rootView, id);
      if (txvBookingId == null) {
        break missingId;
      }

      id = R.id.txvDateInfo;
      TextView txvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvDateInfo == null) {
        break missingId;
      }

      id = R.id.txvTimeInfo;
      TextView txvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvTimeInfo == null) {
        break missingId;
      }

      id = R.id.txvTripComment;
      ShowMoreTextView txvTripComment = ViewBindings.findChildViewById(rootView, id);
      if (txvTripComment == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout is detected only after
      // all five children are found, and it surfaces as ClassCastException.
      return new ViewTripMergedDataBinding((ConstraintLayout) rootView, guideline, txvBookingId,
          txvDateInfo, txvTimeInfo, txvTripComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
