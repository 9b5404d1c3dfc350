/*
 * Binds the activity_single_pod layout: a button, a FrameLayout container and a PodInfoView under
 * a LinearLayout root. inflate builds the tree and calls bind. bind resolves the three children
 * one by one and either returns a fully populated instance or throws a NullPointerException naming
 * the first missing id.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uipodinfoview.PodInfoView;

public final class ActivitySinglePodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSpAction;

  @NonNull
  public final FrameLayout fragmentContainerSpInnerContent;

  @NonNull
  public final PodInfoView viewSpPodInfo;

  /**
   * Private so instances come only from bind, which guarantees the three view arguments are
   * non-null.
   */
  private ActivitySinglePodBinding(@NonNull LinearLayout rootView, @NonNull Button btnSpAction,
      @NonNull FrameLayout fragmentContainerSpInnerContent, @NonNull PodInfoView viewSpPodInfo) {
    this.rootView = rootView;
    this.btnSpAction = btnSpAction;
    this.fragmentContainerSpInnerContent = fragmentContainerSpInnerContent;
    this.viewSpPodInfo = viewSpPodInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching, even when attachToParent is true, so bind works on
    // the layout root instead of on parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_single_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block. If btn_sp_action and
    // fragment_container_sp_inner_content are found but view_sp_pod_info is not, id ends as
    // R.id.view_sp_pod_info and that name goes into the message.
    missingId: {
      id = R.id.btn_sp_action;
      Button btnSpAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSpAction == null) {
        break missingId;
      }

      id = R.id.fragment_container_sp_inner_content;
      FrameLayout fragmentContainerSpInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSpInnerContent == null) {
        break missingId;
      }

      id = R.id.view_sp_pod_info;
      PodInfoView viewSpPodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSpPodInfo == null) {
        break missingId;
      }

      // The root is cast without a check; any root type other than LinearLayout throws
      // ClassCastException here.
      return new ActivitySinglePodBinding((LinearLayout) rootView, btnSpAction,
          fragmentContainerSpInnerContent, viewSpPodInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
