/*
 * Binds fragment_search_result_map, whose only element is a FragmentContainerView that serves as
 * both the root and the vehicleIdMap field. inflate creates the view and passes it to bind. bind
 * performs no child lookups at all, only a null check and a cast.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulesearch.R;

public final class FragmentSearchResultMapBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is this container.
   */
  @NonNull
  public final FragmentContainerView vehicleIdMap;

  private FragmentSearchResultMapBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView vehicleIdMap) {
    this.rootView = rootView;
    this.vehicleIdMap = vehicleIdMap;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultMapBinding bind(@NonNull View rootView) {
    // This null check stands in for the missing-id handling of other bindings, because no child is
    // looked up that could be absent.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here, which is the only
    // failure left once rootView is non-null.
    FragmentContainerView vehicleIdMap = (FragmentContainerView) rootView;

    return new FragmentSearchResultMapBinding((FragmentContainerView) rootView, vehicleIdMap);
  }
}
