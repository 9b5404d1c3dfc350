/*
 * Binds the custom_dialog_2 layout, resolving two icons, two buttons, a description and a title
 * into public final fields alongside its LinearLayout root. Both inflate overloads delegate to
 * bind, so each binding comes from a tree where all six views were found; otherwise bind throws
 * before any object exists.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class CustomDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Button btnCallGoget;

  /**
   * btnClose is a Button here, although the same btn_close id is an ImageView in
   * CustomDialog1Binding; each binding checks the type against its own layout.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  private CustomDialog2Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull Button btnCallGoget, @NonNull Button btnClose, @NonNull ImageView crossIcon,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnCallGoget = btnCallGoget;
    this.btnClose = btnClose;
    this.crossIcon = crossIcon;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the optional addView below performs the
    // attach, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialog2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order backIcon, btnCallGoget, btnClose, crossIcon, dialogDescription,
    // dialogTitle, and id is set first each time, so after a break id names the first missing
    // view.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.btn_call_goget;
      Button btnCallGoget = ViewBindings.findChildViewById(rootView, id);
      if (btnCallGoget == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CustomDialog2Binding((LinearLayout) rootView, backIcon, btnCallGoget, btnClose,
          crossIcon, dialogDescription, dialogTitle);
    }
    // getResourceName gives the missing id's full name, so the exception identifies the view by
    // its layout name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
