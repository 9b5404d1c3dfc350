/*
 * Wraps the dialog_finish_booking layout as typed fields: a ConstraintLayout root, a continue-trip
 * button, an end-trip button, a title, a close icon and a description. inflate turns the layout
 * resource into a view tree and hands it to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each child id in turn and, once all five are found, calls the
 * private constructor, so a returned object always has every view present. A missing view ends the
 * lookup with a NullPointerException naming the resource.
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

public final class DialogFinishBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueTrip;

  @NonNull
  public final AppCompatButton btnEndTrip;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private DialogFinishBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueTrip, @NonNull AppCompatButton btnEndTrip,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnContinueTrip = btnContinueTrip;
    this.btnEndTrip = btnEndTrip;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root passed to bind; callers show or attach this view, not the individual
    // fields.
    return rootView;
  }

  @NonNull
  public static DialogFinishBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinishBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root rather than the parent; the addView
    // below performs the attach when asked.
    View root = inflater.inflate(R.layout.dialog_finish_booking, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishBookingBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnContinueTrip;
      // findChildViewById searches below rootView and returns null when the id is absent, which
      // triggers the break.
      AppCompatButton btnContinueTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueTrip == null) {
        break missingId;
      }

      id = R.id.btnEndTrip;
      AppCompatButton btnEndTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTrip == null) {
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

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new DialogFinishBookingBinding((ConstraintLayout) rootView, btnContinueTrip,
          btnEndTrip, dialogTitle, ivClose, tvDesc);
    }
    // id still holds whichever lookup failed; for example a layout missing only btnEndTrip yields
    // a message naming btnEndTrip, and later ids are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
