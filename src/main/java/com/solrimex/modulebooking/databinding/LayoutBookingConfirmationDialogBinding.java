/*
 * Holds typed references to the confirmation dialog layout's root ConstraintLayout and ten child
 * views, so callers can reach them without their own ID lookups. Callers get an instance from one
 * of the inflate overloads, which inflate the layout resource and pass the root to bind, or by
 * calling bind on a view tree that is already inflated. bind resolves every child by ID before the
 * private constructor runs, so a constructed binding holds no null field, and a missing view ends
 * in an exception instead. The fields are final and set once.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class LayoutBookingConfirmationDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, unlike btnPositive which is a Button, so code that needs Button-specific
   * behaviour must cast it.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatButton btnViewLocation;

  @NonNull
  public final TextView tvDialogDesc;

  @NonNull
  public final TextView tvDialogHeader;

  @NonNull
  public final TextView tvDialogSubTitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvHighLightedDesc;

  @NonNull
  public final TextView tvWarnText;

  /**
   * Bound as a LinearLayout group and looked up separately from tvWarnText, so each of the two
   * must exist under the root on its own.
   */
  @NonNull
  public final LinearLayout userWarnView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null when it
   * is stored.
   */
  private LayoutBookingConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatButton btnViewLocation, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogHeader, @NonNull TextView tvDialogSubTitle,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvHighLightedDesc,
      @NonNull TextView tvWarnText, @NonNull LinearLayout userWarnView) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnViewLocation = btnViewLocation;
    this.tvDialogDesc = tvDialogDesc;
    this.tvDialogHeader = tvDialogHeader;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHighLightedDesc = tvHighLightedDesc;
    this.tvWarnText = tvWarnText;
    this.userWarnView = userWarnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes from the
   * XML get no LayoutParams, and nothing is attached.
   */
  @NonNull
  public static LayoutBookingConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only builds the root's
    // LayoutParams; addView attaches afterwards, and the returned view stays the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_booking_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingConfirmationDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btnNegative and tvWarnText are missing, only
      // btnNegative's ID is reported.
      id = R.id.btnNegative;
      // findChildViewById searches below rootView, so a root that itself carries this ID does not
      // satisfy the lookup.
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnViewLocation;
      AppCompatButton btnViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLocation == null) {
        break missingId;
      }

      id = R.id.tvDialogDesc;
      TextView tvDialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tvDialogHeader;
      TextView tvDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      id = R.id.tvDialogSubTitle;
      TextView tvDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvHighLightedDesc;
      TextView tvHighLightedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLightedDesc == null) {
        break missingId;
      }

      id = R.id.tvWarnText;
      TextView tvWarnText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnText == null) {
        break missingId;
      }

      id = R.id.userWarnView;
      LinearLayout userWarnView = ViewBindings.findChildViewById(rootView, id);
      if (userWarnView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, which getRoot then returns
      // with that type.
      return new LayoutBookingConfirmationDialogBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, btnViewLocation, tvDialogDesc, tvDialogHeader, tvDialogSubTitle,
          tvDialogTitle, tvHighLightedDesc, tvWarnText, userWarnView);
    }
    // getResourceName gives the qualified package:type/entry name of the failed ID, so the message
    // names the exact layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
