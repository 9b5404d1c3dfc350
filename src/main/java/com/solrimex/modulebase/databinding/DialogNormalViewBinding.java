/*
 * Gives typed access to the back icon, close icon, description and title of the dialog_normal_view
 * layout, whose root is a LinearLayout. The inflate overloads create the layout and pass its root
 * to bind. bind finds the four children in a fixed order, so a layout lacking any of them fails at
 * binding time rather than later when the field is used.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class DialogNormalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AppCompatTextView dialogDescription;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private DialogNormalViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView crossIcon, @NonNull AppCompatTextView dialogDescription,
      @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.crossIcon = crossIcon;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the result. Attaching by hand afterwards needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_normal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported below if that view is missing.
    int id;
    // Lookups go backIcon, crossIcon, dialog_description, dialog_title, and stop at the first
    // null. If crossIcon and dialog_title are both absent, only crossIcon is named in the message.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      AppCompatTextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DialogNormalViewBinding((LinearLayout) rootView, backIcon, crossIcon,
          dialogDescription, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
