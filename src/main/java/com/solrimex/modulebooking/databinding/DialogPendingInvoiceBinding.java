/*
 * Provides typed fields for the dialog_pending_invoice layout: a ConstraintLayout root,
 * change-payment-method and pay-now buttons, a title, two divider views, a close icon and a
 * description. inflate builds the tree from the layout and delegates to bind, and bind can also
 * wrap a tree inflated elsewhere. bind walks all seven ids in a fixed order and constructs the
 * object only once each has been found. The first absent id stops the walk and is reported by
 * resource name in a NullPointerException.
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

public final class DialogPendingInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePaymentMethod;

  @NonNull
  public final AppCompatButton btnPayNow;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses for this divider satisfies the
   * lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Only bind calls this, with views it has already verified are non-null.
   */
  private DialogPendingInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePaymentMethod, @NonNull AppCompatButton btnPayNow,
      @NonNull AppCompatTextView dialogTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.btnPayNow = btnPayNow;
    this.dialogTitle = dialogTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; on the inflate path this is the layout's top element.
    return rootView;
  }

  @NonNull
  public static DialogPendingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPendingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is
    // needed because bind expects that root.
    View root = inflater.inflate(R.layout.dialog_pending_invoice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPendingInvoiceBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnChangePaymentMethod;
      // The result is cast to AppCompatButton on assignment, so a view of a different class under
      // this id throws ClassCastException instead of breaking out.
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

      id = R.id.divider1;
      // Both dividers are required; a layout lacking either one fails even though they are not
      // interactive.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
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

      // Requires a ConstraintLayout root; any other root type throws ClassCastException at this
      // cast.
      return new DialogPendingInvoiceBinding((ConstraintLayout) rootView, btnChangePaymentMethod,
          btnPayNow, dialogTitle, divider1, divider2, ivClose, tvDesc);
    }
    // Example: a layout with both buttons and the title but no divider2 leaves id at R.id.divider2
    // after four successful lookups, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
