/*
 * Binds item_menu_logout, a ConstraintLayout row with an icon, a name label and a second TextView,
 * txtAppVersion. bind finds the icon, the version view and the name in that order. It builds the
 * binding only when all three are present, and otherwise throws with the first missing id.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class ItemMenuLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemIcon;

  /**
   * Nothing in this class writes text to this view; any content comes from callers.
   */
  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtItemName;

  private ItemMenuLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemIcon, @NonNull TextView txtAppVersion,
      @NonNull TextView txtItemName) {
    this.rootView = rootView;
    this.imgItemIcon = imgItemIcon;
    this.txtAppVersion = txtAppVersion;
    this.txtItemName = txtItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, the one combination in which the
    // null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLogoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_icon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      // Looked up between the icon and the name, so a missing version view is reported before a
      // missing name.
      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      return new ItemMenuLogoutBinding((ConstraintLayout) rootView, imgItemIcon, txtAppVersion,
          txtItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning, so bind never hands back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
