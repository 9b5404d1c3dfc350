/*
 * Wraps the layout_estimated_cost_preview layout, a LinearLayout root with no bound children.
 * inflate builds the view without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind rejects a null root, then casts it.
 */
package com.solrimex.uiestimatedcostview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.uiestimatedcostview.R;

public final class LayoutEstimatedCostPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEstimatedCostPreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatedCostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimatedCostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the preview's own LinearLayout, which the cast in bind
    // requires. When a parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.layout_estimated_cost_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimatedCostPreviewBinding bind(@NonNull View rootView) {
    // A null root is rejected by name here. A non-null root of the wrong type fails at the cast
    // instead, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEstimatedCostPreviewBinding((LinearLayout) rootView);
  }
}
