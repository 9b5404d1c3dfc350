/*
 * Turns the activity_upgrade_plan layout into typed references to its two buttons and two
 * FrameLayout containers under a LinearLayout root. Each inflate overload builds the view tree and
 * passes it to bind. bind looks up every child by id and calls the private constructor only when
 * all four are found. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.solrimex.moduleplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleplan.R;

public final class ActivityUpgradePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final FrameLayout fragmentContainerPlanDetails;

  @NonNull
  public final FrameLayout fragmentContainerPlanHeader;

  private ActivityUpgradePlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUpgrade, @NonNull FrameLayout fragmentContainerPlanDetails,
      @NonNull FrameLayout fragmentContainerPlanHeader) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpgrade = btnUpgrade;
    this.fragmentContainerPlanDetails = fragmentContainerPlanDetails;
    this.fragmentContainerPlanHeader = fragmentContainerPlanHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; a non-null parent only supplies layout params. With
    // attachToParent true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_upgrade_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null, so only the first absent id is
    // reported, even when several are missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.fragment_container_plan_details;
      FrameLayout fragmentContainerPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPlanDetails == null) {
        break missingId;
      }

      id = R.id.fragment_container_plan_header;
      FrameLayout fragmentContainerPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPlanHeader == null) {
        break missingId;
      }

      return new ActivityUpgradePlanBinding((LinearLayout) rootView, btnCancel, btnUpgrade,
          fragmentContainerPlanDetails, fragmentContainerPlanHeader);
    }
    // id still holds the value assigned just before the failed lookup. For example, if btn_cancel
    // was found and btn_upgrade was not, getResourceName turns R.id.btn_upgrade into its full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
