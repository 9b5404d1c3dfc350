/*
 * Holds typed references to the six child views of the dialog_booking_failure layout, under its
 * ConstraintLayout root. inflate builds the layout and passes the root to bind. bind looks up each
 * id in order and builds the instance only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class DialogBookingFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdatePayment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final View redBottom;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once every view has been found; the references are stored without
   * further checks.
   */
  private DialogBookingFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdatePayment, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivImage, @NonNull View redBottom,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdatePayment = btnUpdatePayment;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.redBottom = redBottom;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookingFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the view is inflated unattached and then added by hand, so
    // bind always receives the layout root; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_booking_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in field order from btnUpdatePayment to tvTitle. For example, if both
   * ivClose and tvDesc are missing, only ivClose is reported, because the break happens at the
   * first null.
   */
  @NonNull
  public static DialogBookingFailureBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnUpdatePayment;
      Button btnUpdatePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePayment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.redBottom;
      View redBottom = ViewBindings.findChildViewById(rootView, id);
      if (redBottom == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every check, so a root of another type throws
      // ClassCastException here, not the missing-id exception.
      return new DialogBookingFailureBinding((ConstraintLayout) rootView, btnUpdatePayment,
          ivClose, ivImage, redBottom, tvDesc, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
