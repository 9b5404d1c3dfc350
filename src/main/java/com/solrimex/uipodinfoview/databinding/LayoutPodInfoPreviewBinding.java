/*
 * Wraps the pod info preview layout, whose root is a RelativeLayout, and exposes no child views.
 * Callers can inflate it on its own, inflate it under a parent, or bind an existing view; only the
 * root is kept.
 */
package com.solrimex.uipodinfoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.uipodinfoview.R;

public final class LayoutPodInfoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutPodInfoPreviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodInfoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodInfoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is left to the addView below.
    // So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pod_info_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodInfoPreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RelativeLayout.
    return new LayoutPodInfoPreviewBinding((RelativeLayout) rootView);
  }
}
