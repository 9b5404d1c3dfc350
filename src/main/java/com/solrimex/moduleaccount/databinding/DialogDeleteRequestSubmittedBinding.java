/*
 * Wraps the dialog_delete_request_submitted layout: its ConstraintLayout root plus a title text
 * view, a close image view and one description text view. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the three children in order and fails fast with a
 * NullPointerException naming the first one that is absent.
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

public final class DialogDeleteRequestSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Private, so an instance exists only after bind has confirmed that all three views are present.
   */
  private DialogDeleteRequestSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteRequestSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteRequestSubmittedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // needs. If attachToParent is set, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_request_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteRequestSubmittedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path while id records which
    // lookup failed. For example, if dialog_title is found but ivClose is not, the message names
    // ivClose and tvDesc is never searched.
    missingId: {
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogDeleteRequestSubmittedBinding((ConstraintLayout) rootView, dialogTitle,
          ivClose, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
