/*
 * Binds imgArrow and textTempLocation from layout_temp_vehicle_location. inflate places the
 * layout's contents straight into a required parent and then binds against that parent, so the
 * binding's root is the caller's parent rather than a new view. bind can also wrap any view that
 * already contains both ids.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class LayoutTempVehicleLocationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView textTempLocation;

  private LayoutTempVehicleLocationBinding(@NonNull View rootView, @NonNull ImageView imgArrow,
      @NonNull TextView textTempLocation) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.textTempLocation = textTempLocation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: a null parent throws NullPointerException with message parent before
   * anything is inflated.
   */
  @NonNull
  public static LayoutTempVehicleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the result to parent, which is why
    // bind receives parent and searches its descendants.
    inflater.inflate(R.layout.layout_temp_vehicle_location, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTempVehicleLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.text_temp_location;
      TextView textTempLocation = ViewBindings.findChildViewById(rootView, id);
      if (textTempLocation == null) {
        break missingId;
      }

      return new LayoutTempVehicleLocationBinding(rootView, imgArrow, textTempLocation);
    }
    // For example, a missing text_temp_location gives a message ending in id/text_temp_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
