/*
 * Gives typed access to the icon and title views of the row_popup_menu layout, whose root is a
 * ConstraintLayout. inflate builds the layout detached, attaches it to the parent only when asked,
 * and always finishes in bind. bind resolves both children by id. If one is missing, bind throws
 * an exception that names the missing id, so a layout edit that drops or renames a view fails at
 * bind time rather than later.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class RowPopupMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tvMenuIcon;

  @NonNull
  public final AppCompatTextView tvMenuTitle;

  private RowPopupMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvMenuIcon, @NonNull AppCompatTextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuIcon = tvMenuIcon;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attachment to the addView call below. A supplied parent is still
    // used for layout params.
    View root = inflater.inflate(R.layout.row_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPopupMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run icon first, then title, and the first null ends the block with id set to that
    // view's id. If both views are missing, only tvMenuIcon is named in the exception.
    missingId: {
      id = R.id.tvMenuIcon;
      AppCompatImageView tvMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuIcon == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      AppCompatTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // The cast needs the inflated or passed-in root to be a ConstraintLayout, otherwise it
      // throws ClassCastException.
      return new RowPopupMenuBinding((ConstraintLayout) rootView, tvMenuIcon, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
