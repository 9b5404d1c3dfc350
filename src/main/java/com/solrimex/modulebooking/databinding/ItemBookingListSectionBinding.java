/*
 * Binds the item_booking_list_section layout, whose whole content is a single TextView root.
 * inflate inflates the layout without attaching it, attaches it to the parent only on request,
 * then passes the root to bind, which only checks for null and casts.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulebooking.R;

public final class ItemBookingListSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBookingListSectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingListSectionBinding bind(@NonNull View rootView) {
    // No child ids exist to check, so a null root is the only failure reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so callers set text on getRoot() directly.
    return new ItemBookingListSectionBinding((TextView) rootView);
  }
}
