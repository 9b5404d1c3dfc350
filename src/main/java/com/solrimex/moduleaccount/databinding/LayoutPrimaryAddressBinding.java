/*
 * Binds the layout_primary_address layout, a LinearLayout root with a single TextView exposed as
 * primaryAddress. inflate hands the new root to bind, which resolves that one child and either
 * returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class LayoutPrimaryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, because bind calls the constructor only after the lookup returned
   * a view.
   */
  @NonNull
  public final TextView primaryAddress;

  private LayoutPrimaryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryAddress) {
    this.rootView = rootView;
    this.primaryAddress = primaryAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the single-argument inflate the parent is null, so the root's layout_ attributes have
    // no parent to resolve against and are ignored.
    View root = inflater.inflate(R.layout.layout_primary_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryAddressBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.primary_address;
      TextView primaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPrimaryAddressBinding((LinearLayout) rootView, primaryAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
