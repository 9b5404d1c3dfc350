/*
 * Binds the item_available_plan layout, a LinearLayout root with five TextViews, to typed fields.
 * inflate creates the tree and bind checks the five child ids. Unlike the other children,
 * layoutPlan is not looked up: it is the root itself, so it is always present.
 */
package com.solrimex.moduleplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleplan.R;

public final class ItemAvailablePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so layoutPlan and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout layoutPlan;

  @NonNull
  public final TextView numberOfDrivers;

  @NonNull
  public final TextView planCurrent;

  @NonNull
  public final TextView planDailyHourly;

  @NonNull
  public final TextView planMonthly;

  @NonNull
  public final TextView planName;

  /**
   * Receives the root twice, as rootView and layoutPlan, both from the same cast view in bind.
   */
  private ItemAvailablePlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlan, @NonNull TextView numberOfDrivers,
      @NonNull TextView planCurrent, @NonNull TextView planDailyHourly, @NonNull TextView planMonthly,
      @NonNull TextView planName) {
    this.rootView = rootView;
    this.layoutPlan = layoutPlan;
    this.numberOfDrivers = numberOfDrivers;
    this.planCurrent = planCurrent;
    this.planDailyHourly = planDailyHourly;
    this.planMonthly = planMonthly;
    this.planName = planName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailablePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailablePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_available_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both validates the children and builds the binding. An inflated tree without one of the
    // five ids throws instead of returning.
    return bind(root);
  }

  @NonNull
  public static ItemAvailablePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById never matches the root. This cast
      // runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when children are also missing.
      LinearLayout layoutPlan = (LinearLayout) rootView;

      // From here on, each lookup stops at the first null, in the order number_of_drivers,
      // plan_current, plan_daily_hourly, plan_monthly, plan_name.
      id = R.id.number_of_drivers;
      TextView numberOfDrivers = ViewBindings.findChildViewById(rootView, id);
      if (numberOfDrivers == null) {
        break missingId;
      }

      id = R.id.plan_current;
      TextView planCurrent = ViewBindings.findChildViewById(rootView, id);
      if (planCurrent == null) {
        break missingId;
      }

      id = R.id.plan_daily_hourly;
      TextView planDailyHourly = ViewBindings.findChildViewById(rootView, id);
      if (planDailyHourly == null) {
        break missingId;
      }

      id = R.id.plan_monthly;
      TextView planMonthly = ViewBindings.findChildViewById(rootView, id);
      if (planMonthly == null) {
        break missingId;
      }

      // Lookup is confined to this root, so the same R.id.plan_name used in other layouts matches
      // only the view inside this item.
      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      // Second cast of the same root; it cannot fail once the one at the top of the block
      // succeeded.
      return new ItemAvailablePlanBinding((LinearLayout) rootView, layoutPlan, numberOfDrivers,
          planCurrent, planDailyHourly, planMonthly, planName);
    }
    // id is the last one assigned, e.g. R.id.plan_monthly when the first three TextViews exist and
    // it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
