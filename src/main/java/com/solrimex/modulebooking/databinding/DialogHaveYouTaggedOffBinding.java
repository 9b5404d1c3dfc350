/*
 * Gives typed access to the dialog_have_you_tagged_off layout: a ConstraintLayout root, yes and no
 * buttons, a title, a close icon, a description and a label plus value pair for the last tag time.
 * inflate creates the view tree from the layout resource and delegates to bind, which may also be
 * used on an existing tree. bind checks all seven child ids in a fixed order and builds the object
 * only if each is found, so callers can use every field without null checks. The first absent id
 * is reported by its resource name in a NullPointerException.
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

public final class DialogHaveYouTaggedOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Label view; the time itself goes in tvLastTagTimeValue, both required by bind.
   */
  @NonNull
  public final AppCompatTextView tvLastTagTime;

  @NonNull
  public final AppCompatTextView tvLastTagTimeValue;

  /**
   * Reached only from bind, so every argument has passed a null check.
   */
  private DialogHaveYouTaggedOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLastTagTime,
      @NonNull AppCompatTextView tvLastTagTimeValue) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvLastTagTime = tvLastTagTime;
    this.tvLastTagTimeValue = tvLastTagTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, which for the inflate path is the layout's top element.
    return rootView;
  }

  @NonNull
  public static DialogHaveYouTaggedOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller is responsible for adding getRoot() to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaveYouTaggedOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent, when non-null,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_have_you_tagged_off, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaveYouTaggedOffBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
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

      id = R.id.tvLastTagTime;
      // The label and value views are looked up separately, so a layout that has one but not the
      // other still fails at the missing one.
      AppCompatTextView tvLastTagTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTagTime == null) {
        break missingId;
      }

      id = R.id.tvLastTagTimeValue;
      AppCompatTextView tvLastTagTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTagTimeValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups succeed.
      return new DialogHaveYouTaggedOffBinding((ConstraintLayout) rootView, btnNo, btnYes,
          dialogTitle, ivClose, tvDesc, tvLastTagTime, tvLastTagTimeValue);
    }
    // Example: with tvLastTagTimeValue missing, id ends as R.id.tvLastTagTimeValue after six
    // successful lookups, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
