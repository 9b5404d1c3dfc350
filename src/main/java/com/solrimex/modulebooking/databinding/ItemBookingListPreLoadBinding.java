/*
 * Binds the item_booking_list_pre_load layout, which exposes only its root LinearLayout and no
 * child views. inflate inflates the layout without attaching it, attaches it by hand when asked,
 * then wraps the root through bind.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulebooking.R;

public final class ItemBookingListPreLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBookingListPreLoadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingListPreLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingListPreLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_list_pre_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingListPreLoadBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind checks for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ItemBookingListPreLoadBinding((LinearLayout) rootView);
  }
}
