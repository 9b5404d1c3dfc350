/*
 * Holds typed references to the close icon, description text and title text of the push-disable
 * dialog layout, whose root must be a ConstraintLayout. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds the three children by ID and returns a binding, or
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.solrimex.pushnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.pushnotification.R;

public final class DialogPushDisableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPushDisableBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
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
  public static DialogPushDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent. The caller adds getRoot() to a dialog or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout parameters match it, but attachment is always deferred and done
    // manually, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_push_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushDisableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go close icon, description, title, and id is set before each, so the error names the
    // earliest missing view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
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

      // The cast accepts only a ConstraintLayout root. Any other type throws ClassCastException
      // here, after all three lookups have succeeded.
      return new DialogPushDisableBinding((ConstraintLayout) rootView, ivClose, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
