/*
 * Wraps the layout_login_social layout's LinearLayout root in a binding that exposes only that
 * root, with no child fields. bind therefore performs no ID lookups; it only rejects a null root
 * and casts the view.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.moduleaccount.R;

public final class LayoutLoginSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoginSocialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginSocialBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException with the message rootView, instead of the cast
    // passing null on to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LayoutLoginSocialBinding((LinearLayout) rootView);
  }
}
