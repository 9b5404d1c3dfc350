/*
 * Binds item_menu_header, a ConstraintLayout header with an edit button, a divider and a header
 * title. bind resolves the button, the divider and the title in that order. Any absent view aborts
 * construction with an exception naming it, so every public field of a built instance refers to a
 * view in the inflated tree.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvHeaderName;

  /**
   * The binding sets no listener, text or visibility on any view; it only holds the references.
   */
  private ItemMenuHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEdit,
      @NonNull View divider, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.divider = divider;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, no layout params are generated and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as ClassCastException only
      // once every child has been found.
      return new ItemMenuHeaderBinding((ConstraintLayout) rootView, btnEdit, divider, tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
