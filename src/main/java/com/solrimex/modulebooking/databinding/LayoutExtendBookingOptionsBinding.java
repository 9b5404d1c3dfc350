/*
 * Provides typed access to the extend-booking options layout: a RelativeLayout root holding a
 * RadioGroup, three RadioButtons and a Spinner. inflate turns the layout resource into views and
 * passes the root to bind, which finds all five children by ID and only then builds the binding.
 * The binding holds references only; selection state lives in the views themselves. Reading which
 * option is checked or what the spinner shows therefore goes through the bound fields at the time
 * of the call.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class LayoutExtendBookingOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The group and the buttons are bound separately, so callers can use the group as a whole and
   * also address a specific button directly.
   */
  @NonNull
  public final RadioGroup groupExtendBookingOptions;

  @NonNull
  public final RadioButton optionExtendBooking30min;

  @NonNull
  public final RadioButton optionExtendBooking60min;

  @NonNull
  public final RadioButton optionExtendBookingInput;

  /**
   * Bound from the ID spExtend, which is camel-case, unlike the snake_case option IDs in this
   * layout.
   */
  @NonNull
  public final Spinner spExtend;

  private LayoutExtendBookingOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup groupExtendBookingOptions,
      @NonNull RadioButton optionExtendBooking30min,
      @NonNull RadioButton optionExtendBooking60min,
      @NonNull RadioButton optionExtendBookingInput, @NonNull Spinner spExtend) {
    this.rootView = rootView;
    this.groupExtendBookingOptions = groupExtendBookingOptions;
    this.optionExtendBooking30min = optionExtendBooking30min;
    this.optionExtendBooking60min = optionExtendBooking60min;
    this.optionExtendBookingInput = optionExtendBookingInput;
    this.spExtend = spExtend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtendBookingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendBookingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the RelativeLayout root take LayoutParams of
    // the parent's type before it is optionally added.
    View root = inflater.inflate(R.layout.layout_extend_booking_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtendBookingOptionsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      id = R.id.group_extend_booking_options;
      RadioGroup groupExtendBookingOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupExtendBookingOptions == null) {
        break missingId;
      }

      // If the 60min and input options are both missing, the 60min lookup fails first and its ID
      // is the one reported.
      id = R.id.option_extend_booking_30min;
      RadioButton optionExtendBooking30min = ViewBindings.findChildViewById(rootView, id);
      if (optionExtendBooking30min == null) {
        break missingId;
      }

      id = R.id.option_extend_booking_60min;
      RadioButton optionExtendBooking60min = ViewBindings.findChildViewById(rootView, id);
      if (optionExtendBooking60min == null) {
        break missingId;
      }

      id = R.id.option_extend_booking_input;
      RadioButton optionExtendBookingInput = ViewBindings.findChildViewById(rootView, id);
      if (optionExtendBookingInput == null) {
        break missingId;
      }

      id = R.id.spExtend;
      Spinner spExtend = ViewBindings.findChildViewById(rootView, id);
      if (spExtend == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; getRoot returns it with that type.
      return new LayoutExtendBookingOptionsBinding((RelativeLayout) rootView,
          groupExtendBookingOptions, optionExtendBooking30min, optionExtendBooking60min,
          optionExtendBookingInput, spExtend);
    }
    // The failed ID becomes its qualified package:type/entry name, so the message identifies
    // exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
