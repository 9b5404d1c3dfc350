/*
 * Wraps the layout_availability_bar_preview layout, a LinearLayout root that has no child views
 * bound. inflate inflates the layout, attaches it only on request, and passes it to bind, which
 * just checks for null and casts.
 */
package com.solrimex.uiavailabilitybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.uiavailabilitybar.R;

public final class LayoutAvailabilityBarPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAvailabilityBarPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvailabilityBarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvailabilityBarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is this layout's own LinearLayout. That matters for the cast
    // in bind, which would fail if the parent were returned instead.
    View root = inflater.inflate(R.layout.layout_availability_bar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvailabilityBarPreviewBinding bind(@NonNull View rootView) {
    // There are no child lookups, so a null root is the only case this method rejects by name. A
    // root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutAvailabilityBarPreviewBinding((LinearLayout) rootView);
  }
}
