/*
 * Gives typed access to the horizontal ProgressBar in the view_state_horizontal_loading layout,
 * whose root is a ConstraintLayout. Both inflate overloads create the view detached, optionally
 * add it to the parent, and then call bind. bind finds the bar by id and wraps it with the root.
 * If the bar is absent, bind throws with the resource name of its id.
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

public final class ViewStateHorizontalLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  private ViewStateHorizontalLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar horizontalProgressBar) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateHorizontalLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateHorizontalLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view itself. The addView below is the
    // only attachment, and it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.view_state_horizontal_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateHorizontalLoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, leaving this block by break always means horizontalProgressBar is
    // missing. id then still holds that id for the message.
    missingId: {
      id = R.id.horizontalProgressBar;
      ProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewStateHorizontalLoadingBinding((ConstraintLayout) rootView,
          horizontalProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
