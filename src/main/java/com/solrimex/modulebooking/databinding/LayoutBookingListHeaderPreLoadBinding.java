/*
 * Wraps the layout_booking_list_header_pre_load layout and binds only its LinearLayout root, with
 * no child views. inflate loads the layout and passes the root to bind, which checks it for null
 * and casts it.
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

public final class LayoutBookingListHeaderPreLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state held; callers reach any children themselves through getRoot.
   */
  private LayoutBookingListHeaderPreLoadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingListHeaderPreLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingListHeaderPreLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booking_list_header_pre_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingListHeaderPreLoadBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a root that is not a LinearLayout fails on the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBookingListHeaderPreLoadBinding((LinearLayout) rootView);
  }
}
