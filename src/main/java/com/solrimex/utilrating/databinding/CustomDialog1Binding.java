/*
 * Binds the custom_dialog_1 layout: inflate produces the view tree, and bind resolves its close
 * image, submit button, title, description input and description label into public final fields
 * next to the LinearLayout root. Construction goes only through bind, which throws if any of the
 * five views is absent, so a binding never holds a partial set.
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

public final class CustomDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final TextView tvDescTitle;

  private CustomDialog1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSubmit, @NonNull TextView dialogTitle, @NonNull EditText edtDesc,
      @NonNull TextView tvDescTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.dialogTitle = dialogTitle;
    this.edtDesc = edtDesc;
    this.tvDescTitle = tvDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves the first missing id in id;
    // lookups run in the order btnClose, btnSubmit, dialogTitle, edtDesc, tvDescTitle.
    missingId: {
      id = R.id.btn_close;
      // btn_close must be an ImageView in this layout; because the type is inferred, any other
      // view class fails with ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.tvDescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomDialog1Binding((LinearLayout) rootView, btnClose, btnSubmit, dialogTitle,
          edtDesc, tvDescTitle);
    }
    // Reached only after a break; for example, if edtDesc is absent, the message carries its full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
