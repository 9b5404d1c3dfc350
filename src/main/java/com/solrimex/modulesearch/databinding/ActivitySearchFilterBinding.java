/*
 * Binds the activity_search_filter layout: a TabHost with its TabWidget and content FrameLayout,
 * three NestedScrollView pages, a checkbox, a switch with a text view, and a button inside its own
 * LinearLayout. inflate creates the view tree and delegates to bind. bind checks eleven ids in
 * declaration order and throws on the first one it cannot find. Otherwise it returns an instance
 * whose fields are all non-null. Two of the ids come from the framework R class rather than the
 * module's, because TabHost depends on them.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the outer layout, not tabHost, which is one of its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBookingAction;

  @NonNull
  public final AppCompatCheckBox checkboxSaveFilter;

  @NonNull
  public final LinearLayout layoutBookingAction;

  @NonNull
  public final SwitchMaterial switchVehiclesOnSpecial;

  @NonNull
  public final NestedScrollView tab1;

  @NonNull
  public final NestedScrollView tab2;

  @NonNull
  public final NestedScrollView tab3;

  /**
   * Only a reference: nothing in this class calls setup or adds tabs, so the caller has to do both
   * before the tab pages behave as tabs.
   */
  @NonNull
  public final TabHost tabHost;

  /**
   * Found by android.R.id.tabcontent, the id TabHost looks for when it sets up. The layout must
   * therefore give this container the framework id, not a module id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found by android.R.id.tabs for the same reason; TabHost locates its tab strip through this
   * framework id.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textVehiclesOnSpecial;

  private ActivitySearchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBookingAction, @NonNull AppCompatCheckBox checkboxSaveFilter,
      @NonNull LinearLayout layoutBookingAction, @NonNull SwitchMaterial switchVehiclesOnSpecial,
      @NonNull NestedScrollView tab1, @NonNull NestedScrollView tab2,
      @NonNull NestedScrollView tab3, @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent,
      @NonNull TabWidget tabs, @NonNull TextView textVehiclesOnSpecial) {
    this.rootView = rootView;
    this.btnBookingAction = btnBookingAction;
    this.checkboxSaveFilter = checkboxSaveFilter;
    this.layoutBookingAction = layoutBookingAction;
    this.switchVehiclesOnSpecial = switchVehiclesOnSpecial;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.textVehiclesOnSpecial = textVehiclesOnSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only lets the inflater build layout params for the root; the actual
    // attaching waits for addView, so bind still gets the layout's root.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks here to the throw below, so no instance is ever built with
    // a missing view. id keeps the last id tried, which is the one that failed.
    missingId: {
      id = R.id.btn_booking_action;
      Button btnBookingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingAction == null) {
        break missingId;
      }

      id = R.id.checkbox_save_filter;
      AppCompatCheckBox checkboxSaveFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSaveFilter == null) {
        break missingId;
      }

      id = R.id.layout_booking_action;
      LinearLayout layoutBookingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingAction == null) {
        break missingId;
      }

      id = R.id.switch_vehicles_on_special;
      SwitchMaterial switchVehiclesOnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (switchVehiclesOnSpecial == null) {
        break missingId;
      }

      id = R.id.tab1;
      NestedScrollView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      NestedScrollView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      NestedScrollView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_host;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // Switches from the module R class to the framework one; a layout that declares this
      // container with a module-local id fails at this step.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_vehicles_on_special;
      TextView textVehiclesOnSpecial = ViewBindings.findChildViewById(rootView, id);
      if (textVehiclesOnSpecial == null) {
        break missingId;
      }

      // Unchecked cast: the root must be a LinearLayout, or this throws ClassCastException after
      // all eleven lookups have passed.
      return new ActivitySearchFilterBinding((LinearLayout) rootView, btnBookingAction,
          checkboxSaveFilter, layoutBookingAction, switchVehiclesOnSpecial, tab1, tab2, tab3,
          tabHost, tabcontent, tabs, textVehiclesOnSpecial);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
