/*
 * Wraps item_pod_title, whose whole layout is a single PodInfoView, so the binding holds only that
 * root. inflate creates it and passes it to bind, which checks for null and casts.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulesearch.R;
import com.solrimex.uipodinfoview.PodInfoView;

public final class ItemPodTitleBinding implements ViewBinding {
  @NonNull
  private final PodInfoView rootView;

  private ItemPodTitleBinding(@NonNull PodInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PodInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the item is added to parent by addView, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_pod_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodTitleBinding bind(@NonNull View rootView) {
    // No child ids are searched, so this null check is the only failure path besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PodInfoView throws ClassCastException here.
    return new ItemPodTitleBinding((PodInfoView) rootView);
  }
}
