/*
 * Binds the layout_pod_info_window layout, a LinearLayout root holding a RecyclerView and a
 * PodInfoView, to typed fields. inflate builds the tree and passes its root to bind, and bind may
 * also be used on an existing root. Both children must be found before a binding is built.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uipodinfoview.PodInfoView;

public final class LayoutPodInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listPiwVehicleCount;

  @NonNull
  public final PodInfoView viewPiwPodInfo;

  private LayoutPodInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPiwVehicleCount, @NonNull PodInfoView viewPiwPodInfo) {
    this.rootView = rootView;
    this.listPiwVehicleCount = listPiwVehicleCount;
    this.viewPiwPodInfo = viewPiwPodInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPodInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the window root as what bind receives; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_pod_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPodInfoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is looked up before the PodInfoView, so when both are missing only
    // list_piw_vehicle_count is reported.
    missingId: {
      id = R.id.list_piw_vehicle_count;
      RecyclerView listPiwVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (listPiwVehicleCount == null) {
        break missingId;
      }

      id = R.id.view_piw_pod_info;
      PodInfoView viewPiwPodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPiwPodInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new LayoutPodInfoWindowBinding((LinearLayout) rootView, listPiwVehicleCount,
          viewPiwPodInfo);
    }
    // id names the child whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
