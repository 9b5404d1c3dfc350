/*
 * Binds item_menu_account_item, a LinearLayout row with a leading icon, a trailing icon and a name
 * label. bind resolves the three children in order. The root itself is exposed twice: as rootView
 * behind getRoot and as the public itemRoot field. A missing child stops binding with a
 * NullPointerException that names the first absent id.
 */
package com.solrimex.goget.databinding;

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

import com.solrimex.goget.R;

public final class ItemMenuAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final ImageView imgRightIcon;

  /**
   * Same object as rootView. bind takes it straight from the root cast and never searches for it.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView txtItemName;

  private ItemMenuAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemIcon, @NonNull ImageView imgRightIcon,
      @NonNull LinearLayout itemRoot, @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.imgRightIcon = imgRightIcon;
    this.itemRoot = itemRoot;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      // Checked after img_item_icon, so when both icons are missing only img_item_icon is
      // reported.
      id = R.id.imgRightIcon;
      ImageView imgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightIcon == null) {
        break missingId;
      }

      // A cast rather than a lookup, because the child search skips the root and this is the only
      // way to reach it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      return new ItemMenuAccountItemBinding((LinearLayout) rootView, imgItemIcon, imgRightIcon,
          itemRoot, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
