/*
 * Binds the children of the fuel-reimburse basic layout to typed public fields, so callers reach
 * each view without their own id lookups. inflate adds the layout's views straight into a given
 * parent and then hands that parent to bind, so the parent itself becomes the binding's root. bind
 * finds all nineteen required children under that root in a fixed order and builds the binding
 * only if every one is present. Otherwise it throws, naming the first id it could not find. Fields
 * are final and set once, and only bind creates instances.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ViewFuelReimburseBasicBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View UploadReceiptView;

  @NonNull
  public final AppCompatTextView claimNote;

  @NonNull
  public final View detailClaimView;

  @NonNull
  public final AppCompatEditText edtClaimAmount;

  @NonNull
  public final ConstraintLayout fuelBasicView;

  @NonNull
  public final AppCompatImageView imvExpandImage;

  @NonNull
  public final AppCompatTextView lblChooseFileInfo;

  @NonNull
  public final AppCompatTextView lblClaimAmount;

  @NonNull
  public final AppCompatTextView lblDoller;

  @NonNull
  public final AppCompatTextView lblEnterClaim;

  @NonNull
  public final AppCompatTextView lblUploadReceipt;

  @NonNull
  public final AppCompatTextView lblViewExample;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final RecyclerView rvMessagesFromAdmin;

  @NonNull
  public final RecyclerView rvSelectedImages;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatTextView txvChooseFile;

  @NonNull
  public final AppCompatTextView txvVehicleName;

  @NonNull
  public final AppCompatTextView txvVehicleRefuel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewFuelReimburseBasicBinding(@NonNull View rootView, @NonNull View UploadReceiptView,
      @NonNull AppCompatTextView claimNote, @NonNull View detailClaimView,
      @NonNull AppCompatEditText edtClaimAmount, @NonNull ConstraintLayout fuelBasicView,
      @NonNull AppCompatImageView imvExpandImage, @NonNull AppCompatTextView lblChooseFileInfo,
      @NonNull AppCompatTextView lblClaimAmount, @NonNull AppCompatTextView lblDoller,
      @NonNull AppCompatTextView lblEnterClaim, @NonNull AppCompatTextView lblUploadReceipt,
      @NonNull AppCompatTextView lblViewExample, @NonNull LinearLayout messageView,
      @NonNull RecyclerView rvMessagesFromAdmin, @NonNull RecyclerView rvSelectedImages,
      @NonNull AppCompatTextView tvWarning, @NonNull AppCompatTextView txvChooseFile,
      @NonNull AppCompatTextView txvVehicleName, @NonNull AppCompatTextView txvVehicleRefuel) {
    this.rootView = rootView;
    this.UploadReceiptView = UploadReceiptView;
    this.claimNote = claimNote;
    this.detailClaimView = detailClaimView;
    this.edtClaimAmount = edtClaimAmount;
    this.fuelBasicView = fuelBasicView;
    this.imvExpandImage = imvExpandImage;
    this.lblChooseFileInfo = lblChooseFileInfo;
    this.lblClaimAmount = lblClaimAmount;
    this.lblDoller = lblDoller;
    this.lblEnterClaim = lblEnterClaim;
    this.lblUploadReceipt = lblUploadReceipt;
    this.lblViewExample = lblViewExample;
    this.messageView = messageView;
    this.rvMessagesFromAdmin = rvMessagesFromAdmin;
    this.rvSelectedImages = rvSelectedImages;
    this.tvWarning = tvWarning;
    this.txvChooseFile = txvChooseFile;
    this.txvVehicleName = txvVehicleName;
    this.txvVehicleRefuel = txvVehicleRefuel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelReimburseBasicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is caught here with a plain message
    // instead of failing later inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag makes the inflater add the inflated views to parent; the
    // returned view, which is parent itself, is not needed.
    inflater.inflate(R.layout.view_fuel_reimburse_basic, parent);
    // Lookups then cover all of parent's descendants, not only the views this layout just added.
    return bind(parent);
  }

  @NonNull
  public static ViewFuelReimburseBasicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: if only lblDoller is absent, the first eight lookups succeed, id is left at
    // R.id.lblDoller when the break runs, and the thrown message ends with a name of the form
    // package:id/lblDoller.
    missingId: {
      id = R.id.UploadReceiptView;
      // findChildViewById searches below the root, and its generic result type is taken from the
      // variable, so a view with this id but a different class fails here with a
      // ClassCastException.
      View UploadReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (UploadReceiptView == null) {
        break missingId;
      }

      id = R.id.claimNote;
      AppCompatTextView claimNote = ViewBindings.findChildViewById(rootView, id);
      if (claimNote == null) {
        break missingId;
      }

      id = R.id.detailClaimView;
      View detailClaimView = ViewBindings.findChildViewById(rootView, id);
      if (detailClaimView == null) {
        break missingId;
      }

      id = R.id.edtClaimAmount;
      AppCompatEditText edtClaimAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtClaimAmount == null) {
        break missingId;
      }

      id = R.id.fuelBasicView;
      ConstraintLayout fuelBasicView = ViewBindings.findChildViewById(rootView, id);
      if (fuelBasicView == null) {
        break missingId;
      }

      id = R.id.imvExpandImage;
      AppCompatImageView imvExpandImage = ViewBindings.findChildViewById(rootView, id);
      if (imvExpandImage == null) {
        break missingId;
      }

      id = R.id.lblChooseFileInfo;
      AppCompatTextView lblChooseFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseFileInfo == null) {
        break missingId;
      }

      id = R.id.lblClaimAmount;
      AppCompatTextView lblClaimAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblClaimAmount == null) {
        break missingId;
      }

      id = R.id.lblDoller;
      AppCompatTextView lblDoller = ViewBindings.findChildViewById(rootView, id);
      if (lblDoller == null) {
        break missingId;
      }

      id = R.id.lblEnterClaim;
      AppCompatTextView lblEnterClaim = ViewBindings.findChildViewById(rootView, id);
      if (lblEnterClaim == null) {
        break missingId;
      }

      id = R.id.lblUploadReceipt;
      AppCompatTextView lblUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (lblUploadReceipt == null) {
        break missingId;
      }

      id = R.id.lblViewExample;
      AppCompatTextView lblViewExample = ViewBindings.findChildViewById(rootView, id);
      if (lblViewExample == null) {
        break missingId;
      }

      id = R.id.messageView;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.rvMessagesFromAdmin;
      RecyclerView rvMessagesFromAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvMessagesFromAdmin == null) {
        break missingId;
      }

      id = R.id.rvSelectedImages;
      RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImages == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.txvChooseFile;
      AppCompatTextView txvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (txvChooseFile == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      AppCompatTextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      id = R.id.txvVehicleRefuel;
      AppCompatTextView txvVehicleRefuel = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleRefuel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views, so no field of the binding is null.
      return new ViewFuelReimburseBasicBinding(rootView, UploadReceiptView, claimNote,
          detailClaimView, edtClaimAmount, fuelBasicView, imvExpandImage, lblChooseFileInfo,
          lblClaimAmount, lblDoller, lblEnterClaim, lblUploadReceipt, lblViewExample, messageView,
          rvMessagesFromAdmin, rvSelectedImages, tvWarning, txvChooseFile, txvVehicleName,
          txvVehicleRefuel);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
