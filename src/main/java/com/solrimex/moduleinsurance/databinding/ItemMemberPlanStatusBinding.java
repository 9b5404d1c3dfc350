/*
 * Holds typed references to the member-name text and to three checkbox/companion-view pairs
 * (learner, reduced, standard) of the item_member_plan_status layout. Either inflate overload
 * leads to bind. bind looks up each id under the root in a fixed order and builds the binding only
 * once every view is found; otherwise it throws, naming the first absent id. The fields are final
 * and are set once in the private constructor, so a binding keeps the views found at bind time.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the item_member_plan_status layout file.
 */
public final class ItemMemberPlanStatusBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbLearner;

  @NonNull
  public final View cbLearnerHidden;

  @NonNull
  public final AppCompatCheckBox cbReduced;

  @NonNull
  public final View cbReducedHidden;

  @NonNull
  public final AppCompatCheckBox cbStandard;

  @NonNull
  public final View cbStandardHidden;

  @NonNull
  public final TextView tvMemberName;

  private ItemMemberPlanStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbLearner, @NonNull View cbLearnerHidden,
      @NonNull AppCompatCheckBox cbReduced, @NonNull View cbReducedHidden,
      @NonNull AppCompatCheckBox cbStandard, @NonNull View cbStandardHidden,
      @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.cbLearner = cbLearner;
    this.cbLearnerHidden = cbLearnerHidden;
    this.cbReduced = cbReduced;
    this.cbReducedHidden = cbReducedHidden;
    this.cbStandard = cbStandard;
    this.cbStandardHidden = cbStandardHidden;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPlanStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPlanStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets parent lend its layout
    // parameters, while attachment stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.item_member_plan_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPlanStatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so if both cbReduced and tvMemberName are missing, the error
    // names cbReduced because the block exits at the first null.
    missingId: {
      id = R.id.cbLearner;
      // findChildViewById returns null rather than throwing when no view with the id exists, and
      // every null check below relies on that.
      AppCompatCheckBox cbLearner = ViewBindings.findChildViewById(rootView, id);
      if (cbLearner == null) {
        break missingId;
      }

      id = R.id.cbLearnerHidden;
      View cbLearnerHidden = ViewBindings.findChildViewById(rootView, id);
      if (cbLearnerHidden == null) {
        break missingId;
      }

      id = R.id.cbReduced;
      AppCompatCheckBox cbReduced = ViewBindings.findChildViewById(rootView, id);
      if (cbReduced == null) {
        break missingId;
      }

      id = R.id.cbReducedHidden;
      View cbReducedHidden = ViewBindings.findChildViewById(rootView, id);
      if (cbReducedHidden == null) {
        break missingId;
      }

      id = R.id.cbStandard;
      AppCompatCheckBox cbStandard = ViewBindings.findChildViewById(rootView, id);
      if (cbStandard == null) {
        break missingId;
      }

      id = R.id.cbStandardHidden;
      View cbStandardHidden = ViewBindings.findChildViewById(rootView, id);
      if (cbStandardHidden == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMemberPlanStatusBinding((LinearLayout) rootView, cbLearner, cbLearnerHidden,
          cbReduced, cbReducedHidden, cbStandard, cbStandardHidden, tvMemberName);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into the
    // package:type/entry form, so the message names the id as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
