/*
 * Binds the fragment_fuel_reimbursement_step3 layout, rooted in a ConstraintLayout, to thirteen
 * public fields. These include edit texts with their labels, a checkbox, a confirm button, a
 * ConstraintLayout Group and a nested ViewWarnViewBinding. inflate builds the tree and delegates
 * to bind. bind runs the thirteen lookups in declaration order, binds warnView last, and either
 * returns a fully populated instance or throws naming the first missing ID. Every field is final,
 * so callers see the same view objects for the life of the binding.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentFuelReimbursementStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under bankAccountView passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View bankAccountView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final AppCompatButton btnPreviewAndConfirm;

  @NonNull
  public final AppCompatCheckBox chbConfirmOptRefund;

  @NonNull
  public final AppCompatEditText edtAccountName;

  @NonNull
  public final AppCompatEditText edtAccountNumber;

  @NonNull
  public final AppCompatEditText edtBSB;

  @NonNull
  public final AppCompatTextView lblAccountName;

  @NonNull
  public final AppCompatTextView lblAccountNumber;

  @NonNull
  public final AppCompatTextView lblBSB;

  @NonNull
  public final AppCompatTextView lblPaymentModeDesc;

  /**
   * A ConstraintLayout Group is a helper, not a container. Setting its visibility applies to every
   * view it references, yet it is looked up here like any other view.
   */
  @NonNull
  public final Group refundGroup;

  /**
   * Holds the nested binding built from the view found under warnView, not that view itself.
   */
  @NonNull
  public final ViewWarnViewBinding warnView;

  private FragmentFuelReimbursementStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bankAccountView, @NonNull RelativeLayout bottomView,
      @NonNull AppCompatButton btnPreviewAndConfirm,
      @NonNull AppCompatCheckBox chbConfirmOptRefund, @NonNull AppCompatEditText edtAccountName,
      @NonNull AppCompatEditText edtAccountNumber, @NonNull AppCompatEditText edtBSB,
      @NonNull AppCompatTextView lblAccountName, @NonNull AppCompatTextView lblAccountNumber,
      @NonNull AppCompatTextView lblBSB, @NonNull AppCompatTextView lblPaymentModeDesc,
      @NonNull Group refundGroup, @NonNull ViewWarnViewBinding warnView) {
    this.rootView = rootView;
    this.bankAccountView = bankAccountView;
    this.bottomView = bottomView;
    this.btnPreviewAndConfirm = btnPreviewAndConfirm;
    this.chbConfirmOptRefund = chbConfirmOptRefund;
    this.edtAccountName = edtAccountName;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBSB = edtBSB;
    this.lblAccountName = lblAccountName;
    this.lblAccountNumber = lblAccountNumber;
    this.lblBSB = lblBSB;
    this.lblPaymentModeDesc = lblPaymentModeDesc;
    this.refundGroup = refundGroup;
    this.warnView = warnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelReimbursementStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelReimbursementStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only shapes layout parameters. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_reimbursement_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelReimbursementStep3Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    // Thirteen lookups run in this order. id is rewritten before each one, and the first null
    // breaks out with that id still set.
    missingId: {
      id = R.id.bankAccountView;
      View bankAccountView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnPreviewAndConfirm;
      AppCompatButton btnPreviewAndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewAndConfirm == null) {
        break missingId;
      }

      id = R.id.chbConfirmOptRefund;
      AppCompatCheckBox chbConfirmOptRefund = ViewBindings.findChildViewById(rootView, id);
      if (chbConfirmOptRefund == null) {
        break missingId;
      }

      id = R.id.edtAccountName;
      AppCompatEditText edtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountName == null) {
        break missingId;
      }

      id = R.id.edtAccountNumber;
      AppCompatEditText edtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtAccountNumber == null) {
        break missingId;
      }

      id = R.id.edtBSB;
      // Example: with edtAccountName and edtAccountNumber present but edtBSB missing, the break
      // leaves id at R.id.edtBSB and the message ends in id/edtBSB. The views from lblAccountName
      // onward are never searched.
      AppCompatEditText edtBSB = ViewBindings.findChildViewById(rootView, id);
      if (edtBSB == null) {
        break missingId;
      }

      id = R.id.lblAccountName;
      AppCompatTextView lblAccountName = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountName == null) {
        break missingId;
      }

      id = R.id.lblAccountNumber;
      AppCompatTextView lblAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblAccountNumber == null) {
        break missingId;
      }

      id = R.id.lblBSB;
      AppCompatTextView lblBSB = ViewBindings.findChildViewById(rootView, id);
      if (lblBSB == null) {
        break missingId;
      }

      id = R.id.lblPaymentModeDesc;
      AppCompatTextView lblPaymentModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentModeDesc == null) {
        break missingId;
      }

      id = R.id.refundGroup;
      // Assigned as Group, so a view of another class under refundGroup throws ClassCastException
      // here instead of reaching the missing-ID path.
      Group refundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundGroup == null) {
        break missingId;
      }

      id = R.id.warnView;
      View warnView = ViewBindings.findChildViewById(rootView, id);
      if (warnView == null) {
        break missingId;
      }
      // warnView is the last lookup and the only nested binding in this class, so its bind runs
      // only once all twelve earlier views are found.
      ViewWarnViewBinding binding_warnView = ViewWarnViewBinding.bind(warnView);

      // The root must be a ConstraintLayout for this cast. It is reached only after every lookup
      // and the nested bind have succeeded.
      return new FragmentFuelReimbursementStep3Binding((ConstraintLayout) rootView, bankAccountView,
          bottomView, btnPreviewAndConfirm, chbConfirmOptRefund, edtAccountName, edtAccountNumber,
          edtBSB, lblAccountName, lblAccountNumber, lblBSB, lblPaymentModeDesc, refundGroup,
          binding_warnView);
    }
    // Converts the failing numeric id to its resource name so the message names the view, then
    // throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
