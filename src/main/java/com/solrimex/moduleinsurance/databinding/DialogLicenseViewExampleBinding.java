/*
 * Wraps the views of the dialog_license_view_example layout: a ConstraintLayout root holding a
 * title text view and two image views. The inflate overloads create the layout and pass its root
 * to bind. bind finds each child by id and builds the binding, and throws if any child is absent.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

public final class DialogLicenseViewExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView imvExampleView;

  @NonNull
  public final AppCompatImageView ivClose;

  private DialogLicenseViewExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView imvExampleView,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.imvExampleView = imvExampleView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicenseViewExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicenseViewExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent.
    // When attachToParent is true the root is added afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_license_view_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicenseViewExampleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imvExampleView;
      AppCompatImageView imvExampleView = ViewBindings.findChildViewById(rootView, id);
      if (imvExampleView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogLicenseViewExampleBinding((ConstraintLayout) rootView, dialogTitle,
          imvExampleView, ivClose);
    }
    // id still holds the last id tried: if dialog_title is found but imvExampleView is not, the
    // message names the imvExampleView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
