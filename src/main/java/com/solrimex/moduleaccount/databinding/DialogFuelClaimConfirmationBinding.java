/*
 * Binds the dialog_fuel_claim_confirmation layout into typed references: two image views
 * (claimIcon and ivClose) and two text views under a ConstraintLayout root. inflate produces the
 * view tree without letting the inflater attach it, optionally adds it to a parent, and then calls
 * bind. bind checks the four IDs in declaration order and throws on the first one that is missing,
 * so a returned binding never holds a null field.
 */
package com.solrimex.moduleaccount.databinding;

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

import com.solrimex.moduleaccount.R;

public final class DialogFuelClaimConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView claimIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, which has already rejected null for every argument.
   */
  private DialogFuelClaimConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView claimIcon, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.claimIcon = claimIcon;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuelClaimConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuelClaimConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the root's layout params here. Attaching is done
    // separately below, so the value passed to bind is always the inflated root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.dialog_fuel_claim_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuelClaimConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for diagnostics: claimIcon is searched first and tvTitle last. With several
    // views missing, only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.claimIcon;
      // The lookup's result is assigned to the declared view class. If the layout holds a
      // different view class under this ID, the assignment throws ClassCastException instead of
      // returning null.
      AppCompatImageView claimIcon = ViewBindings.findChildViewById(rootView, id);
      if (claimIcon == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new DialogFuelClaimConfirmationBinding((ConstraintLayout) rootView, claimIcon, ivClose,
          tvDesc, tvTitle);
    }
    // id still holds the ID whose lookup failed; it is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
