/*
 * Holds typed references to the views of the fragment_change_plan layout, under a ConstraintLayout
 * root. The views are TextViews, a Button, two CardViews, a ProgressBar and the ConstraintLayout
 * helpers Guideline and Group. Both inflate overloads end in bind, which resolves 21 child ids one
 * after another. bind then builds the instance through the private constructor, or throws naming
 * the first id it could not find. Every public field is final and non-null, so callers can use any
 * of them without checks once they hold a binding.
 */
package com.solrimex.moduleplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleplan.R;

public final class FragmentChangePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingFormData;

  @NonNull
  public final TextView bookingsFrom;

  /**
   * Typed as TextView, not Button, so callers get TextView methods only. It can still take a click
   * listener like any View.
   */
  @NonNull
  public final TextView btnCancelMembership;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView membershipFees;

  @NonNull
  public final TextView membershipFeesData;

  @NonNull
  public final TextView nextChargeDate;

  @NonNull
  public final TextView nextChargeDateData;

  @NonNull
  public final TextView planName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views show or hide together.
   */
  @NonNull
  public final Group refereView;

  @NonNull
  public final TextView txtChangePlanDesc;

  @NonNull
  public final TextView txtChangePlanTitle;

  @NonNull
  public final TextView txtCouponCodeLink;

  @NonNull
  public final TextView txtDowngrade;

  @NonNull
  public final TextView txtGogetBetterWithDesc;

  @NonNull
  public final TextView txtGogetBetterWithFriends;

  @NonNull
  public final TextView txtUpgrade;

  /**
   * Private, so instances come only from bind after all 21 children were found. Each argument is
   * stored once in a final field and never replaced.
   */
  private FragmentChangePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingFormData, @NonNull TextView bookingsFrom,
      @NonNull TextView btnCancelMembership, @NonNull Button btnCopy, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull Guideline guideline, @NonNull TextView membershipFees,
      @NonNull TextView membershipFeesData, @NonNull TextView nextChargeDate,
      @NonNull TextView nextChargeDateData, @NonNull TextView planName,
      @NonNull ProgressBar progressBar, @NonNull Group refereView,
      @NonNull TextView txtChangePlanDesc, @NonNull TextView txtChangePlanTitle,
      @NonNull TextView txtCouponCodeLink, @NonNull TextView txtDowngrade,
      @NonNull TextView txtGogetBetterWithDesc, @NonNull TextView txtGogetBetterWithFriends,
      @NonNull TextView txtUpgrade) {
    this.rootView = rootView;
    this.bookingFormData = bookingFormData;
    this.bookingsFrom = bookingsFrom;
    this.btnCancelMembership = btnCancelMembership;
    this.btnCopy = btnCopy;
    this.card1 = card1;
    this.card2 = card2;
    this.guideline = guideline;
    this.membershipFees = membershipFees;
    this.membershipFeesData = membershipFeesData;
    this.nextChargeDate = nextChargeDate;
    this.nextChargeDateData = nextChargeDateData;
    this.planName = planName;
    this.progressBar = progressBar;
    this.refereView = refereView;
    this.txtChangePlanDesc = txtChangePlanDesc;
    this.txtChangePlanTitle = txtChangePlanTitle;
    this.txtCouponCodeLink = txtCouponCodeLink;
    this.txtDowngrade = txtDowngrade;
    this.txtGogetBetterWithDesc = txtGogetBetterWithDesc;
    this.txtGogetBetterWithFriends = txtGogetBetterWithFriends;
    this.txtUpgrade = txtUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The 21 lookups run in alphabetical order of the field names and end at the first null.
    // Restoring one reported id can therefore expose the next missing one on the following run.
    missingId: {
      id = R.id.bookingFormData;
      // findChildViewById searches below the root's children and never matches the root itself. It
      // returns null when the root is not a ViewGroup, and with duplicate ids the match under the
      // earliest child wins. A view of another class under this id throws ClassCastException at
      // this assignment.
      TextView bookingFormData = ViewBindings.findChildViewById(rootView, id);
      if (bookingFormData == null) {
        break missingId;
      }

      id = R.id.bookings_from;
      TextView bookingsFrom = ViewBindings.findChildViewById(rootView, id);
      if (bookingsFrom == null) {
        break missingId;
      }

      id = R.id.btnCancelMembership;
      TextView btnCancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMembership == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      // Unlike btnCancelMembership, this id must resolve to a Button or one of its subclasses.
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.membership_fees;
      TextView membershipFees = ViewBindings.findChildViewById(rootView, id);
      if (membershipFees == null) {
        break missingId;
      }

      id = R.id.membershipFeesData;
      TextView membershipFeesData = ViewBindings.findChildViewById(rootView, id);
      if (membershipFeesData == null) {
        break missingId;
      }

      id = R.id.nextChargeDate;
      TextView nextChargeDate = ViewBindings.findChildViewById(rootView, id);
      if (nextChargeDate == null) {
        break missingId;
      }

      id = R.id.nextChargeDateData;
      TextView nextChargeDateData = ViewBindings.findChildViewById(rootView, id);
      if (nextChargeDateData == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refereView;
      // A Group is itself a View in the hierarchy, so it is found the same way as the widgets
      // around it.
      Group refereView = ViewBindings.findChildViewById(rootView, id);
      if (refereView == null) {
        break missingId;
      }

      id = R.id.txtChangePlanDesc;
      TextView txtChangePlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePlanDesc == null) {
        break missingId;
      }

      id = R.id.txtChangePlanTitle;
      TextView txtChangePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePlanTitle == null) {
        break missingId;
      }

      id = R.id.txtCouponCodeLink;
      TextView txtCouponCodeLink = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCodeLink == null) {
        break missingId;
      }

      id = R.id.txtDowngrade;
      TextView txtDowngrade = ViewBindings.findChildViewById(rootView, id);
      if (txtDowngrade == null) {
        break missingId;
      }

      id = R.id.txtGogetBetterWithDesc;
      TextView txtGogetBetterWithDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtGogetBetterWithDesc == null) {
        break missingId;
      }

      id = R.id.txtGogetBetterWithFriends;
      TextView txtGogetBetterWithFriends = ViewBindings.findChildViewById(rootView, id);
      if (txtGogetBetterWithFriends == null) {
        break missingId;
      }

      id = R.id.txtUpgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      // The root cast comes last. A root of the wrong class with every id present therefore fails
      // with ClassCastException instead of the missing-view error.
      return new FragmentChangePlanBinding((ConstraintLayout) rootView, bookingFormData,
          bookingsFrom, btnCancelMembership, btnCopy, card1, card2, guideline, membershipFees,
          membershipFeesData, nextChargeDate, nextChargeDateData, planName, progressBar, refereView,
          txtChangePlanDesc, txtChangePlanTitle, txtCouponCodeLink, txtDowngrade,
          txtGogetBetterWithDesc, txtGogetBetterWithFriends, txtUpgrade);
    }
    // id is the one assigned just before the failing lookup, e.g. R.id.card2 when card1 was found
    // and card2 was not. getResourceName turns it into a package:id/name string and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
