/*
 * Wraps one row of the row_state_selection layout: a FrameLayout root holding the rbStateName
 * radio button. Both inflate overloads lead to bind, which looks up the button and either returns
 * the binding or throws, naming the button's id.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the row_state_selection layout file.
 */
public final class RowStateSelectionBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbStateName;

  private RowStateSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRadioButton rbStateName) {
    this.rootView = rootView;
    this.rbStateName = rbStateName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; with attachToParent true, the
    // row is added to parent afterwards.
    View root = inflater.inflate(R.layout.row_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStateSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rbStateName;
      // A null result means no view with this id sits under rootView; the break skips the return
      // and goes straight to the throw.
      AppCompatRadioButton rbStateName = ViewBindings.findChildViewById(rootView, id);
      if (rbStateName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a FrameLayout.
      return new RowStateSelectionBinding((FrameLayout) rootView, rbStateName);
    }
    // Only one id is looked up, so the message always names rbStateName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
