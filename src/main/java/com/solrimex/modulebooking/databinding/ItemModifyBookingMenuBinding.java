/*
 * Binds the item_modify_booking_menu layout: a RelativeLayout root with a leading icon, a label
 * and an arrow icon. inflate inflates the layout without attaching it, attaches it when asked,
 * then calls bind. bind finds the three children in a fixed order and throws naming the first id
 * that is missing.
 */
package com.solrimex.modulebooking.databinding;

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

import com.solrimex.modulebooking.R;

public final class ItemModifyBookingMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final ImageView iconModifyBookingMenuItem;

  @NonNull
  public final TextView textModifyBookingMenuItem;

  private ItemModifyBookingMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArrow, @NonNull ImageView iconModifyBookingMenuItem,
      @NonNull TextView textModifyBookingMenuItem) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.iconModifyBookingMenuItem = iconModifyBookingMenuItem;
    this.textModifyBookingMenuItem = textModifyBookingMenuItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModifyBookingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModifyBookingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; attaching happens by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_modify_booking_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModifyBookingMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The lookup order is arrow, then icon, then text, so a layout missing both icons reports
    // icon_arrow.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.icon_modify_booking_menu_item;
      ImageView iconModifyBookingMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (iconModifyBookingMenuItem == null) {
        break missingId;
      }

      id = R.id.text_modify_booking_menu_item;
      TextView textModifyBookingMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textModifyBookingMenuItem == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root must be a RelativeLayout or the cast
      // throws.
      return new ItemModifyBookingMenuBinding((RelativeLayout) rootView, iconArrow,
          iconModifyBookingMenuItem, textModifyBookingMenuItem);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
