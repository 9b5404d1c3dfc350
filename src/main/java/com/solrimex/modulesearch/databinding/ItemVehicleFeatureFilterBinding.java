/*
 * Binds the item_vehicle_feature_filter layout, a LinearLayout root holding a FrameLayout, a
 * CheckableImageView and a CheckedTextView, to typed fields. inflate creates the tree and passes
 * the root to bind, and bind may also be called on an existing root. A binding is constructed only
 * once all three children are found.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uicheckableimageview.CheckableImageView;

public final class ItemVehicleFeatureFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameVfListItem;

  @NonNull
  public final CheckableImageView imgVfListItem;

  @NonNull
  public final CheckedTextView txtVfListItem;

  private ItemVehicleFeatureFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameVfListItem, @NonNull CheckableImageView imgVfListItem,
      @NonNull CheckedTextView txtVfListItem) {
    this.rootView = rootView;
    this.frameVfListItem = frameVfListItem;
    this.imgVfListItem = imgVfListItem;
    this.txtVfListItem = txtVfListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleFeatureFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleFeatureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it rather than parent; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_vehicle_feature_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleFeatureFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup returns null when no view with that id is found under rootView, which breaks out
    // with id set to the missing child.
    missingId: {
      id = R.id.frame_vf_list_item;
      FrameLayout frameVfListItem = ViewBindings.findChildViewById(rootView, id);
      if (frameVfListItem == null) {
        break missingId;
      }

      id = R.id.img_vf_list_item;
      // The found view must really be a CheckableImageView; a view of another type with this id
      // fails with ClassCastException on assignment.
      CheckableImageView imgVfListItem = ViewBindings.findChildViewById(rootView, id);
      if (imgVfListItem == null) {
        break missingId;
      }

      id = R.id.txt_vf_list_item;
      CheckedTextView txtVfListItem = ViewBindings.findChildViewById(rootView, id);
      if (txtVfListItem == null) {
        break missingId;
      }

      return new ItemVehicleFeatureFilterBinding((LinearLayout) rootView, frameVfListItem,
          imgVfListItem, txtVfListItem);
    }
    // With txt_vf_list_item absent, for example, the message ends in that id's resource name,
    // while the two earlier lookups have already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
