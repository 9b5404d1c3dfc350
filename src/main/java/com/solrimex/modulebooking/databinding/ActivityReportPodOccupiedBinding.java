/*
 * Gives typed access to the views of the activity_report_pod_occupied layout, whose root is a
 * ConstraintLayout. inflate builds the layout detached, adds it to a parent if asked, and hands
 * the root to bind. bind finds twenty-five required children by ID, in the same order as the
 * fields, and passes them all to the private constructor. A lookup that returns null ends the
 * search, and a NullPointerException names that view's resource, so a partly filled binding is
 * never returned. Several fields are ConstraintLayout Group helpers, which are found by ID like
 * any other view.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ActivityReportPodOccupiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final Button btnConfirmLocation;

  @NonNull
  public final Group confirmDropOffHeader;

  @NonNull
  public final View fPodBackground;

  @NonNull
  public final AppCompatImageView fPodImage;

  @NonNull
  public final Group floatingPod;

  @NonNull
  public final FrameLayout fragmentContainerMapLocation;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final AppCompatImageView imgExpandCollapse;

  @NonNull
  public final AppCompatImageView imvConfirmDropOffInfo;

  @NonNull
  public final Group instructionView;

  @NonNull
  public final AppCompatImageView ivFClosePod;

  @NonNull
  public final View mainWarning;

  @NonNull
  public final View mapHintView;

  @NonNull
  public final View subWarning;

  @NonNull
  public final AppCompatTextView tvConfirmDropOffLocation;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFPodAddress;

  @NonNull
  public final AppCompatTextView tvFPodName;

  @NonNull
  public final AppCompatTextView tvMapHintText;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final AppCompatImageView warningIcon;

  @NonNull
  public final Group warningView;

  private ActivityReportPodOccupiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull Button btnConfirmLocation,
      @NonNull Group confirmDropOffHeader, @NonNull View fPodBackground,
      @NonNull AppCompatImageView fPodImage, @NonNull Group floatingPod,
      @NonNull FrameLayout fragmentContainerMapLocation, @NonNull ConstraintLayout headerView,
      @NonNull AppCompatImageView imgExpandCollapse,
      @NonNull AppCompatImageView imvConfirmDropOffInfo, @NonNull Group instructionView,
      @NonNull AppCompatImageView ivFClosePod, @NonNull View mainWarning,
      @NonNull View mapHintView, @NonNull View subWarning,
      @NonNull AppCompatTextView tvConfirmDropOffLocation,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvFPodAddress,
      @NonNull AppCompatTextView tvFPodName, @NonNull AppCompatTextView tvMapHintText,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWarning, @NonNull AppCompatImageView warningIcon,
      @NonNull Group warningView) {
    // Stores the references only and checks none of them for null; it relies on bind having
    // rejected every missing view. Argument order in bind must match this parameter order. Eight
    // parameters are AppCompatTextView and four are View, so swapping two of the same type would
    // still compile but assign the wrong views.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConfirmLocation = btnConfirmLocation;
    this.confirmDropOffHeader = confirmDropOffHeader;
    this.fPodBackground = fPodBackground;
    this.fPodImage = fPodImage;
    this.floatingPod = floatingPod;
    this.fragmentContainerMapLocation = fragmentContainerMapLocation;
    this.headerView = headerView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imvConfirmDropOffInfo = imvConfirmDropOffInfo;
    this.instructionView = instructionView;
    this.ivFClosePod = ivFClosePod;
    this.mainWarning = mainWarning;
    this.mapHintView = mapHintView;
    this.subWarning = subWarning;
    this.tvConfirmDropOffLocation = tvConfirmDropOffLocation;
    this.tvDescription = tvDescription;
    this.tvFPodAddress = tvFPodAddress;
    this.tvFPodName = tvFPodName;
    this.tvMapHintText = tvMapHintText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.warningIcon = warningIcon;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ActivityReportPodOccupiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root has no parent layout params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportPodOccupiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root rather than the parent; attaching is
    // done by hand on the next line. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_pod_occupied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportPodOccupiedBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can tell which lookup failed.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id on the failing view, and no
      // later view is searched.
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnConfirmLocation;
      Button btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.confirmDropOffHeader;
      Group confirmDropOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmDropOffHeader == null) {
        break missingId;
      }

      id = R.id.fPodBackground;
      View fPodBackground = ViewBindings.findChildViewById(rootView, id);
      if (fPodBackground == null) {
        break missingId;
      }

      id = R.id.fPodImage;
      // The result is assigned to the declared type; a view of an incompatible class under this ID
      // throws ClassCastException here rather than giving the missing-view error.
      AppCompatImageView fPodImage = ViewBindings.findChildViewById(rootView, id);
      if (fPodImage == null) {
        break missingId;
      }

      id = R.id.floatingPod;
      Group floatingPod = ViewBindings.findChildViewById(rootView, id);
      if (floatingPod == null) {
        break missingId;
      }

      id = R.id.fragment_container_map_location;
      FrameLayout fragmentContainerMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMapLocation == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapse;
      AppCompatImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.imvConfirmDropOffInfo;
      AppCompatImageView imvConfirmDropOffInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvConfirmDropOffInfo == null) {
        break missingId;
      }

      id = R.id.instructionView;
      Group instructionView = ViewBindings.findChildViewById(rootView, id);
      if (instructionView == null) {
        break missingId;
      }

      id = R.id.ivFClosePod;
      AppCompatImageView ivFClosePod = ViewBindings.findChildViewById(rootView, id);
      if (ivFClosePod == null) {
        break missingId;
      }

      // If mainWarning were absent, the twelve earlier lookups would already have succeeded, id
      // would hold R.id.mainWarning, and the remaining twelve views would not be looked up.
      id = R.id.mainWarning;
      View mainWarning = ViewBindings.findChildViewById(rootView, id);
      if (mainWarning == null) {
        break missingId;
      }

      id = R.id.mapHintView;
      View mapHintView = ViewBindings.findChildViewById(rootView, id);
      if (mapHintView == null) {
        break missingId;
      }

      id = R.id.subWarning;
      View subWarning = ViewBindings.findChildViewById(rootView, id);
      if (subWarning == null) {
        break missingId;
      }

      id = R.id.tvConfirmDropOffLocation;
      AppCompatTextView tvConfirmDropOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDropOffLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFPodAddress;
      AppCompatTextView tvFPodAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFPodAddress == null) {
        break missingId;
      }

      id = R.id.tvFPodName;
      AppCompatTextView tvFPodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFPodName == null) {
        break missingId;
      }

      id = R.id.tvMapHintText;
      AppCompatTextView tvMapHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHintText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningView;
      // Last lookup; only after it succeeds is the constructor reached.
      Group warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The cast assumes the bound tree's root is a ConstraintLayout; a root of another type
      // throws ClassCastException here.
      return new ActivityReportPodOccupiedBinding((ConstraintLayout) rootView, bottomView,
          btnConfirmLocation, confirmDropOffHeader, fPodBackground, fPodImage, floatingPod,
          fragmentContainerMapLocation, headerView, imgExpandCollapse, imvConfirmDropOffInfo,
          instructionView, ivFClosePod, mainWarning, mapHintView, subWarning,
          tvConfirmDropOffLocation, tvDescription, tvFPodAddress, tvFPodName, tvMapHintText,
          tvSubTitle, tvTitle, tvWarning, warningIcon, warningView);
    }
    // Turns the failing integer ID into its full resource name for the message, for example the
    // name of tvTitle when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
