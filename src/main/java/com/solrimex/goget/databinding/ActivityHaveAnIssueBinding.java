/*
 * Binds the activity_have_an_issue layout and exposes fragment_container_info_list, a FrameLayout
 * inside a LinearLayout root. The inflate overloads create the views and call bind, which resolves
 * the container by id and throws if the layout lacks it.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class ActivityHaveAnIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerInfoList;

  private ActivityHaveAnIssueBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerInfoList) {
    this.rootView = rootView;
    this.fragmentContainerInfoList = fragmentContainerInfoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHaveAnIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaveAnIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_have_an_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaveAnIssueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container_info_list;
      // findChildViewById searches below the root, not the root itself, and returns null on a
      // miss; a found view of another type fails the implicit cast to FrameLayout with
      // ClassCastException.
      FrameLayout fragmentContainerInfoList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerInfoList == null) {
        break missingId;
      }

      return new ActivityHaveAnIssueBinding((LinearLayout) rootView, fragmentContainerInfoList);
    }
    // getResourceName turns the numeric id into the full resource name, so the message ends in
    // :id/fragment_container_info_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
