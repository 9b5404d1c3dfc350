/*
 * Gives typed access to the five views of the view_state_error_view layout: two buttons, an image
 * and two text views under a ConstraintLayout root. inflate creates the layout detached, attaches
 * it only when asked, and passes the root to bind. bind resolves the children one by one in a
 * fixed order and stops at the first that is missing. The holder is built only when all five are
 * found.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewStateErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton errorButton;

  @NonNull
  public final AppCompatImageView errorImageView;

  @NonNull
  public final MaterialButton internetSettingPanelButton;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final MaterialTextView titleTextView;

  private ViewStateErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton errorButton, @NonNull AppCompatImageView errorImageView,
      @NonNull MaterialButton internetSettingPanelButton,
      @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView titleTextView) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorImageView = errorImageView;
    this.internetSettingPanelButton = internetSettingPanelButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than to the inflater. The parent, if
    // any, still provides layout params.
    View root = inflater.inflate(R.layout.view_state_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order errorButton, errorImageView, internetSettingPanelButton,
    // messageTextView, titleTextView. The first null breaks out with id set to that view's id. If
    // both errorButton and titleTextView are missing, only errorButton is named in the exception.
    missingId: {
      id = R.id.errorButton;
      MaterialButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      AppCompatImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.internetSettingPanelButton;
      // This view and errorButton have the same declared type, but each is found by its own id, so
      // one cannot stand in for the other.
      MaterialButton internetSettingPanelButton = ViewBindings.findChildViewById(rootView, id);
      if (internetSettingPanelButton == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout for this
      // cast to pass.
      return new ViewStateErrorViewBinding((ConstraintLayout) rootView, errorButton,
          errorImageView, internetSettingPanelButton, messageTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
