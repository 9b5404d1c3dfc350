/*
 * Binds the dialog_fuel_reimbursment_preview layout, whose root is a ScrollView. It holds typed
 * references to 21 child views: two buttons, a close ImageView, a TabLayout, a ViewPager2, and
 * sixteen text views laid out largely as label and value pairs. inflate builds the view tree and
 * passes its root to bind. bind resolves all 21 IDs one after another and throws on the first one
 * that is absent, so every field of a returned binding is non-null. Only references are held here;
 * filling in text, wiring the buttons and linking the tabs to the pager are left to whoever uses
 * the binding.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrimex.moduleaccount.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogFuelReimbursmentPreviewBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings, the root here is a ScrollView, and getRoot returns that
   * type, so callers get the scrolling container rather than a ConstraintLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as a plain ImageView rather than an AppCompat subclass; the lookup in bind assigns to
   * this type, so the layout element must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AppCompatTextView dialogTitle;

  /**
   * Held next to viewpager, but this class never connects the two. They stay independent until
   * other code links them.
   */
  @NonNull
  public final TabLayout tabCircleIndicator;

  /**
   * txvAccountName, txvAccountNumber, txvBSBName and txvPreferredMode each come paired with a
   * matching ...Value field. txvAmountPaid pairs with txvAmountValue, which drops the Paid part.
   */
  @NonNull
  public final AppCompatTextView txvAccountName;

  @NonNull
  public final AppCompatTextView txvAccountNameValue;

  @NonNull
  public final AppCompatTextView txvAccountNumber;

  @NonNull
  public final AppCompatTextView txvAccountNumberValue;

  @NonNull
  public final AppCompatTextView txvAmountPaid;

  @NonNull
  public final AppCompatTextView txvAmountValue;

  @NonNull
  public final AppCompatTextView txvBSBName;

  @NonNull
  public final AppCompatTextView txvBSBValue;

  @NonNull
  public final AppCompatTextView txvBankAccountDetails;

  @NonNull
  public final AppCompatTextView txvPreferredMode;

  @NonNull
  public final AppCompatTextView txvPreferredModeValue;

  @NonNull
  public final AppCompatTextView txvReceipts;

  @NonNull
  public final AppCompatTextView txvRefuelledBooking;

  @NonNull
  public final AppCompatTextView txvSubmitClaimInfo;

  @NonNull
  public final AppCompatTextView txvVehicleName;

  /**
   * The last view bind resolves. A layout that lacks only this view still runs all 20 earlier
   * lookups before failing.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, with 22 parameters in the same order as the fields. bind is the sole caller and
   * passes each view only after its null check has passed.
   */
  private DialogFuelReimbursmentPreviewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ImageView crossIcon, @NonNull AppCompatTextView dialogTitle,
      @NonNull TabLayout tabCircleIndicator, @NonNull AppCompatTextView txvAccountName,
      @NonNull AppCompatTextView txvAccountNameValue, @NonNull AppCompatTextView txvAccountNumber,
      @NonNull AppCompatTextView txvAccountNumberValue, @NonNull AppCompatTextView txvAmountPaid,
      @NonNull AppCompatTextView txvAmountValue, @NonNull AppCompatTextView txvBSBName,
      @NonNull AppCompatTextView txvBSBValue, @NonNull AppCompatTextView txvBankAccountDetails,
      @NonNull AppCompatTextView txvPreferredMode, @NonNull AppCompatTextView txvPreferredModeValue,
      @NonNull AppCompatTextView txvReceipts, @NonNull AppCompatTextView txvRefuelledBooking,
      @NonNull AppCompatTextView txvSubmitClaimInfo, @NonNull AppCompatTextView txvVehicleName,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.crossIcon = crossIcon;
    this.dialogTitle = dialogTitle;
    this.tabCircleIndicator = tabCircleIndicator;
    this.txvAccountName = txvAccountName;
    this.txvAccountNameValue = txvAccountNameValue;
    this.txvAccountNumber = txvAccountNumber;
    this.txvAccountNumberValue = txvAccountNumberValue;
    this.txvAmountPaid = txvAmountPaid;
    this.txvAmountValue = txvAmountValue;
    this.txvBSBName = txvBSBName;
    this.txvBSBValue = txvBSBValue;
    this.txvBankAccountDetails = txvBankAccountDetails;
    this.txvPreferredMode = txvPreferredMode;
    this.txvPreferredModeValue = txvPreferredModeValue;
    this.txvReceipts = txvReceipts;
    this.txvRefuelledBooking = txvRefuelledBooking;
    this.txvSubmitClaimInfo = txvSubmitClaimInfo;
    this.txvVehicleName = txvVehicleName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelReimbursmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelReimbursmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. This keeps root as the layout's
    // ScrollView, which bind casts, instead of the parent the inflater would otherwise return. A
    // null parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.dialog_fuel_reimbursment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelReimbursmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search under rootView, and break out of this
    // labeled block on null. After a break, id still names the view that was not found, which the
    // code after the block reports. The views are checked in the same order as the fields, from
    // btnCancel to viewpager.
    missingId: {
      id = R.id.btnCancel;
      // The lookup's result is assigned to the declared field type. A layout element of an
      // incompatible class under this ID throws ClassCastException here rather than producing a
      // null.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library, so the layout must declare that
      // widget or a subclass under this ID.
      id = R.id.tabCircleIndicator;
      TabLayout tabCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabCircleIndicator == null) {
        break missingId;
      }

      id = R.id.txvAccountName;
      AppCompatTextView txvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountName == null) {
        break missingId;
      }

      id = R.id.txvAccountNameValue;
      AppCompatTextView txvAccountNameValue = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNameValue == null) {
        break missingId;
      }

      id = R.id.txvAccountNumber;
      AppCompatTextView txvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNumber == null) {
        break missingId;
      }

      id = R.id.txvAccountNumberValue;
      AppCompatTextView txvAccountNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountNumberValue == null) {
        break missingId;
      }

      id = R.id.txvAmountPaid;
      AppCompatTextView txvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountPaid == null) {
        break missingId;
      }

      id = R.id.txvAmountValue;
      AppCompatTextView txvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txvAmountValue == null) {
        break missingId;
      }

      id = R.id.txvBSBName;
      AppCompatTextView txvBSBName = ViewBindings.findChildViewById(rootView, id);
      if (txvBSBName == null) {
        break missingId;
      }

      id = R.id.txvBSBValue;
      AppCompatTextView txvBSBValue = ViewBindings.findChildViewById(rootView, id);
      if (txvBSBValue == null) {
        break missingId;
      }

      id = R.id.txvBankAccountDetails;
      AppCompatTextView txvBankAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (txvBankAccountDetails == null) {
        break missingId;
      }

      id = R.id.txvPreferredMode;
      AppCompatTextView txvPreferredMode = ViewBindings.findChildViewById(rootView, id);
      if (txvPreferredMode == null) {
        break missingId;
      }

      id = R.id.txvPreferredModeValue;
      AppCompatTextView txvPreferredModeValue = ViewBindings.findChildViewById(rootView, id);
      if (txvPreferredModeValue == null) {
        break missingId;
      }

      id = R.id.txvReceipts;
      AppCompatTextView txvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (txvReceipts == null) {
        break missingId;
      }

      id = R.id.txvRefuelledBooking;
      AppCompatTextView txvRefuelledBooking = ViewBindings.findChildViewById(rootView, id);
      if (txvRefuelledBooking == null) {
        break missingId;
      }

      id = R.id.txvSubmitClaimInfo;
      AppCompatTextView txvSubmitClaimInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvSubmitClaimInfo == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      AppCompatTextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast requires the layout's root element to
      // be a ScrollView and throws ClassCastException otherwise.
      return new DialogFuelReimbursmentPreviewBinding((ScrollView) rootView, btnCancel, btnConfirm,
          crossIcon, dialogTitle, tabCircleIndicator, txvAccountName, txvAccountNameValue,
          txvAccountNumber, txvAccountNumberValue, txvAmountPaid, txvAmountValue, txvBSBName,
          txvBSBValue, txvBankAccountDetails, txvPreferredMode, txvPreferredModeValue, txvReceipts,
          txvRefuelledBooking, txvSubmitClaimInfo, txvVehicleName, viewpager);
    }
    // Converts the failing numeric ID to its package:id/entry resource name. For example, a layout
    // without txvBSBValue produces a message ending in id/txvBSBValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
