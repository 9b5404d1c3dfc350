/*
 * Gives typed access to six views of the activity_cost_breakdown layout under a LinearLayout root:
 * a divider image, two FrameLayouts, a ListView, a text view and an EstimatedCostView from the
 * uiestimatedcostview module. inflate creates the layout detached, attaches it only when asked,
 * and passes the root to bind. bind resolves the children in a fixed order and throws on the first
 * one absent. The holder is built only when every lookup succeeds.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;
import com.solrimex.uiestimatedcostview.EstimatedCostView;

public final class ActivityCostBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final FrameLayout fragmentContainerChangeInsurance;

  @NonNull
  public final FrameLayout fragmentContainerChangePlan;

  @NonNull
  public final ListView listCostBreakdownDetail;

  @NonNull
  public final TextView txtNoDamage;

  /**
   * Typed as EstimatedCostView, so the view under view_estimated_cost must be that class or a
   * subclass of it for the lookup's implicit cast to pass.
   */
  @NonNull
  public final EstimatedCostView viewEstimatedCost;

  private ActivityCostBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView divider, @NonNull FrameLayout fragmentContainerChangeInsurance,
      @NonNull FrameLayout fragmentContainerChangePlan,
      @NonNull ListView listCostBreakdownDetail, @NonNull TextView txtNoDamage,
      @NonNull EstimatedCostView viewEstimatedCost) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainerChangeInsurance = fragmentContainerChangeInsurance;
    this.fragmentContainerChangePlan = fragmentContainerChangePlan;
    this.listCostBreakdownDetail = listCostBreakdownDetail;
    this.txtNoDamage = txtNoDamage;
    this.viewEstimatedCost = viewEstimatedCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves the addView below as the only attachment. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cost_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order is divider, change-insurance container, change-plan container, list, no-damage
    // text, then estimated cost view. The id of the first one not found is the only one reported,
    // even if later ones are missing too.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container_change_insurance;
      // This container and the next have the same type and are told apart only by their ids, so
      // swapping the ids in the layout would silently swap the fields.
      FrameLayout fragmentContainerChangeInsurance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerChangeInsurance == null) {
        break missingId;
      }

      id = R.id.fragment_container_change_plan;
      FrameLayout fragmentContainerChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerChangePlan == null) {
        break missingId;
      }

      id = R.id.list_cost_breakdown_detail;
      ListView listCostBreakdownDetail = ViewBindings.findChildViewById(rootView, id);
      if (listCostBreakdownDetail == null) {
        break missingId;
      }

      id = R.id.txt_no_damage;
      TextView txtNoDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDamage == null) {
        break missingId;
      }

      id = R.id.view_estimated_cost;
      EstimatedCostView viewEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimatedCost == null) {
        break missingId;
      }

      // Built only after all six views are found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityCostBreakdownBinding((LinearLayout) rootView, divider,
          fragmentContainerChangeInsurance, fragmentContainerChangePlan, listCostBreakdownDetail,
          txtNoDamage, viewEstimatedCost);
    }
    // getResourceName turns the failing id into its full package:id/name form, for example the
    // name of list_cost_breakdown_detail when the list is missing. This makes the exception
    // identify the view without needing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
