/*
 * Binds the layout_primary_email layout, a LinearLayout root with one TextView exposed as
 * primaryEmail. Both inflate overloads end in bind, which finds that child by ID and builds the
 * binding. When the child is absent, bind throws a NullPointerException whose message ends in the
 * ID's resource name.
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

public final class LayoutPrimaryEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryEmail;

  private LayoutPrimaryEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryEmail) {
    this.rootView = rootView;
    this.primaryEmail = primaryEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView below, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_primary_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryEmailBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.primary_email;
      TextView primaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmail == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded, so primaryEmail is non-null; the root must be a
      // LinearLayout for the cast.
      return new LayoutPrimaryEmailBinding((LinearLayout) rootView, primaryEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
