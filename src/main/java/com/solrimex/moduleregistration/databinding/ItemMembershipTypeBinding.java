/*
 * Wraps the item_membership_type layout, exposing its ConstraintLayout root and one TextView. Both
 * inflate overloads funnel into bind, which looks up txt_membership_name under the root and throws
 * a NullPointerException naming that id when it is absent.
 */
package com.solrimex.moduleregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleregistration.R;

public final class ItemMembershipTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMembershipName;

  private ItemMembershipTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMembershipName) {
    this.rootView = rootView;
    this.txtMembershipName = txtMembershipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item view itself rather than parent,
    // while parent still supplies the layout params. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_membership_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.txt_membership_name;
      TextView txtMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMembershipTypeBinding((ConstraintLayout) rootView, txtMembershipName);
    }
    // id can only be R.id.txt_membership_name here, because that is the one lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
