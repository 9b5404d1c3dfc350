/*
 * Binds item_menu_left, a RelativeLayout menu row holding a main icon, a delete icon, a drag icon
 * and a name label. bind resolves the four children in a fixed order and constructs the binding
 * only after all of them succeed. Otherwise it throws on the first absent id. The binding only
 * stores references and changes none of the views, including the delete and drag icons.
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

public final class ItemMenuLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final ImageView imgItemIconDelete;

  @NonNull
  public final ImageView imgItemIconDrag;

  @NonNull
  public final TextView txtItemName;

  private ItemMenuLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItemIcon,
      @NonNull ImageView imgItemIconDelete, @NonNull ImageView imgItemIconDrag,
      @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.imgItemIconDelete = imgItemIconDelete;
    this.imgItemIconDrag = imgItemIconDrag;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing, the exception is thrown while
    // the row is already inside parent.
    return bind(root);
  }

  /**
   * Any view whose subtree contains all four ids will bind, but a root that is not a
   * RelativeLayout fails at the final cast.
   */
  @NonNull
  public static ItemMenuLeftBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      // Lookups run in declaration order. For example, with the main icon present but both the
      // delete and drag icons missing, the message names img_item_icon_delete.
      id = R.id.img_item_icon_delete;
      ImageView imgItemIconDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIconDelete == null) {
        break missingId;
      }

      id = R.id.img_item_icon_drag;
      ImageView imgItemIconDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIconDrag == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      return new ItemMenuLeftBinding((RelativeLayout) rootView, imgItemIcon, imgItemIconDelete,
          imgItemIconDrag, txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
