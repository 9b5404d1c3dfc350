/*
 * Binds the fragment_booking_list_main layout into typed fields: a ConstraintLayout root with two
 * plain Views, an AppCompatImageView, a framework Switch, a material TabLayout and a ViewPager2.
 * inflate creates the tree and passes it to bind. bind looks up the six children in order and
 * either builds the binding or throws, naming the first missing id. The binding only holds
 * references and sets up no connection between the tab layout and the pager.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solrimex.modulebooking.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBookingListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under divider, and likewise under shadow, passes the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imvFilter;

  @NonNull
  public final View shadow;

  /**
   * This is android.widget.Switch, not an AppCompat or material switch. A view of a different
   * switch class under swAddBookingCalendar makes bind throw ClassCastException.
   */
  @NonNull
  public final Switch swAddBookingCalendar;

  @NonNull
  public final TabLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, after all six lookups have returned non-null.
   */
  private FragmentBookingListMainBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imvFilter, @NonNull View shadow,
      @NonNull Switch swAddBookingCalendar, @NonNull TabLayout tabsLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.imvFilter = imvFilter;
    this.shadow = shadow;
    this.swAddBookingCalendar = swAddBookingCalendar;
    this.tabsLayout = tabsLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingListMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvFilter;
      AppCompatImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.swAddBookingCalendar;
      Switch swAddBookingCalendar = ViewBindings.findChildViewById(rootView, id);
      if (swAddBookingCalendar == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast.
      return new FragmentBookingListMainBinding((ConstraintLayout) rootView, divider, imvFilter,
          shadow, swAddBookingCalendar, tabsLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with divider, imvFilter and shadow found but swAddBookingCalendar absent, the
    // message names swAddBookingCalendar. tabsLayout and viewpager are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
