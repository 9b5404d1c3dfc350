/*
 * Binds the pod warning fragment layout: a FrameLayout root holding one PodWarningView. inflate
 * builds the layout, optionally adds it to a parent, and passes the new root to bind. bind finds
 * the warning view by ID and, if it is absent, fails with a NullPointerException naming that ID.
 */
package com.solrimex.uipodwarningview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uipodwarningview.PodWarningView;
import com.solrimex.uipodwarningview.R;

public final class FragmentPodWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PodWarningView podWarningView;

  private FragmentPodWarningBinding(@NonNull FrameLayout rootView,
      @NonNull PodWarningView podWarningView) {
    this.rootView = rootView;
    this.podWarningView = podWarningView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pod_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id set to R.id.pod_warning_view, which the code after the block turns into a
    // readable name for the message.
    missingId: {
      id = R.id.pod_warning_view;
      PodWarningView podWarningView = ViewBindings.findChildViewById(rootView, id);
      if (podWarningView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentPodWarningBinding((FrameLayout) rootView, podWarningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
