/*
 * Binds layout_tutorial_icon, whose root is itself the image view. The binding therefore holds one
 * AppCompatImageView under two names and performs no child lookups.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.solrimex.goget.R;

public final class LayoutTutorialIconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same reference as rootView, taken from the cast of the root in bind.
   */
  @NonNull
  public final AppCompatImageView imgPageIcon;

  private LayoutTutorialIconBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgPageIcon) {
    this.rootView = rootView;
    this.imgPageIcon = imgPageIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialIconBinding bind(@NonNull View rootView) {
    // With no lookups in this bind, nothing else would stop a null rootView: casting null succeeds
    // in Java and would store nulls in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatImageView.
    AppCompatImageView imgPageIcon = (AppCompatImageView) rootView;

    return new LayoutTutorialIconBinding((AppCompatImageView) rootView, imgPageIcon);
  }
}
