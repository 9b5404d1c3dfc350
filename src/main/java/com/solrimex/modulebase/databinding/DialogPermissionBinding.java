/*
 * Gives typed access to the no and yes buttons, body text, marker image, title and top background
 * image of the dialog_permission layout, whose root is a LinearLayout. The inflate overloads
 * create the layout and hand its root to bind. bind checks all six children in a fixed order and
 * builds the binding only when every one is found.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The yes and no controls are bound as plain TextView, so callers attach click handling to text
   * views, not Button widgets.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final ImageView dialogMarker;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTopBackground;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView dialogBody, @NonNull ImageView dialogMarker,
      @NonNull TextView dialogTitle, @NonNull ImageView dialogTopBackground) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogBody = dialogBody;
    this.dialogMarker = dialogMarker;
    this.dialogTitle = dialogTitle;
    this.dialogTopBackground = dialogTopBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of inflate is the layout root because attachToRoot is false. A non-null parent is
    // required when attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported below if that view is missing.
    int id;
    // Six lookups run in the order btn_no, btn_yes, dialog_body, dialog_marker, dialog_title,
    // dialog_top_background. The first null jumps past the return. For example, a layout missing
    // only dialog_marker still resolves the first three views, then reports dialog_marker, and
    // never looks up the last two.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_marker;
      ImageView dialogMarker = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarker == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_top_background;
      ImageView dialogTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopBackground == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new DialogPermissionBinding((LinearLayout) rootView, btnNo, btnYes, dialogBody,
          dialogMarker, dialogTitle, dialogTopBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
