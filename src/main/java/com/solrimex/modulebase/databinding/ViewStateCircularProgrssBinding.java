/*
 * Gives typed access to the single ProgressBar in the view_state_circular_progrss layout, whose
 * root is a ConstraintLayout. Either inflate overload creates the view detached, adds it to the
 * parent only when attachToParent is true, and hands it to bind. bind finds the progress bar by id
 * under the root and wraps both views. If the bar is absent, bind throws with that id's resource
 * name.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class ViewStateCircularProgrssBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressBar;

  private ViewStateCircularProgrssBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgressBar) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateCircularProgrssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateCircularProgrssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the one addView below as the only place the view is attached,
    // while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_state_circular_progrss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateCircularProgrssBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // There is one lookup, so reaching the lines after this block always means circularProgressBar
    // was not found. The message then names that id in package:id/name form.
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewStateCircularProgrssBinding((ConstraintLayout) rootView, circularProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
