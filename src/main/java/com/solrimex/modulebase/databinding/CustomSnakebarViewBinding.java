/*
 * Gives typed access to the close icon, description icon and description text of the
 * custom_snakebar_view layout, whose root is a ConstraintLayout. The inflate overloads create the
 * layout and pass its root to bind. bind resolves the three children in turn and throws on the
 * first one that is missing.
 */
package com.solrimex.modulebase.databinding;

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

import com.solrimex.modulebase.R;

public final class CustomSnakebarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icDescIcon;

  @NonNull
  public final AppCompatTextView txvDescription;

  private CustomSnakebarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView icDescIcon,
      @NonNull AppCompatTextView txvDescription) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.icDescIcon = icDescIcon;
    this.txvDescription = txvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnakebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnakebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root. When attachToParent is true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.custom_snakebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnakebarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported below if that view is missing.
    int id;
    // Order is icClose, icDescIcon, txvDescription. For example, if only txvDescription is
    // missing, the first two lookups succeed and the exception names txvDescription; if icClose is
    // missing, nothing further is looked up.
    missingId: {
      id = R.id.icClose;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.icDescIcon;
      AppCompatImageView icDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (icDescIcon == null) {
        break missingId;
      }

      id = R.id.txvDescription;
      AppCompatTextView txvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvDescription == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a ConstraintLayout.
      return new CustomSnakebarViewBinding((ConstraintLayout) rootView, icClose, icDescIcon,
          txvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
