/*
 * Binds the layout_booking_type_filter layout differently from the item bindings: its views are
 * inflated straight into a required parent, and that parent becomes the root. The fields expose
 * three BookingTypeIconView buttons and three LinearLayout containers. bind searches under
 * whatever view it receives, so it must be given the parent holding these six children, and it
 * builds the binding only when all six are found.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uibookingtypeicon.BookingTypeIconView;

public final class LayoutBookingTypeFilterBinding implements ViewBinding {
  /**
   * Typed as View because the root is the caller's parent, whose type this binding does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BookingTypeIconView btnFilterTypeM2m;

  @NonNull
  public final BookingTypeIconView btnFilterTypeOneway;

  @NonNull
  public final BookingTypeIconView btnFilterTypeStandard;

  @NonNull
  public final LinearLayout viewTypeM2m;

  @NonNull
  public final LinearLayout viewTypeOneway;

  @NonNull
  public final LinearLayout viewTypeStandard;

  private LayoutBookingTypeFilterBinding(@NonNull View rootView,
      @NonNull BookingTypeIconView btnFilterTypeM2m,
      @NonNull BookingTypeIconView btnFilterTypeOneway,
      @NonNull BookingTypeIconView btnFilterTypeStandard, @NonNull LinearLayout viewTypeM2m,
      @NonNull LinearLayout viewTypeOneway, @NonNull LinearLayout viewTypeStandard) {
    this.rootView = rootView;
    this.btnFilterTypeM2m = btnFilterTypeM2m;
    this.btnFilterTypeOneway = btnFilterTypeOneway;
    this.btnFilterTypeStandard = btnFilterTypeStandard;
    this.viewTypeM2m = viewTypeM2m;
    this.viewTypeOneway = viewTypeOneway;
    this.viewTypeStandard = viewTypeStandard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it both receives the inflated views and is then the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why there is no
    // attachToParent flag and no addView call.
    inflater.inflate(R.layout.layout_booking_type_filter, parent);
    // Binding parent makes it the root, so getRoot returns the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static LayoutBookingTypeFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order, buttons first and then containers; the first one not found
    // breaks out with id holding it.
    missingId: {
      id = R.id.btn_filter_type_m2m;
      BookingTypeIconView btnFilterTypeM2m = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTypeM2m == null) {
        break missingId;
      }

      id = R.id.btn_filter_type_oneway;
      BookingTypeIconView btnFilterTypeOneway = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTypeOneway == null) {
        break missingId;
      }

      id = R.id.btn_filter_type_standard;
      BookingTypeIconView btnFilterTypeStandard = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterTypeStandard == null) {
        break missingId;
      }

      id = R.id.view_type_m2m;
      LinearLayout viewTypeM2m = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeM2m == null) {
        break missingId;
      }

      id = R.id.view_type_oneway;
      LinearLayout viewTypeOneway = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeOneway == null) {
        break missingId;
      }

      id = R.id.view_type_standard;
      LinearLayout viewTypeStandard = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeStandard == null) {
        break missingId;
      }

      return new LayoutBookingTypeFilterBinding(rootView, btnFilterTypeM2m, btnFilterTypeOneway,
          btnFilterTypeStandard, viewTypeM2m, viewTypeOneway, viewTypeStandard);
    }
    // For example, if view_type_oneway is missing, all three buttons and view_type_m2m have been
    // found, and the message names view_type_oneway's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
