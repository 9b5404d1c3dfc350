/*
 * Gives typed access to the current-booking screen's views. inflate builds the tree from the
 * layout resource and passes its root to bind, which finds fifteen children by id in a fixed order
 * and hands them, with the root cast to ConstraintLayout, to the private constructor. Fields are
 * final and set once there, so callers read them straight from the instance after inflate or bind
 * returns. Lookups stop at the first id not found and put that id's resource name into a
 * NullPointerException, so no instance is built with a missing view.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class FragmentCurrentBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyCbTimeRemain;

  @NonNull
  public final FrameLayout fragmentCleanliness;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sectionBdFuelPin;

  @NonNull
  public final LinearLayout timeAndFuelLayout;

  @NonNull
  public final TextView titleCbTimeRemain;

  @NonNull
  public final TextView txtCbFuelPin;

  @NonNull
  public final LinearLayout viewBdReportADamage;

  @NonNull
  public final LinearLayout viewBdReportCleanliness;

  @NonNull
  public final LinearLayout viewCbAnotherCardMyPod;

  @NonNull
  public final LinearLayout viewCbBookingDetail;

  @NonNull
  public final LinearLayout viewCbFindMyCar;

  @NonNull
  public final LinearLayout viewCbFuelReimbursement;

  @NonNull
  public final LinearLayout viewCbHaveAnIssue;

  @NonNull
  public final LinearLayout viewCbTimeRemain;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentCurrentBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyCbTimeRemain, @NonNull FrameLayout fragmentCleanliness,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sectionBdFuelPin,
      @NonNull LinearLayout timeAndFuelLayout, @NonNull TextView titleCbTimeRemain,
      @NonNull TextView txtCbFuelPin, @NonNull LinearLayout viewBdReportADamage,
      @NonNull LinearLayout viewBdReportCleanliness, @NonNull LinearLayout viewCbAnotherCardMyPod,
      @NonNull LinearLayout viewCbBookingDetail, @NonNull LinearLayout viewCbFindMyCar,
      @NonNull LinearLayout viewCbFuelReimbursement, @NonNull LinearLayout viewCbHaveAnIssue,
      @NonNull LinearLayout viewCbTimeRemain) {
    this.rootView = rootView;
    this.bodyCbTimeRemain = bodyCbTimeRemain;
    this.fragmentCleanliness = fragmentCleanliness;
    this.progressBar = progressBar;
    this.sectionBdFuelPin = sectionBdFuelPin;
    this.timeAndFuelLayout = timeAndFuelLayout;
    this.titleCbTimeRemain = titleCbTimeRemain;
    this.txtCbFuelPin = txtCbFuelPin;
    this.viewBdReportADamage = viewBdReportADamage;
    this.viewBdReportCleanliness = viewBdReportCleanliness;
    this.viewCbAnotherCardMyPod = viewCbAnotherCardMyPod;
    this.viewCbBookingDetail = viewCbBookingDetail;
    this.viewCbFindMyCar = viewCbFindMyCar;
    this.viewCbFuelReimbursement = viewCbFuelReimbursement;
    this.viewCbHaveAnIssue = viewCbHaveAnIssue;
    this.viewCbTimeRemain = viewCbTimeRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens through addView below, so a call
    // with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_current_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first failure. For example, if only
    // view_cb_find_my_car is absent, eleven lookups succeed and the twelfth breaks out with id set
    // to R.id.view_cb_find_my_car, giving the message "Missing required view with ID:
    // <package>:id/view_cb_find_my_car". When several ids are absent, only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.body_cb_time_remain;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the local's type on assignment, so a view with the right id but another class
      // throws ClassCastException instead of taking the missing-id path.
      TextView bodyCbTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (bodyCbTimeRemain == null) {
        break missingId;
      }

      id = R.id.fragmentCleanliness;
      FrameLayout fragmentCleanliness = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCleanliness == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_bd_fuel_pin;
      LinearLayout sectionBdFuelPin = ViewBindings.findChildViewById(rootView, id);
      if (sectionBdFuelPin == null) {
        break missingId;
      }

      id = R.id.timeAndFuelLayout;
      LinearLayout timeAndFuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAndFuelLayout == null) {
        break missingId;
      }

      id = R.id.title_cb_time_remain;
      TextView titleCbTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (titleCbTimeRemain == null) {
        break missingId;
      }

      id = R.id.txt_cb_fuel_pin;
      TextView txtCbFuelPin = ViewBindings.findChildViewById(rootView, id);
      if (txtCbFuelPin == null) {
        break missingId;
      }

      id = R.id.view_bd_report_a_damage;
      LinearLayout viewBdReportADamage = ViewBindings.findChildViewById(rootView, id);
      if (viewBdReportADamage == null) {
        break missingId;
      }

      id = R.id.view_bd_report_cleanliness;
      LinearLayout viewBdReportCleanliness = ViewBindings.findChildViewById(rootView, id);
      if (viewBdReportCleanliness == null) {
        break missingId;
      }

      id = R.id.view_cb_another_card_my_pod;
      LinearLayout viewCbAnotherCardMyPod = ViewBindings.findChildViewById(rootView, id);
      if (viewCbAnotherCardMyPod == null) {
        break missingId;
      }

      id = R.id.view_cb_booking_detail;
      LinearLayout viewCbBookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewCbBookingDetail == null) {
        break missingId;
      }

      id = R.id.view_cb_find_my_car;
      LinearLayout viewCbFindMyCar = ViewBindings.findChildViewById(rootView, id);
      if (viewCbFindMyCar == null) {
        break missingId;
      }

      id = R.id.view_cb_fuel_reimbursement;
      LinearLayout viewCbFuelReimbursement = ViewBindings.findChildViewById(rootView, id);
      if (viewCbFuelReimbursement == null) {
        break missingId;
      }

      id = R.id.view_cb_have_an_issue;
      LinearLayout viewCbHaveAnIssue = ViewBindings.findChildViewById(rootView, id);
      if (viewCbHaveAnIssue == null) {
        break missingId;
      }

      id = R.id.view_cb_time_remain;
      LinearLayout viewCbTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (viewCbTimeRemain == null) {
        break missingId;
      }

      // The root cast comes after all fifteen lookups, so a root that is not a ConstraintLayout
      // shows up as a ClassCastException only once every child has been found.
      return new FragmentCurrentBookingBinding((ConstraintLayout) rootView, bodyCbTimeRemain,
          fragmentCleanliness, progressBar, sectionBdFuelPin, timeAndFuelLayout, titleCbTimeRemain,
          txtCbFuelPin, viewBdReportADamage, viewBdReportCleanliness, viewCbAnotherCardMyPod,
          viewCbBookingDetail, viewCbFindMyCar, viewCbFuelReimbursement, viewCbHaveAnIssue,
          viewCbTimeRemain);
    }
    // getResourceName turns the integer id back into its "package:type/entry" name so the message
    // identifies the layout entry, and it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
