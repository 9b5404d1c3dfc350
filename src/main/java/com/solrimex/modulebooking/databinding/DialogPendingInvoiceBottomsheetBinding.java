/*
 * Exposes the views of the dialog_pending_invoice_bottomsheet layout: a ConstraintLayout root,
 * change-payment-method and pay-now buttons, a title, a close icon and a description. It mirrors
 * the pending invoice binding above minus its two dividers, so the ids checked here are a subset
 * of that one's. inflate creates the view tree from the layout and passes it to bind, which can
 * also wrap an existing tree. bind succeeds only when all five ids resolve, otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.solrimex.modulebooking.databinding;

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

import com.solrimex.modulebooking.R;

public final class DialogPendingInvoiceBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePaymentMethod;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Private; bind is the only caller and passes null-checked views.
   */
  private DialogPendingInvoiceBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePaymentMethod, @NonNull AppCompatButton btnPayNow,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.btnPayNow = btnPayNow;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which callers place into their container.
    return rootView;
  }

  @NonNull
  public static DialogPendingInvoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingInvoiceBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root; the parent only provides layout
    // params when present.
    View root = inflater.inflate(R.layout.dialog_pending_invoice_bottomsheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingInvoiceBottomsheetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnChangePaymentMethod;
      // Views are fetched under rootView, so the same id elsewhere in the window is not found.
      AppCompatButton btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      AppCompatButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all five
      // lookups succeed.
      return new DialogPendingInvoiceBottomsheetBinding((ConstraintLayout) rootView,
          btnChangePaymentMethod, btnPayNow, dialogTitle, ivClose, tvDesc);
    }
    // Example: if btnPayNow is the only missing view, btnChangePaymentMethod is found first, id
    // stays at R.id.btnPayNow, and the three later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
