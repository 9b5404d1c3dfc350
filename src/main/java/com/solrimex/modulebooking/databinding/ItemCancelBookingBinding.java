/*
 * Binds the item_cancel_booking layout: a CardView root holding a guideline, a vehicle image, a
 * vehicle name text view, and a nested binding for a shared trip-data block. inflate inflates the
 * layout without attaching it, attaches it by hand when asked, then calls bind. bind looks up the
 * four children in a fixed order, wraps the included block in its own binding, and throws naming
 * the first missing id.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemCancelBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Kept as a reference even though a guideline is a layout aid, so bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView txvVehicleName;

  /**
   * A child binding rather than a view; its inner views are reached through it.
   */
  @NonNull
  public final ViewTripMergedDataBinding viewDateIDComment;

  private ItemCancelBookingBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivVehicle, @NonNull TextView txvVehicleName,
      @NonNull ViewTripMergedDataBinding viewDateIDComment) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivVehicle = ivVehicle;
    this.txvVehicleName = txvVehicleName;
    this.viewDateIDComment = viewDateIDComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelBookingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Any break leaves id at the lookup that failed; if ivVehicle is missing, txvVehicleName is
    // never searched and the error names ivVehicle.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      TextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      id = R.id.viewDateIDComment;
      // The included block is found as a plain View first; if it is absent, the block breaks
      // before the nested binding is created.
      View viewDateIDComment = ViewBindings.findChildViewById(rootView, id);
      if (viewDateIDComment == null) {
        break missingId;
      }
      ViewTripMergedDataBinding binding_viewDateIDComment = ViewTripMergedDataBinding.bind(viewDateIDComment);

      // Reached only when all four lookups succeed; the root must be a CardView or the cast
      // throws.
      return new ItemCancelBookingBinding((CardView) rootView, guideline, ivVehicle, txvVehicleName,
          binding_viewDateIDComment);
    }
    // Converts the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
