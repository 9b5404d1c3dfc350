package com.solrimex.drawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrimex.drawer.R;

/**
 * Binding for app_bar_drawer, the app bar, content container and bottom navigation that
 * activity_drawer includes; the root must be a RelativeLayout.
 */
public final class AppBarDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imvFavourite;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFavourite;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNotificationClearAll;

  @NonNull
  public final RelativeLayout viewCurrentBooking;

  private AppBarDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imvFavourite, @NonNull ImageView ivNotification,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlFavourite, @NonNull TextView textTitle,
      @NonNull TextView tvNotificationClearAll, @NonNull RelativeLayout viewCurrentBooking) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.imvFavourite = imvFavourite;
    this.ivNotification = ivNotification;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rlFavourite = rlFavourite;
    this.textTitle = textTitle;
    this.tvNotificationClearAll = tvNotificationClearAll;
    this.viewCurrentBooking = viewCurrentBooking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imvFavourite;
      ImageView imvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imvFavourite == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlFavourite;
      RelativeLayout rlFavourite = ViewBindings.findChildViewById(rootView, id);
      if (rlFavourite == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationClearAll;
      TextView tvNotificationClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationClearAll == null) {
        break missingId;
      }

      id = R.id.viewCurrentBooking;
      RelativeLayout viewCurrentBooking = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentBooking == null) {
        break missingId;
      }

      return new AppBarDrawerBinding((RelativeLayout) rootView, bottomNavigation,
          fragmentContainer, imvFavourite, ivNotification, progressBar, rlBack, rlFavourite,
          textTitle, tvNotificationClearAll, viewCurrentBooking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
