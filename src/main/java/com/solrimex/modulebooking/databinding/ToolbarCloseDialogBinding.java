/*
 * Binds the close icon and the text view of toolbar_close_dialog, whose root must be a
 * RelativeLayout. Both inflate overloads inflate the layout without attaching it and pass the new
 * root to bind. bind requires both children and throws, naming the first one missing.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ToolbarCloseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePodAlertDialog;

  @NonNull
  public final TextView textView;

  private ToolbarCloseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClosePodAlertDialog, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivClosePodAlertDialog = ivClosePodAlertDialog;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is created detached, and the caller adds getRoot where it belongs.
   */
  @NonNull
  public static ToolbarCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is added to explicitly below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_close_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCloseDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each id is set before its lookup, so a break reports exactly the view that was not found,
    // checking the close icon first.
    missingId: {
      id = R.id.ivClosePodAlertDialog;
      ImageView ivClosePodAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePodAlertDialog == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ToolbarCloseDialogBinding((RelativeLayout) rootView, ivClosePodAlertDialog,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
