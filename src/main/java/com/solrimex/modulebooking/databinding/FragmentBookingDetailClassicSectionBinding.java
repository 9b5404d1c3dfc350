/*
 * Binds the fragment_booking_detail_classic_section layout into seventeen typed fields: eight
 * LinearLayout sections, eight TextViews and one EstimatedCostView, under a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind looks up all seventeen children in a fixed
 * order and stops at the first one it cannot find. If every child is found, it passes them by
 * position to the private constructor. The fields are final and hold references only, so
 * visibility or text changes made through them act directly on the inflated views.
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
import com.solrimex.uiestimatedcostview.EstimatedCostView;

public final class FragmentBookingDetailClassicSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight LinearLayout fields starting here are found under the section_bd_* ids. They are
   * typed as LinearLayout, so a view of another class under one of those ids makes bind throw
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout sectionBdCancelTime;

  @NonNull
  public final LinearLayout sectionBdComment;

  @NonNull
  public final LinearLayout sectionBdEditTime;

  @NonNull
  public final LinearLayout sectionBdEndTime;

  @NonNull
  public final LinearLayout sectionBdEstimatedCost;

  @NonNull
  public final LinearLayout sectionBdExtendTime;

  @NonNull
  public final LinearLayout sectionBdFuelPin;

  @NonNull
  public final LinearLayout sectionBdStartTime;

  /**
   * The TextView fields from here come from the text_bd_* and txt_cb_* ids; any TextView subclass
   * in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView textBdDuration;

  @NonNull
  public final TextView textBdEndTime;

  @NonNull
  public final TextView textBdFuelPin;

  @NonNull
  public final TextView textBdStartTime;

  @NonNull
  public final TextView textBdTripReason;

  @NonNull
  public final TextView txtCbCancelTime;

  @NonNull
  public final TextView txtCbEditTime;

  @NonNull
  public final TextView txtCbExtendTime;

  /**
   * The lookup's generic return type is inferred from this field's type, so the view under
   * view_estimated_cost must be an EstimatedCostView or a subclass of it.
   */
  @NonNull
  public final EstimatedCostView viewEstimatedCost;

  /**
   * Many parameters share the same type, so the argument order in bind must match this list
   * exactly. Swapping two LinearLayout or TextView arguments would still compile but would wire
   * fields to the wrong views.
   */
  private FragmentBookingDetailClassicSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionBdCancelTime, @NonNull LinearLayout sectionBdComment,
      @NonNull LinearLayout sectionBdEditTime, @NonNull LinearLayout sectionBdEndTime,
      @NonNull LinearLayout sectionBdEstimatedCost, @NonNull LinearLayout sectionBdExtendTime,
      @NonNull LinearLayout sectionBdFuelPin, @NonNull LinearLayout sectionBdStartTime,
      @NonNull TextView textBdDuration, @NonNull TextView textBdEndTime,
      @NonNull TextView textBdFuelPin, @NonNull TextView textBdStartTime,
      @NonNull TextView textBdTripReason, @NonNull TextView txtCbCancelTime,
      @NonNull TextView txtCbEditTime, @NonNull TextView txtCbExtendTime,
      @NonNull EstimatedCostView viewEstimatedCost) {
    this.rootView = rootView;
    this.sectionBdCancelTime = sectionBdCancelTime;
    this.sectionBdComment = sectionBdComment;
    this.sectionBdEditTime = sectionBdEditTime;
    this.sectionBdEndTime = sectionBdEndTime;
    this.sectionBdEstimatedCost = sectionBdEstimatedCost;
    this.sectionBdExtendTime = sectionBdExtendTime;
    this.sectionBdFuelPin = sectionBdFuelPin;
    this.sectionBdStartTime = sectionBdStartTime;
    this.textBdDuration = textBdDuration;
    this.textBdEndTime = textBdEndTime;
    this.textBdFuelPin = textBdFuelPin;
    this.textBdStartTime = textBdStartTime;
    this.textBdTripReason = textBdTripReason;
    this.txtCbCancelTime = txtCbCancelTime;
    this.txtCbEditTime = txtCbEditTime;
    this.txtCbExtendTime = txtCbExtendTime;
    this.viewEstimatedCost = viewEstimatedCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailClassicSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailClassicSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. The addView below does that, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_detail_classic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailClassicSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in id order, from section_bd_cancel_time to view_estimated_cost. Only the
      // first failure is reported, so several missing views show up one at a time across runs.
      id = R.id.section_bd_cancel_time;
      LinearLayout sectionBdCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdCancelTime == null) {
        break missingId;
      }

      id = R.id.section_bd_comment;
      LinearLayout sectionBdComment = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdComment == null) {
        break missingId;
      }

      id = R.id.section_bd_edit_time;
      LinearLayout sectionBdEditTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdEditTime == null) {
        break missingId;
      }

      id = R.id.section_bd_end_time;
      LinearLayout sectionBdEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdEndTime == null) {
        break missingId;
      }

      id = R.id.section_bd_estimated_cost;
      LinearLayout sectionBdEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdEstimatedCost == null) {
        break missingId;
      }

      id = R.id.section_bd_extend_time;
      LinearLayout sectionBdExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdExtendTime == null) {
        break missingId;
      }

      id = R.id.section_bd_fuel_pin;
      LinearLayout sectionBdFuelPin = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdFuelPin == null) {
        break missingId;
      }

      id = R.id.section_bd_start_time;
      LinearLayout sectionBdStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdStartTime == null) {
        break missingId;
      }

      id = R.id.text_bd_duration;
      TextView textBdDuration = ViewBindings.findChildViewById(rootView, id);
      if (textBdDuration == null) {
        break missingId;
      }

      id = R.id.text_bd_end_time;
      TextView textBdEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textBdEndTime == null) {
        break missingId;
      }

      id = R.id.text_bd_fuel_pin;
      TextView textBdFuelPin = ViewBindings.findChildViewById(rootView, id);
      if (textBdFuelPin == null) {
        break missingId;
      }

      id = R.id.text_bd_start_time;
      TextView textBdStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textBdStartTime == null) {
        break missingId;
      }

      id = R.id.text_bd_trip_reason;
      TextView textBdTripReason = ViewBindings.findChildViewById(rootView, id);
      if (textBdTripReason == null) {
        break missingId;
      }

      id = R.id.txt_cb_cancel_time;
      TextView txtCbCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCbCancelTime == null) {
        break missingId;
      }

      id = R.id.txt_cb_edit_time;
      TextView txtCbEditTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCbEditTime == null) {
        break missingId;
      }

      id = R.id.txt_cb_extend_time;
      TextView txtCbExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCbExtendTime == null) {
        break missingId;
      }

      id = R.id.view_estimated_cost;
      EstimatedCostView viewEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimatedCost == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The argument order mirrors the
      // constructor's parameter list.
      return new FragmentBookingDetailClassicSectionBinding((LinearLayout) rootView,
          sectionBdCancelTime, sectionBdComment, sectionBdEditTime, sectionBdEndTime,
          sectionBdEstimatedCost, sectionBdExtendTime, sectionBdFuelPin, sectionBdStartTime,
          textBdDuration, textBdEndTime, textBdFuelPin, textBdStartTime, textBdTripReason,
          txtCbCancelTime, txtCbEditTime, txtCbExtendTime, viewEstimatedCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if text_bd_fuel_pin and view_estimated_cost are both absent, id stops at
    // R.id.text_bd_fuel_pin. Only that name appears in the message, and the last four lookups
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
