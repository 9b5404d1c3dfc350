/*
 * Wraps the activity_registration layout, whose only bound view is its CoordinatorLayout root.
 * inflate creates the view and hands it to bind, which wraps it after a null check; there are no
 * child lookups, so bind cannot fail on a missing id.
 */
package com.solrimex.moduleregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.solrimex.moduleregistration.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // The check is needed despite @NonNull, because that annotation is not enforced at runtime;
    // the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CoordinatorLayout.
    return new ActivityRegistrationBinding((CoordinatorLayout) rootView);
  }
}
