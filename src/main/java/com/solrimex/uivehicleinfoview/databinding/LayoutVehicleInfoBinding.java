/*
 * Inflates the layout_vehicle_info layout, or takes an already inflated root, then looks up
 * thirteen required child views by id and holds them in public final fields next to the
 * LinearLayout root. Both inflate overloads end in bind, the only place the views are resolved, so
 * a binding exists only once every child has been found. The fields are fixed at construction, so
 * a binding stays tied to one view tree and must be rebuilt for another.
 */
package com.solrimex.uivehicleinfoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiavailabilitybar.bar.mini.MiniAvailabilityBar;
import com.solrimex.uibookingtypeicon.BookingTypeIconView;
import com.solrimex.uivehicleinfoview.R;
import com.solrimex.uivehicleinfoview.StrokedTextView;
import com.like.LikeButton;

public final class LayoutVehicleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LikeButton btnFavVehicle;

  @NonNull
  public final BookingTypeIconView iconBookingTypeVehicleInfo;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final MiniAvailabilityBar miniAvailabilityBar;

  @NonNull
  public final TextView txtViCapability;

  @NonNull
  public final TextView txtViCapabilityName;

  @NonNull
  public final TextView txtViDayRate;

  @NonNull
  public final TextView txtViHourRate;

  @NonNull
  public final TextView txtViName;

  @NonNull
  public final TextView txtViPlateNum;

  @NonNull
  public final StrokedTextView txtViPodSpecials;

  @NonNull
  public final RelativeLayout vFeatureView;

  /**
   * Typed as plain View, so a view of any class with the viw_overlay id is accepted.
   */
  @NonNull
  public final View viwOverlay;

  private LayoutVehicleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LikeButton btnFavVehicle, @NonNull BookingTypeIconView iconBookingTypeVehicleInfo,
      @NonNull ImageView imgVehicle, @NonNull MiniAvailabilityBar miniAvailabilityBar,
      @NonNull TextView txtViCapability, @NonNull TextView txtViCapabilityName,
      @NonNull TextView txtViDayRate, @NonNull TextView txtViHourRate,
      @NonNull TextView txtViName, @NonNull TextView txtViPlateNum,
      @NonNull StrokedTextView txtViPodSpecials, @NonNull RelativeLayout vFeatureView,
      @NonNull View viwOverlay) {
    this.rootView = rootView;
    this.btnFavVehicle = btnFavVehicle;
    this.iconBookingTypeVehicleInfo = iconBookingTypeVehicleInfo;
    this.imgVehicle = imgVehicle;
    this.miniAvailabilityBar = miniAvailabilityBar;
    this.txtViCapability = txtViCapability;
    this.txtViCapabilityName = txtViCapabilityName;
    this.txtViDayRate = txtViDayRate;
    this.txtViHourRate = txtViHourRate;
    this.txtViName = txtViName;
    this.txtViPlateNum = txtViPlateNum;
    this.txtViPodSpecials = txtViPodSpecials;
    this.vFeatureView = vFeatureView;
    this.viwOverlay = viwOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the optional addView below attaches instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed; every step assigns it before searching.
    int id;
    missingId: {
      id = R.id.btn_fav_vehicle;
      // The lookup's return type is inferred from the variable, so a view with this id that is not
      // a LikeButton raises ClassCastException here rather than the missing-view error.
      LikeButton btnFavVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnFavVehicle == null) {
        break missingId;
      }

      id = R.id.icon_booking_type_vehicle_info;
      BookingTypeIconView iconBookingTypeVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconBookingTypeVehicleInfo == null) {
        break missingId;
      }

      id = R.id.img_vehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.mini_availability_bar;
      MiniAvailabilityBar miniAvailabilityBar = ViewBindings.findChildViewById(rootView, id);
      if (miniAvailabilityBar == null) {
        break missingId;
      }

      id = R.id.txt_vi_capability;
      TextView txtViCapability = ViewBindings.findChildViewById(rootView, id);
      if (txtViCapability == null) {
        break missingId;
      }

      id = R.id.txt_vi_capability_name;
      TextView txtViCapabilityName = ViewBindings.findChildViewById(rootView, id);
      if (txtViCapabilityName == null) {
        break missingId;
      }

      id = R.id.txt_vi_dayRate;
      TextView txtViDayRate = ViewBindings.findChildViewById(rootView, id);
      if (txtViDayRate == null) {
        break missingId;
      }

      id = R.id.txt_vi_hourRate;
      TextView txtViHourRate = ViewBindings.findChildViewById(rootView, id);
      if (txtViHourRate == null) {
        break missingId;
      }

      id = R.id.txt_vi_name;
      TextView txtViName = ViewBindings.findChildViewById(rootView, id);
      if (txtViName == null) {
        break missingId;
      }

      id = R.id.txt_vi_plate_num;
      TextView txtViPlateNum = ViewBindings.findChildViewById(rootView, id);
      if (txtViPlateNum == null) {
        break missingId;
      }

      id = R.id.txt_vi_pod_specials;
      StrokedTextView txtViPodSpecials = ViewBindings.findChildViewById(rootView, id);
      if (txtViPodSpecials == null) {
        break missingId;
      }

      id = R.id.vFeatureView;
      RelativeLayout vFeatureView = ViewBindings.findChildViewById(rootView, id);
      if (vFeatureView == null) {
        break missingId;
      }

      id = R.id.viw_overlay;
      // Checks run in field order from btnFavVehicle to viwOverlay, so if several views are absent
      // only the first one is reported.
      View viwOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viwOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutVehicleInfoBinding((LinearLayout) rootView, btnFavVehicle,
          iconBookingTypeVehicleInfo, imgVehicle, miniAvailabilityBar, txtViCapability,
          txtViCapabilityName, txtViDayRate, txtViHourRate, txtViName, txtViPlateNum,
          txtViPodSpecials, vFeatureView, viwOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so a missing img_vehicle, for example, is reported by that name
    // rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
