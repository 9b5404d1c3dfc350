/*
 * Binds ten views of view_floating_initial_instruction: a next button, a container, two plain
 * warning views, four texts, a warning icon and a Group. inflate adds the layout's contents to a
 * required parent and binds against that parent, so the binding's root is the caller's container.
 * bind works on any view whose descendants carry all ten ids. Lookups stop at the first absent id,
 * and its resource name goes into a NullPointerException.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

/**
 * Instances come only through bind; the private constructor receives views that bind has already
 * checked for null.
 */
public final class ViewFloatingInitialInstructionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout initialView;

  /**
   * mainWarning and subWarning are declared as plain View, so a view of any class at those ids
   * satisfies bind.
   */
  @NonNull
  public final View mainWarning;

  @NonNull
  public final View subWarning;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatImageView warningIcon;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so those
   * views can be shown or hidden together.
   */
  @NonNull
  public final Group warningView;

  private ViewFloatingInitialInstructionBinding(@NonNull View rootView, @NonNull Button btnNext,
      @NonNull ConstraintLayout initialView, @NonNull View mainWarning, @NonNull View subWarning,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWarning,
      @NonNull AppCompatImageView warningIcon, @NonNull Group warningView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.initialView = initialView;
    this.mainWarning = mainWarning;
    this.subWarning = subWarning;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.warningIcon = warningIcon;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null; a null parent throws NullPointerException with message parent before
   * inflating.
   */
  @NonNull
  public static ViewFloatingInitialInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, and bind then searches parent
    // instead of a separately inflated root.
    inflater.inflate(R.layout.view_floating_initial_instruction, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingInitialInstructionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each id is stored before its lookup, so a break carries the missing id out of the block to
    // the throw.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.initialView;
      ConstraintLayout initialView = ViewBindings.findChildViewById(rootView, id);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.mainWarning;
      View mainWarning = ViewBindings.findChildViewById(rootView, id);
      if (mainWarning == null) {
        break missingId;
      }

      id = R.id.subWarning;
      View subWarning = ViewBindings.findChildViewById(rootView, id);
      if (subWarning == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Last required lookup; past it every field is known to be non-null.
      id = R.id.warningView;
      Group warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the binding accepts any View as its root.
      return new ViewFloatingInitialInstructionBinding(rootView, btnNext, initialView, mainWarning,
          subWarning, tvDescription, tvSubTitle, tvTitle, tvWarning, warningIcon, warningView);
    }
    // For example, a missing tvWarning leaves id at R.id.tvWarning and gives a message ending in
    // id/tvWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
