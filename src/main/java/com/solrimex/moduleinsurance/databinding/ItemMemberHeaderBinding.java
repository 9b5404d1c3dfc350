/*
 * Wraps the root LinearLayout of the item_member_header layout so callers can inflate it, or bind
 * an existing view, and get that root back; the layout exposes no child views.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the item_member_header layout file.
 */
public final class ItemMemberHeaderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemMemberHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout parameters;
    // attachment, when asked for, happens through addView afterwards.
    View root = inflater.inflate(R.layout.item_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout, which is also how the bindings
    // that nest this one fail when their header slot holds another view type.
    return new ItemMemberHeaderBinding((LinearLayout) rootView);
  }
}
