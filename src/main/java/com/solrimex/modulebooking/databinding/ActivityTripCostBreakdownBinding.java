/*
 * Holds typed references to the views of the activity_trip_cost_breakdown layout, so callers can
 * reach them without their own lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or an already built root is passed straight to
 * bind. bind resolves each child by id and wraps the six header views and the trip view in their
 * own binding classes. Only then does it call the private constructor, so every public field is
 * assigned exactly once and is never null. If any required id is absent, no instance is made and a
 * NullPointerException names the missing resource.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

/**
 * Final, with a private constructor, so bind is the only place an instance is created; each public
 * field corresponds to one id in the layout.
 */
public final class ActivityTripCostBreakdownBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBookVehicleAgain;

  /**
   * Each of the six header fields is a nested ViewTripBreakDownHeaderBinding built over an
   * included view rather than the raw view; the header's own children are reached through that
   * binding.
   */
  @NonNull
  public final ViewTripBreakDownHeaderBinding dayRateHeader;

  @NonNull
  public final ViewTripBreakDownHeaderBinding discountHeader;

  @NonNull
  public final View divDayRateUpgrade;

  @NonNull
  public final View divDiscount;

  @NonNull
  public final View divOtherCharge;

  @NonNull
  public final View divTimeDistance;

  @NonNull
  public final View divTollCharge;

  @NonNull
  public final View divTollNotAppearing;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references, so the
   * toll-not-appearing views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupTollNotAppear;

  @NonNull
  public final ViewTripBreakDownHeaderBinding otherChargeHeader;

  @NonNull
  public final ViewTripBreakDownHeaderBinding paymentMadeHeader;

  @NonNull
  public final ConstraintLayout podInfo;

  @NonNull
  public final RecyclerView rvDayRateUpgradeList;

  @NonNull
  public final RecyclerView rvDiscountList;

  @NonNull
  public final RecyclerView rvOtherChargeList;

  @NonNull
  public final RecyclerView rvPaymentMadeList;

  @NonNull
  public final RecyclerView rvTimeDistanceList;

  @NonNull
  public final RecyclerView rvTollChargeList;

  @NonNull
  public final ViewTripBreakDownHeaderBinding timeDistanceHeader;

  @NonNull
  public final ViewTripBreakDownHeaderBinding tollChargeHeader;

  @NonNull
  public final LinearLayout totalDue;

  @NonNull
  public final LinearLayout tripTotal;

  /**
   * Nested ViewItemPastBookingBinding built by bind over the view with id tripView; that view's
   * children are reached through it.
   */
  @NonNull
  public final ViewItemPastBookingBinding tripView;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvTollNotAppearMsg;

  @NonNull
  public final TextView tvTotalDueTitle;

  @NonNull
  public final TextView tvTotalDueValue;

  @NonNull
  public final TextView tvTripTotalTitle;

  @NonNull
  public final TextView tvTripTotalValue;

  @NonNull
  public final TextView txvPodAddress;

  @NonNull
  public final ImageView txvPodImg;

  @NonNull
  public final RelativeLayout viewDayRate;

  @NonNull
  public final RelativeLayout viewDiscount;

  @NonNull
  public final RelativeLayout viewOtherCharge;

  @NonNull
  public final RelativeLayout viewPaymentMade;

  @NonNull
  public final RelativeLayout viewTimeDistance;

  @NonNull
  public final RelativeLayout viewTollCharge;

  private ActivityTripCostBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBookVehicleAgain, @NonNull ViewTripBreakDownHeaderBinding dayRateHeader,
      @NonNull ViewTripBreakDownHeaderBinding discountHeader, @NonNull View divDayRateUpgrade,
      @NonNull View divDiscount, @NonNull View divOtherCharge, @NonNull View divTimeDistance,
      @NonNull View divTollCharge, @NonNull View divTollNotAppearing, @NonNull Group groupTollNotAppear,
      @NonNull ViewTripBreakDownHeaderBinding otherChargeHeader,
      @NonNull ViewTripBreakDownHeaderBinding paymentMadeHeader,
      @NonNull ConstraintLayout podInfo, @NonNull RecyclerView rvDayRateUpgradeList,
      @NonNull RecyclerView rvDiscountList, @NonNull RecyclerView rvOtherChargeList,
      @NonNull RecyclerView rvPaymentMadeList, @NonNull RecyclerView rvTimeDistanceList,
      @NonNull RecyclerView rvTollChargeList, @NonNull ViewTripBreakDownHeaderBinding timeDistanceHeader,
      @NonNull ViewTripBreakDownHeaderBinding tollChargeHeader, @NonNull LinearLayout totalDue,
      @NonNull LinearLayout tripTotal, @NonNull ViewItemPastBookingBinding tripView,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvTollNotAppearMsg,
      @NonNull TextView tvTotalDueTitle, @NonNull TextView tvTotalDueValue,
      @NonNull TextView tvTripTotalTitle, @NonNull TextView tvTripTotalValue,
      @NonNull TextView txvPodAddress, @NonNull ImageView txvPodImg,
      @NonNull RelativeLayout viewDayRate, @NonNull RelativeLayout viewDiscount,
      @NonNull RelativeLayout viewOtherCharge, @NonNull RelativeLayout viewPaymentMade,
      @NonNull RelativeLayout viewTimeDistance, @NonNull RelativeLayout viewTollCharge) {
    this.rootView = rootView;
    this.btnBookVehicleAgain = btnBookVehicleAgain;
    this.dayRateHeader = dayRateHeader;
    this.discountHeader = discountHeader;
    this.divDayRateUpgrade = divDayRateUpgrade;
    this.divDiscount = divDiscount;
    this.divOtherCharge = divOtherCharge;
    this.divTimeDistance = divTimeDistance;
    this.divTollCharge = divTollCharge;
    this.divTollNotAppearing = divTollNotAppearing;
    this.groupTollNotAppear = groupTollNotAppear;
    this.otherChargeHeader = otherChargeHeader;
    this.paymentMadeHeader = paymentMadeHeader;
    this.podInfo = podInfo;
    this.rvDayRateUpgradeList = rvDayRateUpgradeList;
    this.rvDiscountList = rvDiscountList;
    this.rvOtherChargeList = rvOtherChargeList;
    this.rvPaymentMadeList = rvPaymentMadeList;
    this.rvTimeDistanceList = rvTimeDistanceList;
    this.rvTollChargeList = rvTollChargeList;
    this.timeDistanceHeader = timeDistanceHeader;
    this.tollChargeHeader = tollChargeHeader;
    this.totalDue = totalDue;
    this.tripTotal = tripTotal;
    this.tripView = tripView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTollNotAppearMsg = tvTollNotAppearMsg;
    this.tvTotalDueTitle = tvTotalDueTitle;
    this.tvTotalDueValue = tvTotalDueValue;
    this.tvTripTotalTitle = tvTripTotalTitle;
    this.tvTripTotalValue = tvTripTotalValue;
    this.txvPodAddress = txvPodAddress;
    this.txvPodImg = txvPodImg;
    this.viewDayRate = viewDayRate;
    this.viewDiscount = viewDiscount;
    this.viewOtherCharge = viewOtherCharge;
    this.viewPaymentMade = viewPaymentMade;
    this.viewTimeDistance = viewTimeDistance;
    this.viewTollCharge = viewTollCharge;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout. This is the view to pass to
   * setContentView or to add to a parent.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated for any container
   * and the view is returned detached.
   */
  @NonNull
  public static ActivityTripCostBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and attached afterwards by hand. That
   * way the inflater returns the layout's own root rather than parent, and bind receives the root
   * it expects. attachToParent true requires a non-null parent, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActivityTripCostBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed even though attaching is deferred, so the inflater can create layout
    // parameters for the XML root that suit that parent's type.
    View root = inflater.inflate(R.layout.activity_trip_cost_breakdown, parent, false);
    // Attaching is done before bind runs, so the view is already in parent by the time the ids are
    // checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or at least a LinearLayout holding every listed id
   * below it. Lookups run in a fixed order, so when several views are missing only the first in
   * that order is reported. For example, if btnBookVehicleAgain is absent, the very first check
   * breaks out with id still equal to R.id.btnBookVehicleAgain, and that name appears in the
   * exception.
   */
  @NonNull
  public static ActivityTripCostBreakdownBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block: the success path returns from inside it, and every break skips the return
    // and falls through to the error path below.
    missingId: {
      // id is reassigned right before each lookup, so at any break it still holds the id that just
      // failed.
      id = R.id.btnBookVehicleAgain;
      TextView btnBookVehicleAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBookVehicleAgain == null) {
        break missingId;
      }

      id = R.id.dayRateHeader;
      View dayRateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dayRateHeader == null) {
        break missingId;
      }
      // For included layouts, the raw view is found and null-checked first and then wrapped at
      // once, before the next id is checked.
      ViewTripBreakDownHeaderBinding binding_dayRateHeader = ViewTripBreakDownHeaderBinding.bind(dayRateHeader);

      id = R.id.discountHeader;
      View discountHeader = ViewBindings.findChildViewById(rootView, id);
      if (discountHeader == null) {
        break missingId;
      }
      ViewTripBreakDownHeaderBinding binding_discountHeader = ViewTripBreakDownHeaderBinding.bind(discountHeader);

      id = R.id.divDayRateUpgrade;
      View divDayRateUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (divDayRateUpgrade == null) {
        break missingId;
      }

      id = R.id.divDiscount;
      View divDiscount = ViewBindings.findChildViewById(rootView, id);
      if (divDiscount == null) {
        break missingId;
      }

      id = R.id.divOtherCharge;
      View divOtherCharge = ViewBindings.findChildViewById(rootView, id);
      if (divOtherCharge == null) {
        break missingId;
      }

      id = R.id.divTimeDistance;
      View divTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (divTimeDistance == null) {
        break missingId;
      }

      id = R.id.divTollCharge;
      View divTollCharge = ViewBindings.findChildViewById(rootView, id);
      if (divTollCharge == null) {
        break missingId;
      }

      id = R.id.divTollNotAppearing;
      View divTollNotAppearing = ViewBindings.findChildViewById(rootView, id);
      if (divTollNotAppearing == null) {
        break missingId;
      }

      id = R.id.groupTollNotAppear;
      // findChildViewById searches the views under rootView, so the Group is found by id like any
      // ordinary child.
      Group groupTollNotAppear = ViewBindings.findChildViewById(rootView, id);
      if (groupTollNotAppear == null) {
        break missingId;
      }

      id = R.id.otherChargeHeader;
      View otherChargeHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherChargeHeader == null) {
        break missingId;
      }
      ViewTripBreakDownHeaderBinding binding_otherChargeHeader = ViewTripBreakDownHeaderBinding.bind(otherChargeHeader);

      id = R.id.paymentMadeHeader;
      View paymentMadeHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMadeHeader == null) {
        break missingId;
      }
      ViewTripBreakDownHeaderBinding binding_paymentMadeHeader = ViewTripBreakDownHeaderBinding.bind(paymentMadeHeader);

      id = R.id.podInfo;
      ConstraintLayout podInfo = ViewBindings.findChildViewById(rootView, id);
      if (podInfo == null) {
        break missingId;
      }

      id = R.id.rvDayRateUpgradeList;
      RecyclerView rvDayRateUpgradeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDayRateUpgradeList == null) {
        break missingId;
      }

      id = R.id.rvDiscountList;
      RecyclerView rvDiscountList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountList == null) {
        break missingId;
      }

      id = R.id.rvOtherChargeList;
      RecyclerView rvOtherChargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherChargeList == null) {
        break missingId;
      }

      id = R.id.rvPaymentMadeList;
      RecyclerView rvPaymentMadeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMadeList == null) {
        break missingId;
      }

      id = R.id.rvTimeDistanceList;
      RecyclerView rvTimeDistanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeDistanceList == null) {
        break missingId;
      }

      id = R.id.rvTollChargeList;
      RecyclerView rvTollChargeList = ViewBindings.findChildViewById(rootView, id);
      if (rvTollChargeList == null) {
        break missingId;
      }

      id = R.id.timeDistanceHeader;
      View timeDistanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeDistanceHeader == null) {
        break missingId;
      }
      ViewTripBreakDownHeaderBinding binding_timeDistanceHeader = ViewTripBreakDownHeaderBinding.bind(timeDistanceHeader);

      id = R.id.tollChargeHeader;
      View tollChargeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tollChargeHeader == null) {
        break missingId;
      }
      ViewTripBreakDownHeaderBinding binding_tollChargeHeader = ViewTripBreakDownHeaderBinding.bind(tollChargeHeader);

      id = R.id.totalDue;
      LinearLayout totalDue = ViewBindings.findChildViewById(rootView, id);
      if (totalDue == null) {
        break missingId;
      }

      id = R.id.tripTotal;
      LinearLayout tripTotal = ViewBindings.findChildViewById(rootView, id);
      if (tripTotal == null) {
        break missingId;
      }

      id = R.id.tripView;
      View tripView = ViewBindings.findChildViewById(rootView, id);
      if (tripView == null) {
        break missingId;
      }
      // The trip view is wrapped in its own binding type, unlike the header views, which all share
      // ViewTripBreakDownHeaderBinding.
      ViewItemPastBookingBinding binding_tripView = ViewItemPastBookingBinding.bind(tripView);

      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvTollNotAppearMsg;
      TextView tvTollNotAppearMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTollNotAppearMsg == null) {
        break missingId;
      }

      id = R.id.tvTotalDueTitle;
      TextView tvTotalDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDueValue;
      TextView tvTotalDueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueValue == null) {
        break missingId;
      }

      id = R.id.tvTripTotalTitle;
      TextView tvTripTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTripTotalValue;
      TextView tvTripTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTotalValue == null) {
        break missingId;
      }

      id = R.id.txvPodAddress;
      TextView txvPodAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvPodAddress == null) {
        break missingId;
      }

      id = R.id.txvPodImg;
      ImageView txvPodImg = ViewBindings.findChildViewById(rootView, id);
      if (txvPodImg == null) {
        break missingId;
      }

      id = R.id.viewDayRate;
      RelativeLayout viewDayRate = ViewBindings.findChildViewById(rootView, id);
      if (viewDayRate == null) {
        break missingId;
      }

      id = R.id.viewDiscount;
      RelativeLayout viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.viewOtherCharge;
      RelativeLayout viewOtherCharge = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherCharge == null) {
        break missingId;
      }

      id = R.id.viewPaymentMade;
      RelativeLayout viewPaymentMade = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMade == null) {
        break missingId;
      }

      id = R.id.viewTimeDistance;
      RelativeLayout viewTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeDistance == null) {
        break missingId;
      }

      id = R.id.viewTollCharge;
      RelativeLayout viewTollCharge = ViewBindings.findChildViewById(rootView, id);
      if (viewTollCharge == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast of rootView is the last step, so a
      // root of another type fails here with ClassCastException, not with the missing-id message.
      return new ActivityTripCostBreakdownBinding((LinearLayout) rootView, btnBookVehicleAgain,
          binding_dayRateHeader, binding_discountHeader, divDayRateUpgrade, divDiscount,
          divOtherCharge, divTimeDistance, divTollCharge, divTollNotAppearing, groupTollNotAppear,
          binding_otherChargeHeader, binding_paymentMadeHeader, podInfo, rvDayRateUpgradeList,
          rvDiscountList, rvOtherChargeList, rvPaymentMadeList, rvTimeDistanceList, rvTollChargeList,
          binding_timeDistanceHeader, binding_tollChargeHeader, totalDue, tripTotal, binding_tripView,
          tvErrorMsg, tvTollNotAppearMsg, tvTotalDueTitle, tvTotalDueValue, tvTripTotalTitle,
          tvTripTotalValue, txvPodAddress, txvPodImg, viewDayRate, viewDiscount, viewOtherCharge,
          viewPaymentMade, viewTimeDistance, viewTollCharge);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
