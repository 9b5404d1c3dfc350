/*
 * Wraps the booking list footer layout, whose root is a single LinearLayout with no child views
 * bound. bind exposes that root twice, as rootView through getRoot and as the public lytFooter, so
 * both refer to the same object.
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

public final class LayoutBookingListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytFooter;

  private LayoutBookingListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytFooter) {
    this.rootView = rootView;
    this.lytFooter = lytFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_booking_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingListFooterBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null guard; a null rootView
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the root is itself the footer, so a layout whose root is not a
    // LinearLayout fails on this cast.
    LinearLayout lytFooter = (LinearLayout) rootView;

    return new LayoutBookingListFooterBinding((LinearLayout) rootView, lytFooter);
  }
}
