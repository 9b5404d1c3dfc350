/*
 * Binds fragment_vehicle_detail, a LinearLayout containing a ListView, a description text and a
 * VehicleInfoView, to typed fields. inflate builds the tree and hands it to bind. bind either
 * finds all three children by id or throws naming the first absent one.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uivehicleinfoview.VehicleInfoView;

public final class FragmentVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listVehicleDetail;

  @NonNull
  public final TextView txtVdDescription;

  /**
   * A VehicleInfoView from another package. The lookup returns it with that type, so a view with
   * this id of another class raises ClassCastException rather than counting as missing.
   */
  @NonNull
  public final VehicleInfoView viewVdVehicleInfo;

  private FragmentVehicleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listVehicleDetail, @NonNull TextView txtVdDescription,
      @NonNull VehicleInfoView viewVdVehicleInfo) {
    this.rootView = rootView;
    this.listVehicleDetail = listVehicleDetail;
    this.txtVdDescription = txtVdDescription;
    this.viewVdVehicleInfo = viewVdVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflation, and that needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.fragment_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The three lookups run in this order, and each sets id first. The reported id is the
      // earliest one that returned null.
      id = R.id.list_vehicle_detail;
      ListView listVehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (listVehicleDetail == null) {
        break missingId;
      }

      id = R.id.txt_vd_description;
      TextView txtVdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVdDescription == null) {
        break missingId;
      }

      id = R.id.view_vd_vehicle_info;
      VehicleInfoView viewVdVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewVdVehicleInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new FragmentVehicleDetailBinding((LinearLayout) rootView, listVehicleDetail,
          txtVdDescription, viewVdVehicleInfo);
    }
    // If only view_vd_vehicle_info is missing, id still equals R.id.view_vd_vehicle_info when
    // execution arrives here. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
