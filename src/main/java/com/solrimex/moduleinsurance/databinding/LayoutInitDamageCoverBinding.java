/*
 * Binds the layout_init_damage_cover section: a header row with an arrow, an info panel of title
 * and subtext views for the learner, reduced and standard options, a constraint Group, an
 * extra-driver container and two nested sections. bind resolves sixteen ids in declaration order
 * and wraps the last two in LayoutManageDamageCoverBinding and
 * LayoutExtraDriverDamageCoverBinding, which in turn wrap ItemMemberHeaderBinding, so one call
 * binds a tree of four binding types. A binding built by bind holds no null field; any absent view
 * stops binding with a NullPointerException naming an id.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the layout_init_damage_cover layout file.
 */
public final class LayoutInitDamageCoverBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility changes to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupDamagePlan;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvLearnMoreAboutOption;

  @NonNull
  public final TextView tvLearner;

  @NonNull
  public final TextView tvLearnerSubtext;

  @NonNull
  public final TextView tvReduced;

  @NonNull
  public final TextView tvReducedSubtext;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStandardSubtext;

  @NonNull
  public final TextView tvWhatDamageCover;

  @NonNull
  public final TextView tvWhatDamageCoverDesc;

  @NonNull
  public final ConstraintLayout viewExtraDriver;

  /**
   * Nested binding for the manage-cover section; its views are reached through it, for example
   * viewManageDamageCover.swLockDamageCover.
   */
  @NonNull
  public final LayoutManageDamageCoverBinding viewManageDamageCover;

  /**
   * Nested binding for the extra-driver section; its list is reached as
   * viewManageExtraDriverDamageCover.rvExtraDriverList.
   */
  @NonNull
  public final LayoutExtraDriverDamageCoverBinding viewManageExtraDriverDamageCover;

  private LayoutInitDamageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDamagePlan, @NonNull LinearLayout headerView,
      @NonNull ConstraintLayout infoView, @NonNull AppCompatImageView ivArrow,
      @NonNull TextView tvLearnMoreAboutOption, @NonNull TextView tvLearner,
      @NonNull TextView tvLearnerSubtext, @NonNull TextView tvReduced,
      @NonNull TextView tvReducedSubtext, @NonNull TextView tvStandard,
      @NonNull TextView tvStandardSubtext, @NonNull TextView tvWhatDamageCover,
      @NonNull TextView tvWhatDamageCoverDesc, @NonNull ConstraintLayout viewExtraDriver,
      @NonNull LayoutManageDamageCoverBinding viewManageDamageCover,
      @NonNull LayoutExtraDriverDamageCoverBinding viewManageExtraDriverDamageCover) {
    this.rootView = rootView;
    this.groupDamagePlan = groupDamagePlan;
    this.headerView = headerView;
    this.infoView = infoView;
    this.ivArrow = ivArrow;
    this.tvLearnMoreAboutOption = tvLearnMoreAboutOption;
    this.tvLearner = tvLearner;
    this.tvLearnerSubtext = tvLearnerSubtext;
    this.tvReduced = tvReduced;
    this.tvReducedSubtext = tvReducedSubtext;
    this.tvStandard = tvStandard;
    this.tvStandardSubtext = tvStandardSubtext;
    this.tvWhatDamageCover = tvWhatDamageCover;
    this.tvWhatDamageCoverDesc = tvWhatDamageCoverDesc;
    this.viewExtraDriver = viewExtraDriver;
    this.viewManageDamageCover = viewManageDamageCover;
    this.viewManageExtraDriverDamageCover = viewManageExtraDriverDamageCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitDamageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitDamageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; the optional addView then
    // attaches the whole tree, nested sections included.
    View root = inflater.inflate(R.layout.layout_init_damage_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitDamageCoverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order, and the first null exits the block with id set to that
    // view's id; when nothing is missing, the return at the end of the block is taken and the
    // throw below is never reached.
    missingId: {
      id = R.id.groupDamagePlan;
      Group groupDamagePlan = ViewBindings.findChildViewById(rootView, id);
      if (groupDamagePlan == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvLearnMoreAboutOption;
      TextView tvLearnMoreAboutOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMoreAboutOption == null) {
        break missingId;
      }

      id = R.id.tvLearner;
      TextView tvLearner = ViewBindings.findChildViewById(rootView, id);
      if (tvLearner == null) {
        break missingId;
      }

      id = R.id.tvLearnerSubtext;
      TextView tvLearnerSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnerSubtext == null) {
        break missingId;
      }

      id = R.id.tvReduced;
      TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
      if (tvReduced == null) {
        break missingId;
      }

      id = R.id.tvReducedSubtext;
      TextView tvReducedSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvReducedSubtext == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvStandardSubtext;
      TextView tvStandardSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardSubtext == null) {
        break missingId;
      }

      id = R.id.tvWhatDamageCover;
      TextView tvWhatDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDamageCover == null) {
        break missingId;
      }

      id = R.id.tvWhatDamageCoverDesc;
      TextView tvWhatDamageCoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDamageCoverDesc == null) {
        break missingId;
      }

      id = R.id.viewExtraDriver;
      ConstraintLayout viewExtraDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraDriver == null) {
        break missingId;
      }

      id = R.id.viewManageDamageCover;
      View viewManageDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (viewManageDamageCover == null) {
        break missingId;
      }
      // The nested bind runs at once, before the next id is tried, so a view missing inside the
      // manage-cover section throws from LayoutManageDamageCoverBinding.bind with that inner id,
      // even if viewManageExtraDriverDamageCover is missing as well.
      LayoutManageDamageCoverBinding binding_viewManageDamageCover = LayoutManageDamageCoverBinding.bind(viewManageDamageCover);

      id = R.id.viewManageExtraDriverDamageCover;
      View viewManageExtraDriverDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (viewManageExtraDriverDamageCover == null) {
        break missingId;
      }
      // Same pattern for the extra-driver section: a missing rvExtraDriverList inside it is
      // reported by that nested bind, not by this method's message.
      LayoutExtraDriverDamageCoverBinding binding_viewManageExtraDriverDamageCover = LayoutExtraDriverDamageCoverBinding.bind(viewManageExtraDriverDamageCover);

      // The root cast comes last, so a root that is not a ConstraintLayout is only detected after
      // every child lookup and nested bind has succeeded.
      return new LayoutInitDamageCoverBinding((ConstraintLayout) rootView, groupDamagePlan,
          headerView, infoView, ivArrow, tvLearnMoreAboutOption, tvLearner, tvLearnerSubtext,
          tvReduced, tvReducedSubtext, tvStandard, tvStandardSubtext, tvWhatDamageCover,
          tvWhatDamageCoverDesc, viewExtraDriver, binding_viewManageDamageCover,
          binding_viewManageExtraDriverDamageCover);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
