/*
 * Holds typed references to the views of the fragment_extend_booking layout, including a nested
 * binding for the booking-options block. Callers either use inflate, which inflates the layout
 * without attaching it, adds it to the parent only when asked, then hands the root to bind, or
 * call bind directly on a view that is already inflated. bind resolves every required id under the
 * root in a fixed order. It builds the binding only when all of them are found, and otherwise
 * throws naming the first id it could not find.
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

public final class FragmentExtendBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyCurrentCost;

  @NonNull
  public final TextView bodyExtendCost;

  /**
   * Unlike the other fields this is a child binding, built from the view with id
   * layoutBookingOption, so the views inside that block are reached through it.
   */
  @NonNull
  public final LayoutExtendBookingOptionsBinding layoutBookingOption;

  @NonNull
  public final LinearLayout lytCurrentCost;

  @NonNull
  public final LinearLayout lytExtendCost;

  @NonNull
  public final LinearLayout sectionEbEndTime;

  @NonNull
  public final LinearLayout sectionEbStartTime;

  @NonNull
  public final TextView textEbEndTime;

  @NonNull
  public final TextView textEbStartTime;

  @NonNull
  public final TextView titleCurrentCost;

  @NonNull
  public final TextView titleExtendCost;

  /**
   * Private, so instances come only from bind, which passes references it has already checked are
   * non-null.
   */
  private FragmentExtendBookingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyCurrentCost, @NonNull TextView bodyExtendCost,
      @NonNull LayoutExtendBookingOptionsBinding layoutBookingOption,
      @NonNull LinearLayout lytCurrentCost, @NonNull LinearLayout lytExtendCost,
      @NonNull LinearLayout sectionEbEndTime, @NonNull LinearLayout sectionEbStartTime,
      @NonNull TextView textEbEndTime, @NonNull TextView textEbStartTime,
      @NonNull TextView titleCurrentCost, @NonNull TextView titleExtendCost) {
    this.rootView = rootView;
    this.bodyCurrentCost = bodyCurrentCost;
    this.bodyExtendCost = bodyExtendCost;
    this.layoutBookingOption = layoutBookingOption;
    this.lytCurrentCost = lytCurrentCost;
    this.lytExtendCost = lytExtendCost;
    this.sectionEbEndTime = sectionEbEndTime;
    this.sectionEbStartTime = sectionEbStartTime;
    this.textEbEndTime = textEbEndTime;
    this.textEbStartTime = textEbStartTime;
    this.titleCurrentCost = titleCurrentCost;
    this.titleExtendCost = titleExtendCost;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root is inflated without a parent to take layout parameters
   * from and is not attached anywhere.
   */
  @NonNull
  public static FragmentExtendBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtendBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, while a given parent still supplies layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_extend_booking, parent, false);
    // When attachToParent is true with a null parent, addView fails with a NullPointerException,
    // so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing: if both
   * body_current_cost and lyt_extend_cost are absent, the block breaks at the first lookup and the
   * message names body_current_cost.
   */
  @NonNull
  public static FragmentExtendBookingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Any break skips the constructor call and falls through to the error path with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.body_current_cost;
      TextView bodyCurrentCost = ViewBindings.findChildViewById(rootView, id);
      if (bodyCurrentCost == null) {
        break missingId;
      }

      id = R.id.body_extend_cost;
      TextView bodyExtendCost = ViewBindings.findChildViewById(rootView, id);
      if (bodyExtendCost == null) {
        break missingId;
      }

      id = R.id.layoutBookingOption;
      // The include's root is found as a plain View and only then wrapped in its own binding, so a
      // missing include fails here before that binding is built.
      View layoutBookingOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingOption == null) {
        break missingId;
      }
      LayoutExtendBookingOptionsBinding binding_layoutBookingOption = LayoutExtendBookingOptionsBinding.bind(layoutBookingOption);

      id = R.id.lyt_current_cost;
      LinearLayout lytCurrentCost = ViewBindings.findChildViewById(rootView, id);
      if (lytCurrentCost == null) {
        break missingId;
      }

      id = R.id.lyt_extend_cost;
      LinearLayout lytExtendCost = ViewBindings.findChildViewById(rootView, id);
      if (lytExtendCost == null) {
        break missingId;
      }

      id = R.id.section_eb_end_time;
      LinearLayout sectionEbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbEndTime == null) {
        break missingId;
      }

      id = R.id.section_eb_start_time;
      LinearLayout sectionEbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbStartTime == null) {
        break missingId;
      }

      id = R.id.text_eb_end_time;
      TextView textEbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEbEndTime == null) {
        break missingId;
      }

      id = R.id.text_eb_start_time;
      TextView textEbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textEbStartTime == null) {
        break missingId;
      }

      id = R.id.title_current_cost;
      TextView titleCurrentCost = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentCost == null) {
        break missingId;
      }

      id = R.id.title_extend_cost;
      TextView titleExtendCost = ViewBindings.findChildViewById(rootView, id);
      if (titleExtendCost == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentExtendBookingBinding((LinearLayout) rootView, bodyCurrentCost,
          bodyExtendCost, binding_layoutBookingOption, lytCurrentCost, lytExtendCost,
          sectionEbEndTime, sectionEbStartTime, textEbEndTime, textEbStartTime, titleCurrentCost,
          titleExtendCost);
    }
    // Converts the numeric id into its full resource name, so the message shows a readable name
    // such as title_extend_cost instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field of a returned binding
    // being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
