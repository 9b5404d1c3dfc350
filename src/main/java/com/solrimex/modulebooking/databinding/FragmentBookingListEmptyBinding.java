/*
 * Binds the fragment_booking_list_empty layout into typed fields: a ConstraintLayout root with a
 * Button, an ImageButton, two TextViews, three image views and a RelativeLayout. inflate builds
 * the tree and passes it to bind. bind looks up the eight children in a fixed order, fails on the
 * first one absent, and otherwise builds the binding through the private constructor. The fields
 * mix framework and AppCompat types, and each lookup enforces its field's exact declared type.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class FragmentBookingListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEmptyStateAction;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final TextView desc;

  /**
   * Unlike imgCenter and imgRightSide, this field is typed AppCompatImageView. The view under
   * img_bp_center must therefore be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgBpCenter;

  /**
   * Typed as plain ImageView, so any ImageView subclass under img_center or img_right_side passes
   * the lookup.
   */
  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgRightSide;

  @NonNull
  public final TextView titleEmptyList;

  @NonNull
  public final RelativeLayout viewBg;

  /**
   * Private, so instances come only from bind with all eight views already found.
   */
  private FragmentBookingListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEmptyStateAction, @NonNull ImageButton btnReload, @NonNull TextView desc,
      @NonNull AppCompatImageView imgBpCenter, @NonNull ImageView imgCenter,
      @NonNull ImageView imgRightSide, @NonNull TextView titleEmptyList,
      @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.btnEmptyStateAction = btnEmptyStateAction;
    this.btnReload = btnReload;
    this.desc = desc;
    this.imgBpCenter = imgBpCenter;
    this.imgCenter = imgCenter;
    this.imgRightSide = imgRightSide;
    this.titleEmptyList = titleEmptyList;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_booking_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingListEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups follow the order btn_empty_state_action, btn_reload, desc, img_bp_center,
      // img_center, img_right_side, title_empty_list, view_bg. Only the first gap is reported.
      id = R.id.btn_empty_state_action;
      Button btnEmptyStateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyStateAction == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_bp_center;
      AppCompatImageView imgBpCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBpCenter == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_right_side;
      ImageView imgRightSide = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSide == null) {
        break missingId;
      }

      id = R.id.title_empty_list;
      TextView titleEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyList == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentBookingListEmptyBinding((ConstraintLayout) rootView, btnEmptyStateAction,
          btnReload, desc, imgBpCenter, imgCenter, imgRightSide, titleEmptyList, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btn_reload is missing, id holds R.id.btn_reload and the remaining six lookups
    // are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
