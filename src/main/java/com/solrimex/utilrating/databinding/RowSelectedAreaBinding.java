/*
 * Binds a row layout holding a single Button to a typed field. inflate builds the tree from
 * R.layout.row_selected_area and bind checks that the button exists before wrapping it with its
 * LinearLayout root.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class RowSelectedAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectedArea;

  private RowSelectedAreaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelectedArea) {
    this.rootView = rootView;
    this.btnSelectedArea = btnSelectedArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectedAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent and left unattached, so a caller such as a list adapter
    // can add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so layout params still come from parent; attachToParent true with
    // a null parent is not allowed.
    View root = inflater.inflate(R.layout.row_selected_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectedAreaBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // The button is the only required view, so the block has just one way to fail.
      id = R.id.btnSelectedArea;
      Button btnSelectedArea = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedArea == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a LinearLayout.
      return new RowSelectedAreaBinding((LinearLayout) rootView, btnSelectedArea);
    }
    // A missing button ends in a NullPointerException whose message carries the button's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
