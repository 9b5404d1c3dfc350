package com.solrimex.drawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.solrimex.drawer.R;

/**
 * Binding for activity_drawer: the drawer layout with the included app bar and the left
 * navigation view holding the drawer's fragment container; the root must be a DrawerLayout.
 */
public final class ActivityDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarDrawerBinding appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainerDrawerLeft;

  @NonNull
  public final NavigationView navViewLeft;

  private ActivityDrawerBinding(@NonNull DrawerLayout rootView, @NonNull AppBarDrawerBinding appBar,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout fragmentContainerDrawerLeft,
      @NonNull NavigationView navViewLeft) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerDrawerLeft = fragmentContainerDrawerLeft;
    this.navViewLeft = navViewLeft;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarDrawerBinding binding_appBar = AppBarDrawerBinding.bind(appBar);

      // The root itself carries this id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container_drawer_left;
      FrameLayout fragmentContainerDrawerLeft = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDrawerLeft == null) {
        break missingId;
      }

      id = R.id.navViewLeft;
      NavigationView navViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (navViewLeft == null) {
        break missingId;
      }

      return new ActivityDrawerBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
          fragmentContainerDrawerLeft, navViewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
