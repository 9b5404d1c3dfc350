/*
 * Gives typed access to the classic edit-booking form. inflate builds the view tree and bind
 * collects twenty-two children by id, wrapping the included divider in its own binding, before the
 * private constructor stores them with the root cast to LinearLayout. The class only holds
 * references and sets no values, text or listeners on the views. Binding aborts with a
 * NullPointerException naming the first id, in lookup order, that is not found, so an instance
 * never carries a missing view.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.databinding.DivLightMarginTopBottomSmallBinding;
import com.solrimex.modulebooking.R;
import com.solrimex.uiavailabilitybar.bar.AvailabilityBar;
import com.solrimex.uiestimatedcostview.EstimatedCostView;
import com.solrimex.uiripplebutton.RippleButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditBookingClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvailabilityBar availabilityBar;

  @NonNull
  public final RippleButton btnApply;

  @NonNull
  public final RelativeLayout layoutReduceView;

  /**
   * Held as a binding rather than a View because the divider is an included layout, so its own
   * views, and its root via getRoot(), are reached through this object.
   */
  @NonNull
  public final DivLightMarginTopBottomSmallBinding reduceDivider;

  @NonNull
  public final LinearLayout sectionEbEndTime;

  @NonNull
  public final LinearLayout sectionEbEstimatedCost;

  @NonNull
  public final LinearLayout sectionEbPromoCode;

  @NonNull
  public final LinearLayout sectionEbStartTime;

  /**
   * Typed as TextInputLayout, unlike the other section fields, which are LinearLayout rows, and
   * the matching TextInputEditText is the separate field textEbTripReason.
   */
  @NonNull
  public final TextInputLayout sectionEbTripReason;

  @NonNull
  public final LinearLayout sectionEbUnavailableVehicle;

  @NonNull
  public final Switch swReduceLiability;

  @NonNull
  public final TextView textEbDuration;

  @NonNull
  public final TextView textEbEndTime;

  @NonNull
  public final TextInputEditText textEbPromoCode;

  @NonNull
  public final TextView textEbStartTime;

  @NonNull
  public final TextInputEditText textEbTripReason;

  @NonNull
  public final TextInputLayout tilPromoCode;

  @NonNull
  public final TextView txtReduceDesc;

  @NonNull
  public final TextView txtReduceTitle;

  @NonNull
  public final TextView unavailableAction;

  @NonNull
  public final TextView unavailableTitle;

  @NonNull
  public final EstimatedCostView viewEstimatedCost;

  /**
   * Private, so bind is the only way to construct the object, and each of the twenty-three
   * arguments has been checked against null before it arrives here.
   */
  private FragmentEditBookingClassicBinding(@NonNull LinearLayout rootView,
      @NonNull AvailabilityBar availabilityBar, @NonNull RippleButton btnApply,
      @NonNull RelativeLayout layoutReduceView, @NonNull DivLightMarginTopBottomSmallBinding reduceDivider,
      @NonNull LinearLayout sectionEbEndTime, @NonNull LinearLayout sectionEbEstimatedCost,
      @NonNull LinearLayout sectionEbPromoCode, @NonNull LinearLayout sectionEbStartTime,
      @NonNull TextInputLayout sectionEbTripReason,
      @NonNull LinearLayout sectionEbUnavailableVehicle, @NonNull Switch swReduceLiability,
      @NonNull TextView textEbDuration, @NonNull TextView textEbEndTime,
      @NonNull TextInputEditText textEbPromoCode, @NonNull TextView textEbStartTime,
      @NonNull TextInputEditText textEbTripReason, @NonNull TextInputLayout tilPromoCode,
      @NonNull TextView txtReduceDesc, @NonNull TextView txtReduceTitle,
      @NonNull TextView unavailableAction, @NonNull TextView unavailableTitle,
      @NonNull EstimatedCostView viewEstimatedCost) {
    this.rootView = rootView;
    this.availabilityBar = availabilityBar;
    this.btnApply = btnApply;
    this.layoutReduceView = layoutReduceView;
    this.reduceDivider = reduceDivider;
    this.sectionEbEndTime = sectionEbEndTime;
    this.sectionEbEstimatedCost = sectionEbEstimatedCost;
    this.sectionEbPromoCode = sectionEbPromoCode;
    this.sectionEbStartTime = sectionEbStartTime;
    this.sectionEbTripReason = sectionEbTripReason;
    this.sectionEbUnavailableVehicle = sectionEbUnavailableVehicle;
    this.swReduceLiability = swReduceLiability;
    this.textEbDuration = textEbDuration;
    this.textEbEndTime = textEbEndTime;
    this.textEbPromoCode = textEbPromoCode;
    this.textEbStartTime = textEbStartTime;
    this.textEbTripReason = textEbTripReason;
    this.tilPromoCode = tilPromoCode;
    this.txtReduceDesc = txtReduceDesc;
    this.txtReduceTitle = txtReduceTitle;
    this.unavailableAction = unavailableAction;
    this.unavailableTitle = unavailableTitle;
    this.viewEstimatedCost = viewEstimatedCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookingClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBookingClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_booking_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookingClassicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the view that was not found.
    // For example, if only txtReduceDesc is missing, seventeen lookups succeed and the eighteenth
    // breaks out with id equal to R.id.txtReduceDesc, which the code after the block turns into
    // the exception message.
    missingId: {
      id = R.id.availability_bar;
      AvailabilityBar availabilityBar = ViewBindings.findChildViewById(rootView, id);
      if (availabilityBar == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      RippleButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.layoutReduceView;
      RelativeLayout layoutReduceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutReduceView == null) {
        break missingId;
      }

      id = R.id.reduceDivider;
      // Looked up as a plain View because the included layout's root carries this id, and it is
      // then handed to the divider's own bind rather than stored directly.
      View reduceDivider = ViewBindings.findChildViewById(rootView, id);
      if (reduceDivider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // here, ahead of the checks on later ids in this layout.
      DivLightMarginTopBottomSmallBinding binding_reduceDivider = DivLightMarginTopBottomSmallBinding.bind(reduceDivider);

      id = R.id.section_eb_end_time;
      LinearLayout sectionEbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbEndTime == null) {
        break missingId;
      }

      id = R.id.section_eb_estimated_cost;
      LinearLayout sectionEbEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbEstimatedCost == null) {
        break missingId;
      }

      id = R.id.section_eb_promo_code;
      LinearLayout sectionEbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbPromoCode == null) {
        break missingId;
      }

      id = R.id.section_eb_start_time;
      LinearLayout sectionEbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbStartTime == null) {
        break missingId;
      }

      id = R.id.section_eb_trip_reason;
      TextInputLayout sectionEbTripReason = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbTripReason == null) {
        break missingId;
      }

      id = R.id.section_eb_unavailable_vehicle;
      LinearLayout sectionEbUnavailableVehicle = ViewBindings.findChildViewById(rootView, id);
      if (sectionEbUnavailableVehicle == null) {
        break missingId;
      }

      id = R.id.swReduceLiability;
      // The assignment casts the found view to android.widget.Switch, so a view with this id of
      // another class throws ClassCastException instead of breaking out to the missing-id message.
      Switch swReduceLiability = ViewBindings.findChildViewById(rootView, id);
      if (swReduceLiability == null) {
        break missingId;
      }

      id = R.id.text_eb_duration;
      TextView textEbDuration = ViewBindings.findChildViewById(rootView, id);
      if (textEbDuration == null) {
        break missingId;
      }

      id = R.id.text_eb_end_time;
      TextView textEbEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEbEndTime == null) {
        break missingId;
      }

      id = R.id.text_eb_promo_code;
      TextInputEditText textEbPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textEbPromoCode == null) {
        break missingId;
      }

      id = R.id.text_eb_start_time;
      TextView textEbStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textEbStartTime == null) {
        break missingId;
      }

      id = R.id.text_eb_trip_reason;
      TextInputEditText textEbTripReason = ViewBindings.findChildViewById(rootView, id);
      if (textEbTripReason == null) {
        break missingId;
      }

      id = R.id.tilPromoCode;
      TextInputLayout tilPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromoCode == null) {
        break missingId;
      }

      id = R.id.txtReduceDesc;
      TextView txtReduceDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReduceDesc == null) {
        break missingId;
      }

      id = R.id.txtReduceTitle;
      TextView txtReduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReduceTitle == null) {
        break missingId;
      }

      id = R.id.unavailable_action;
      TextView unavailableAction = ViewBindings.findChildViewById(rootView, id);
      if (unavailableAction == null) {
        break missingId;
      }

      id = R.id.unavailable_title;
      TextView unavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTitle == null) {
        break missingId;
      }

      id = R.id.view_estimated_cost;
      EstimatedCostView viewEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimatedCost == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all twenty-two lookups succeed, so
      // a wrong root type is reported as a ClassCastException rather than a missing id.
      return new FragmentEditBookingClassicBinding((LinearLayout) rootView, availabilityBar,
          btnApply, layoutReduceView, binding_reduceDivider, sectionEbEndTime,
          sectionEbEstimatedCost, sectionEbPromoCode, sectionEbStartTime, sectionEbTripReason,
          sectionEbUnavailableVehicle, swReduceLiability, textEbDuration, textEbEndTime,
          textEbPromoCode, textEbStartTime, textEbTripReason, tilPromoCode, txtReduceDesc,
          txtReduceTitle, unavailableAction, unavailableTitle, viewEstimatedCost);
    }
    // The message joins a fixed prefix with the "package:type/entry" resource name from
    // getResourceName, such as "<package>:id/btn_apply" when btn_apply is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
