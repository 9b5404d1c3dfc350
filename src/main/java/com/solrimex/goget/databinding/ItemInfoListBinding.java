/*
 * Binds one item_info_list row and exposes its ImageView and TextView through final fields. Each
 * inflate call creates a fresh hierarchy and a fresh binding, so every inflated row gets its own
 * instance. bind looks up the two children in order and builds the binding only when both exist.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class ItemInfoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIlItem;

  @NonNull
  public final TextView txtInfoItem;

  private ItemInfoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIlItem,
      @NonNull TextView txtInfoItem) {
    this.rootView = rootView;
    this.iconIlItem = iconIlItem;
    this.txtInfoItem = txtInfoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_il_item;
      // findChildViewById searches the root's children and their subtrees, not the root itself, so
      // these ids must sit on descendants of the RelativeLayout.
      ImageView iconIlItem = ViewBindings.findChildViewById(rootView, id);
      if (iconIlItem == null) {
        break missingId;
      }

      id = R.id.txt_info_item;
      TextView txtInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoItem == null) {
        break missingId;
      }

      return new ItemInfoListBinding((RelativeLayout) rootView, iconIlItem, txtInfoItem);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if the
    // icon exists but the text does not, id is R.id.txt_info_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
