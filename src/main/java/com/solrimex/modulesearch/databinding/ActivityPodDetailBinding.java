/*
 * Gives typed access to the views of the activity_pod_detail layout, so callers need no lookups of
 * their own. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * five required children in a fixed order and throws a NullPointerException naming the first one
 * that is absent. When bind succeeds, every public field of the returned instance is non-null, and
 * getRoot exposes the LinearLayout root.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uipodinfoview.PodInfoView;

public final class ActivityPodDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPdDetailMode;

  @NonNull
  public final AppCompatButton btnPdVehicleListMode;

  @NonNull
  public final FrameLayout fragmentContainerPdContent;

  @NonNull
  public final FrameLayout fragmentContainerPodWarning;

  @NonNull
  public final PodInfoView viewPdPodInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ActivityPodDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPdDetailMode, @NonNull AppCompatButton btnPdVehicleListMode,
      @NonNull FrameLayout fragmentContainerPdContent,
      @NonNull FrameLayout fragmentContainerPodWarning, @NonNull PodInfoView viewPdPodInfo) {
    this.rootView = rootView;
    this.btnPdDetailMode = btnPdDetailMode;
    this.btnPdVehicleListMode = btnPdVehicleListMode;
    this.fragmentContainerPdContent = fragmentContainerPdContent;
    this.fragmentContainerPodWarning = fragmentContainerPodWarning;
    this.viewPdPodInfo = viewPdPodInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind receives that root; attaching is left to addView. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // error path with id still holding the id that failed. For example, if only
    // btn_pd_vehicle_list_mode is absent, the first lookup passes and id was just set to the
    // second id.
    missingId: {
      id = R.id.btn_pd_detail_mode;
      AppCompatButton btnPdDetailMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPdDetailMode == null) {
        break missingId;
      }

      id = R.id.btn_pd_vehicle_list_mode;
      AppCompatButton btnPdVehicleListMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPdVehicleListMode == null) {
        break missingId;
      }

      id = R.id.fragment_container_pd_content;
      FrameLayout fragmentContainerPdContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPdContent == null) {
        break missingId;
      }

      id = R.id.fragment_container_pod_warning;
      FrameLayout fragmentContainerPodWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPodWarning == null) {
        break missingId;
      }

      id = R.id.view_pd_pod_info;
      PodInfoView viewPdPodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPdPodInfo == null) {
        break missingId;
      }

      // The cast is unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPodDetailBinding((LinearLayout) rootView, btnPdDetailMode,
          btnPdVehicleListMode, fragmentContainerPdContent, fragmentContainerPodWarning,
          viewPdPodInfo);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
