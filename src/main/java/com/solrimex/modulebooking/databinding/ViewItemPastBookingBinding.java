/*
 * Binds the view_item_past_booking layout, whose root must be a ConstraintLayout, to fifteen typed
 * child views: images, text views, a guideline, a TabLayout, an inner ConstraintLayout and a
 * ViewPager2. Both inflate overloads create the layout detached and add it to a parent only on
 * request, then pass it to bind. bind resolves every child by ID in declaration order and stops at
 * the first absent one. The resulting binding exposes the views as final fields, and getRoot
 * returns the typed root.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrimex.modulebooking.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewItemPastBookingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDriverImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPodImg;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TabLayout tabCircleIndicator;

  @NonNull
  public final TextView txvBookingMerged;

  @NonNull
  public final TextView txvDriverName;

  @NonNull
  public final TextView txvDuePrice;

  @NonNull
  public final TextView txvDueTitle;

  @NonNull
  public final TextView txvPodAddress;

  @NonNull
  public final TextView txvPrice;

  @NonNull
  public final TextView txvVehicleName;

  @NonNull
  public final ConstraintLayout vInfo;

  @NonNull
  public final ViewPager2 viewpager;

  private ViewItemPastBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivDriverImg, @NonNull ImageView ivNext,
      @NonNull ImageView ivPodImg, @NonNull ImageView ivVehicle,
      @NonNull TabLayout tabCircleIndicator, @NonNull TextView txvBookingMerged,
      @NonNull TextView txvDriverName, @NonNull TextView txvDuePrice,
      @NonNull TextView txvDueTitle, @NonNull TextView txvPodAddress, @NonNull TextView txvPrice,
      @NonNull TextView txvVehicleName, @NonNull ConstraintLayout vInfo,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDriverImg = ivDriverImg;
    this.ivNext = ivNext;
    this.ivPodImg = ivPodImg;
    this.ivVehicle = ivVehicle;
    this.tabCircleIndicator = tabCircleIndicator;
    this.txvBookingMerged = txvBookingMerged;
    this.txvDriverName = txvDriverName;
    this.txvDuePrice = txvDuePrice;
    this.txvDueTitle = txvDueTitle;
    this.txvPodAddress = txvPodAddress;
    this.txvPrice = txvPrice;
    this.txvVehicleName = txvVehicleName;
    this.vInfo = vInfo;
    this.viewpager = viewpager;
  }

  /**
   * Overrides getRoot with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPastBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPastBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is done explicitly below so that root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_item_past_booking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPastBookingBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in the order the fields are declared, each updating id first, and the
    // first null ends the block with id naming that view. For example, if the first five views are
    // found but tabCircleIndicator is missing, the exception names tabCircleIndicator and the
    // remaining nine lookups are skipped.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivDriverImg;
      ImageView ivDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImg == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPodImg;
      ImageView ivPodImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPodImg == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tabCircleIndicator;
      TabLayout tabCircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabCircleIndicator == null) {
        break missingId;
      }

      id = R.id.txvBookingMerged;
      TextView txvBookingMerged = ViewBindings.findChildViewById(rootView, id);
      if (txvBookingMerged == null) {
        break missingId;
      }

      id = R.id.txvDriverName;
      TextView txvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverName == null) {
        break missingId;
      }

      id = R.id.txvDuePrice;
      TextView txvDuePrice = ViewBindings.findChildViewById(rootView, id);
      if (txvDuePrice == null) {
        break missingId;
      }

      id = R.id.txvDueTitle;
      TextView txvDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDueTitle == null) {
        break missingId;
      }

      id = R.id.txvPodAddress;
      TextView txvPodAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvPodAddress == null) {
        break missingId;
      }

      id = R.id.txvPrice;
      TextView txvPrice = ViewBindings.findChildViewById(rootView, id);
      if (txvPrice == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      TextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      id = R.id.vInfo;
      ConstraintLayout vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ViewItemPastBookingBinding((ConstraintLayout) rootView, guideline, ivDriverImg,
          ivNext, ivPodImg, ivVehicle, tabCircleIndicator, txvBookingMerged, txvDriverName,
          txvDuePrice, txvDueTitle, txvPodAddress, txvPrice, txvVehicleName, vInfo, viewpager);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
