/*
 * Binds the fuel-reimburse payment-mode layout's container, label and tab strip to typed fields.
 * inflate adds the layout into the caller's parent and binds that parent, so getRoot returns the
 * parent. bind finds the three children by id, in declaration order, and throws naming the first
 * missing one.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewFuelReimbursePaymentModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout fuelPaymentView;

  @NonNull
  public final AppCompatTextView lblEnterClaim;

  /**
   * A Material Components tab strip; the class of the view found under this id must match, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TabLayout tabsLayout;

  private ViewFuelReimbursePaymentModeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout fuelPaymentView, @NonNull AppCompatTextView lblEnterClaim,
      @NonNull TabLayout tabsLayout) {
    this.rootView = rootView;
    this.fuelPaymentView = fuelPaymentView;
    this.lblEnterClaim = lblEnterClaim;
    this.tabsLayout = tabsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelReimbursePaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind then searches all of parent, not just these
    // views.
    inflater.inflate(R.layout.view_fuel_reimburse_payment_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFuelReimbursePaymentModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: with fuelPaymentView and lblEnterClaim present but tabsLayout absent, id ends
    // at R.id.tabsLayout and the error names it.
    missingId: {
      id = R.id.fuelPaymentView;
      ConstraintLayout fuelPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (fuelPaymentView == null) {
        break missingId;
      }

      id = R.id.lblEnterClaim;
      AppCompatTextView lblEnterClaim = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterClaim == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      return new ViewFuelReimbursePaymentModeBinding(rootView, fuelPaymentView, lblEnterClaim,
          tabsLayout);
    }
    // getResourceName yields a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
