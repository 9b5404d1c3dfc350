/*
 * Binds the dialog_already_rated_vehicle layout: two icons, a submit button, a subtitle, a title
 * and a text input are found under the LinearLayout root and kept in public final fields. inflate
 * creates the tree and delegates to bind, which alone constructs the binding, and only after all
 * six views are found.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class DialogAlreadyRatedVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * edtDesc shares its id with the EditText in CustomDialog1Binding; lookups search only under the
   * given root, so the two layouts do not clash.
   */
  @NonNull
  public final EditText edtDesc;

  private DialogAlreadyRatedVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull Button btnSubmit, @NonNull ImageView crossIcon,
      @NonNull TextView dialogSubTitle, @NonNull TextView dialogTitle, @NonNull EditText edtDesc) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnSubmit = btnSubmit;
    this.crossIcon = crossIcon;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.edtDesc = edtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlreadyRatedVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlreadyRatedVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from it without attaching;
    // addView attaches afterwards when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_already_rated_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlreadyRatedVehicleBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup and read after the labelled block, so a break reports the
    // first absent view in the order backIcon, btnSubmit, crossIcon, dialogSubTitle, dialogTitle,
    // edtDesc.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_sub_title;
      TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; every child has already been checked when this
      // runs.
      return new DialogAlreadyRatedVehicleBinding((LinearLayout) rootView, backIcon, btnSubmit,
          crossIcon, dialogSubTitle, dialogTitle, edtDesc);
    }
    // Failure path: getResourceName converts the int id, for example of a missing
    // dialog_sub_title, into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
