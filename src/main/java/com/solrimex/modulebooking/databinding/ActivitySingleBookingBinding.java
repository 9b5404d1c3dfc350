/*
 * Gives typed access to the views of the activity_single_booking layout, whose root is a
 * LinearLayout. inflate builds the layout detached, adds it to a parent only when asked, and
 * passes the root to bind. bind resolves seventeen required children by ID, in the same order as
 * the fields, and then builds the binding. At the first lookup that returns null it throws a
 * NullPointerException naming that ID. Callers can rely on every public field being non-null.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;
import com.solrimex.uipodinfoview.PodInfoView;
import com.solrimex.uivehicleinfoview.VehicleInfoView;

public final class ActivitySingleBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView activitySingleBookingScrollParent;

  @NonNull
  public final Button btnBookingAction;

  @NonNull
  public final AppCompatButton btnCallGoGet;

  @NonNull
  public final AppCompatButton btnEndTrip;

  @NonNull
  public final AppCompatButton btnExtend;

  @NonNull
  public final FrameLayout fragmentContainerBookingInnerContent;

  @NonNull
  public final FrameLayout fragmentContainerPodWarning;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final View mainWarning;

  @NonNull
  public final View subWarning;

  @NonNull
  public final AppCompatTextView tvNextBookingMessage;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final PodInfoView viewBookingPodInfo;

  @NonNull
  public final VehicleInfoView viewBookingVehicleInfo;

  @NonNull
  public final LinearLayout viewTempVehicleLocation;

  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final ConstraintLayout warningView;

  private ActivitySingleBookingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView activitySingleBookingScrollParent, @NonNull Button btnBookingAction,
      @NonNull AppCompatButton btnCallGoGet, @NonNull AppCompatButton btnEndTrip,
      @NonNull AppCompatButton btnExtend,
      @NonNull FrameLayout fragmentContainerBookingInnerContent,
      @NonNull FrameLayout fragmentContainerPodWarning, @NonNull LinearLayout llActionView,
      @NonNull View mainWarning, @NonNull View subWarning,
      @NonNull AppCompatTextView tvNextBookingMessage, @NonNull AppCompatTextView tvWarning,
      @NonNull PodInfoView viewBookingPodInfo, @NonNull VehicleInfoView viewBookingVehicleInfo,
      @NonNull LinearLayout viewTempVehicleLocation, @NonNull AppCompatImageView warningIcon,
      @NonNull ConstraintLayout warningView) {
    // Only assigns fields and checks nothing; bind must pass the arguments in this exact order.
    // Several parameters share a type (four Views or AppCompatTextViews, three AppCompatButtons),
    // so a swap would still compile.
    this.rootView = rootView;
    this.activitySingleBookingScrollParent = activitySingleBookingScrollParent;
    this.btnBookingAction = btnBookingAction;
    this.btnCallGoGet = btnCallGoGet;
    this.btnEndTrip = btnEndTrip;
    this.btnExtend = btnExtend;
    this.fragmentContainerBookingInnerContent = fragmentContainerBookingInnerContent;
    this.fragmentContainerPodWarning = fragmentContainerPodWarning;
    this.llActionView = llActionView;
    this.mainWarning = mainWarning;
    this.subWarning = subWarning;
    this.tvNextBookingMessage = tvNextBookingMessage;
    this.tvWarning = tvWarning;
    this.viewBookingPodInfo = viewBookingPodInfo;
    this.viewBookingVehicleInfo = viewBookingVehicleInfo;
    this.viewTempVehicleLocation = viewTempVehicleLocation;
    this.warningIcon = warningIcon;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root and not the parent; attaching
    // happens by hand next. A true attachToParent with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_single_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleBookingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing ID after a break.
    int id;
    missingId: {
      // Lookups run in field order, and each one writes id first so a break reports that view.
      id = R.id.activitySingleBookingScrollParent;
      ScrollView activitySingleBookingScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (activitySingleBookingScrollParent == null) {
        break missingId;
      }

      id = R.id.btn_booking_action;
      Button btnBookingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingAction == null) {
        break missingId;
      }

      id = R.id.btnCallGoGet;
      AppCompatButton btnCallGoGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCallGoGet == null) {
        break missingId;
      }

      id = R.id.btnEndTrip;
      AppCompatButton btnEndTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTrip == null) {
        break missingId;
      }

      id = R.id.btnExtend;
      AppCompatButton btnExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.fragment_container_booking_inner_content;
      FrameLayout fragmentContainerBookingInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBookingInnerContent == null) {
        break missingId;
      }

      id = R.id.fragment_container_pod_warning;
      FrameLayout fragmentContainerPodWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPodWarning == null) {
        break missingId;
      }

      id = R.id.llActionView;
      LinearLayout llActionView = ViewBindings.findChildViewById(rootView, id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.mainWarning;
      View mainWarning = ViewBindings.findChildViewById(rootView, id);
      if (mainWarning == null) {
        break missingId;
      }

      id = R.id.subWarning;
      View subWarning = ViewBindings.findChildViewById(rootView, id);
      if (subWarning == null) {
        break missingId;
      }

      // For example, if tvNextBookingMessage is missing, the ten lookups before it have succeeded,
      // id holds its ID, and the six views after it are never searched.
      id = R.id.tvNextBookingMessage;
      AppCompatTextView tvNextBookingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBookingMessage == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view_booking_pod_info;
      PodInfoView viewBookingPodInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingPodInfo == null) {
        break missingId;
      }

      id = R.id.view_booking_vehicle_info;
      VehicleInfoView viewBookingVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingVehicleInfo == null) {
        break missingId;
      }

      id = R.id.view_temp_vehicle_location;
      LinearLayout viewTempVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewTempVehicleLocation == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningView;
      ConstraintLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the bound root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySingleBookingBinding((LinearLayout) rootView,
          activitySingleBookingScrollParent, btnBookingAction, btnCallGoGet, btnEndTrip, btnExtend,
          fragmentContainerBookingInnerContent, fragmentContainerPodWarning, llActionView,
          mainWarning, subWarning, tvNextBookingMessage, tvWarning, viewBookingPodInfo,
          viewBookingVehicleInfo, viewTempVehicleLocation, warningIcon, warningView);
    }
    // Converts the integer ID left by the failed step into its resource name, so the message shows
    // which layout view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
