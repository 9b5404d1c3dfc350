/*
 * Binds the item_vehicle_count layout, a LinearLayout root with an ImageView and two TextViews, to
 * typed fields. inflate creates the tree and passes its root to bind. bind can also be used on a
 * root inflated elsewhere, and it constructs the binding only after all three children are found.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class ItemVehicleCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIvcType;

  @NonNull
  public final TextView txtIvcCount;

  @NonNull
  public final TextView txtIvcType;

  private ItemVehicleCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIvcType,
      @NonNull TextView txtIvcCount, @NonNull TextView txtIvcType) {
    this.rootView = rootView;
    this.imgIvcType = imgIvcType;
    this.txtIvcCount = txtIvcCount;
    this.txtIvcType = txtIvcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached while still using parent for its layout parameters; attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_vehicle_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and break out at the first missing child, leaving its resource id
    // in id for the error below.
    missingId: {
      id = R.id.img_ivc_type;
      ImageView imgIvcType = ViewBindings.findChildViewById(rootView, id);
      if (imgIvcType == null) {
        break missingId;
      }

      id = R.id.txt_ivc_count;
      TextView txtIvcCount = ViewBindings.findChildViewById(rootView, id);
      if (txtIvcCount == null) {
        break missingId;
      }

      id = R.id.txt_ivc_type;
      TextView txtIvcType = ViewBindings.findChildViewById(rootView, id);
      if (txtIvcType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemVehicleCountBinding((LinearLayout) rootView, imgIvcType, txtIvcCount,
          txtIvcType);
    }
    // With txt_ivc_count absent, img_ivc_type has already been found, so the message names only
    // txt_ivc_count's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
