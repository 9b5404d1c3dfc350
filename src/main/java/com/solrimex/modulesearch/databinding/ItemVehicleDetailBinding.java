/*
 * Binds the item_vehicle_detail layout, a LinearLayout root with two ImageViews and two TextViews,
 * to typed fields. Both inflate overloads end in bind, which finds all four children before
 * building the binding, so every field of a constructed instance is set. A layout missing any of
 * them yields an exception rather than a partial binding.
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

public final class ItemVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconVdListItemInfo;

  @NonNull
  public final ImageView iconVdListItemType;

  @NonNull
  public final TextView textVdListItemDetail;

  @NonNull
  public final TextView textVdListItemTitle;

  private ItemVehicleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconVdListItemInfo, @NonNull ImageView iconVdListItemType,
      @NonNull TextView textVdListItemDetail, @NonNull TextView textVdListItemTitle) {
    this.rootView = rootView;
    this.iconVdListItemInfo = iconVdListItemInfo;
    this.iconVdListItemType = iconVdListItemType;
    this.textVdListItemDetail = textVdListItemDetail;
    this.textVdListItemTitle = textVdListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent only a source of layout parameters; the explicit addView below
    // attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a child is missing the break leaves id naming
    // exactly that child.
    missingId: {
      id = R.id.icon_vd_list_item_info;
      ImageView iconVdListItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconVdListItemInfo == null) {
        break missingId;
      }

      id = R.id.icon_vd_list_item_type;
      ImageView iconVdListItemType = ViewBindings.findChildViewById(rootView, id);
      if (iconVdListItemType == null) {
        break missingId;
      }

      id = R.id.text_vd_list_item_detail;
      TextView textVdListItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (textVdListItemDetail == null) {
        break missingId;
      }

      id = R.id.text_vd_list_item_title;
      TextView textVdListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVdListItemTitle == null) {
        break missingId;
      }

      return new ItemVehicleDetailBinding((LinearLayout) rootView, iconVdListItemInfo,
          iconVdListItemType, textVdListItemDetail, textVdListItemTitle);
    }
    // For example, with icon_vd_list_item_type absent the break happens at the second lookup, and
    // the message reads Missing required view with ID: followed by that id's
    // package:id/icon_vd_list_item_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
