/*
 * Wraps a suggestion row whose whole layout is a single TextView, so the root is the only view
 * held. Either inflate variant builds the row and passes it to bind, which checks that it is
 * non-null and casts it.
 */
package com.solrimex.uisearchbarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.uisearchbarview.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSuggestionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the row is added through addView below, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSuggestionBinding((TextView) rootView);
  }
}
