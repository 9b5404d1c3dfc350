/*
 * Binds the item_extend_hour layout, whose whole content is a single TextView root. inflate
 * inflates the layout without attaching it, attaches it on request, then passes it to bind, which
 * checks for null and casts.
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

public final class ItemExtendHourBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemExtendHourBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtendHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extend_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtendHourBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only failure reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so text is set through getRoot().
    return new ItemExtendHourBinding((TextView) rootView);
  }
}
