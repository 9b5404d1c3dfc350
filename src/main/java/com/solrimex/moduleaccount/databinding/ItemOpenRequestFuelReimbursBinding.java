/*
 * Binds the item_open_request_fuel_reimburs layout's eight named children (one button, two image
 * views and five text views) to final fields under a ConstraintLayout root. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each child in turn,
 * throws on the first one absent, and only then builds the object through the private constructor.
 * The fields never change after construction.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemOpenRequestFuelReimbursBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEditRequest;

  @NonNull
  public final AppCompatImageView ivEndTime;

  @NonNull
  public final AppCompatImageView ivStartEndTime;

  @NonNull
  public final AppCompatTextView txvBookingEndTime;

  @NonNull
  public final AppCompatTextView txvBookingPrice;

  @NonNull
  public final AppCompatTextView txvStartEndTime;

  @NonNull
  public final AppCompatTextView txvStatus;

  @NonNull
  public final AppCompatTextView txvVehicleName;

  /**
   * Private, and reached only from bind once all eight lookups have succeeded.
   */
  private ItemOpenRequestFuelReimbursBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEditRequest, @NonNull AppCompatImageView ivEndTime,
      @NonNull AppCompatImageView ivStartEndTime, @NonNull AppCompatTextView txvBookingEndTime,
      @NonNull AppCompatTextView txvBookingPrice, @NonNull AppCompatTextView txvStartEndTime,
      @NonNull AppCompatTextView txvStatus, @NonNull AppCompatTextView txvVehicleName) {
    this.rootView = rootView;
    this.btnEditRequest = btnEditRequest;
    this.ivEndTime = ivEndTime;
    this.ivStartEndTime = ivStartEndTime;
    this.txvBookingEndTime = txvBookingEndTime;
    this.txvBookingPrice = txvBookingPrice;
    this.txvStartEndTime = txvStartEndTime;
    this.txvStatus = txvStatus;
    this.txvVehicleName = txvVehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRequestFuelReimbursBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRequestFuelReimbursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the tree detached and attaches it below only on request. The parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.item_open_request_fuel_reimburs, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRequestFuelReimbursBinding bind(@NonNull View rootView) {
    int id;
    // Each break from this block leaves id at the view that was missing. For example, if txvStatus
    // is absent, the scan stops after six successful lookups and reports R.id.txvStatus.
    missingId: {
      id = R.id.btnEditRequest;
      AppCompatButton btnEditRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRequest == null) {
        break missingId;
      }

      id = R.id.ivEndTime;
      AppCompatImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.ivStartEndTime;
      AppCompatImageView ivStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartEndTime == null) {
        break missingId;
      }

      id = R.id.txvBookingEndTime;
      AppCompatTextView txvBookingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvBookingEndTime == null) {
        break missingId;
      }

      id = R.id.txvBookingPrice;
      AppCompatTextView txvBookingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvBookingPrice == null) {
        break missingId;
      }

      id = R.id.txvStartEndTime;
      AppCompatTextView txvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartEndTime == null) {
        break missingId;
      }

      id = R.id.txvStatus;
      AppCompatTextView txvStatus = ViewBindings.findChildViewById(rootView, id);
      if (txvStatus == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      AppCompatTextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      // Runs only when every child was found. A root of any type other than ConstraintLayout fails
      // the cast here.
      return new ItemOpenRequestFuelReimbursBinding((ConstraintLayout) rootView, btnEditRequest,
          ivEndTime, ivStartEndTime, txvBookingEndTime, txvBookingPrice, txvStartEndTime, txvStatus,
          txvVehicleName);
    }
    // Resolves the id to its resource name for the message. The NullPointerException then stops
    // callers from using a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
