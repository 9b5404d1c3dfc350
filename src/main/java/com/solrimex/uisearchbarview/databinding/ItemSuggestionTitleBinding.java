/*
 * Wraps a suggestion title whose layout is one TextView, and the binding holds only that root.
 * inflate builds it and optionally adds it to a parent; bind casts the view after a null check.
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

public final class ItemSuggestionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSuggestionTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; adding the root to it happens
    // below.
    View root = inflater.inflate(R.layout.item_suggestion_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails with ClassCastException, not the NullPointerException
    // used for a missing view.
    return new ItemSuggestionTitleBinding((TextView) rootView);
  }
}
