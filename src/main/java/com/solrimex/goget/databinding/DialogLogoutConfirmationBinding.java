/*
 * Binds the dialog_logout_confirmation layout: a ConstraintLayout root holding a no control, a yes
 * button, an image and a description text. Inflating gives a detached root unless attachToParent
 * is set; bind then resolves the four ids in order and returns the binding, or throws naming the
 * first absent one.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class DialogLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button; since Button extends TextView, the btnNo node may be
   * either, while btnYes must be a Button or subclass.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvDesc;

  private DialogLogoutConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNo, @NonNull Button btnYes, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    View root = inflater.inflate(R.layout.dialog_logout_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The last check; if the tvDesc node exists but is not an AppCompatTextView, the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogLogoutConfirmationBinding((ConstraintLayout) rootView, btnNo, btnYes,
          ivImage, tvDesc);
    }
    // Runs only after a break, with id still holding the failed lookup, so the resource name
    // matches the view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
