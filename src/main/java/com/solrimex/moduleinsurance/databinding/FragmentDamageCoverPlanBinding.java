/*
 * Wraps the views of the fragment_damage_cover_plan layout, whose root is a ScrollView. inflate
 * creates the layout and passes its root to bind. bind checks eighteen child ids in a fixed order
 * and wraps the initDamageView include in a LayoutInitDamageCoverBinding. It builds the binding
 * only if every lookup succeeds; otherwise it throws naming the first missing id. The resulting
 * object gives typed access to radio buttons, a radio group, a constraint Group, a button and many
 * text views without further findViewById calls.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

public final class FragmentDamageCoverPlanBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnUpdateDriverLicense;

  @NonNull
  public final LinearLayout driverView;

  /**
   * A ConstraintLayout Group is itself a View found by id, so it is looked up like the others. It
   * is a helper, not a container of the views it references.
   */
  @NonNull
  public final Group groupUpdateLicense;

  /**
   * Binding of an included layout rather than a View; its root is the view with the initDamageView
   * id.
   */
  @NonNull
  public final LayoutInitDamageCoverBinding initDamageView;

  @NonNull
  public final ConstraintLayout layoutLearner;

  /**
   * Looked up under R.id.layout_non_learner. The field name differs from the id, so searching the
   * layout for layoutNonLearner finds nothing.
   */
  @NonNull
  public final RadioGroup layoutNonLearner;

  /**
   * radioReduced and radioStandard are separate fields, and bind does not check that either sits
   * inside the layoutNonLearner RadioGroup.
   */
  @NonNull
  public final RadioButton radioReduced;

  @NonNull
  public final TextView radioReducedSubText;

  @NonNull
  public final RadioButton radioStandard;

  @NonNull
  public final TextView radioStandardSubText;

  @NonNull
  public final TextView titleInsurance;

  @NonNull
  public final TextView txtDamageCoverLibility;

  @NonNull
  public final TextView txtLearnerTitle;

  @NonNull
  public final TextView txtPremiumVehicles;

  @NonNull
  public final TextView txtStandardVehicles;

  @NonNull
  public final TextView txtUpdateLicenseDesc;

  @NonNull
  public final TextView txtUpdateLicenseTitle;

  @NonNull
  public final TextView txvAccountHolderName;

  /**
   * The constructor is private, so the only way to obtain an instance is bind, which has already
   * checked all eighteen children for null.
   */
  private FragmentDamageCoverPlanBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnUpdateDriverLicense, @NonNull LinearLayout driverView,
      @NonNull Group groupUpdateLicense, @NonNull LayoutInitDamageCoverBinding initDamageView,
      @NonNull ConstraintLayout layoutLearner, @NonNull RadioGroup layoutNonLearner,
      @NonNull RadioButton radioReduced, @NonNull TextView radioReducedSubText,
      @NonNull RadioButton radioStandard, @NonNull TextView radioStandardSubText,
      @NonNull TextView titleInsurance, @NonNull TextView txtDamageCoverLibility,
      @NonNull TextView txtLearnerTitle, @NonNull TextView txtPremiumVehicles,
      @NonNull TextView txtStandardVehicles, @NonNull TextView txtUpdateLicenseDesc,
      @NonNull TextView txtUpdateLicenseTitle, @NonNull TextView txvAccountHolderName) {
    this.rootView = rootView;
    this.btnUpdateDriverLicense = btnUpdateDriverLicense;
    this.driverView = driverView;
    this.groupUpdateLicense = groupUpdateLicense;
    this.initDamageView = initDamageView;
    this.layoutLearner = layoutLearner;
    this.layoutNonLearner = layoutNonLearner;
    this.radioReduced = radioReduced;
    this.radioReducedSubText = radioReducedSubText;
    this.radioStandard = radioStandard;
    this.radioStandardSubText = radioStandardSubText;
    this.titleInsurance = titleInsurance;
    this.txtDamageCoverLibility = txtDamageCoverLibility;
    this.txtLearnerTitle = txtLearnerTitle;
    this.txtPremiumVehicles = txtPremiumVehicles;
    this.txtStandardVehicles = txtStandardVehicles;
    this.txtUpdateLicenseDesc = txtUpdateLicenseDesc;
    this.txtUpdateLicenseTitle = txtUpdateLicenseTitle;
    this.txvAccountHolderName = txvAccountHolderName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageCoverPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout width, height and margins from XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageCoverPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView root itself, which bind casts.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_damage_cover_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageCoverPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnUpdateDriverLicense;
      AppCompatButton btnUpdateDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDriverLicense == null) {
        break missingId;
      }

      id = R.id.driverView;
      LinearLayout driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.groupUpdateLicense;
      Group groupUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (groupUpdateLicense == null) {
        break missingId;
      }

      id = R.id.initDamageView;
      // Looked up as a plain View because only its id is known here; the typed children come from
      // the nested binding below.
      View initDamageView = ViewBindings.findChildViewById(rootView, id);
      if (initDamageView == null) {
        break missingId;
      }
      // Bound immediately, before layoutLearner and the rest are checked, so whatever
      // LayoutInitDamageCoverBinding.bind throws surfaces ahead of any later missing id.
      LayoutInitDamageCoverBinding bindinitDamageView = LayoutInitDamageCoverBinding.bind(initDamageView);

      id = R.id.layoutLearner;
      ConstraintLayout layoutLearner = ViewBindings.findChildViewById(rootView, id);
      if (layoutLearner == null) {
        break missingId;
      }

      // Ids from here on use underscores (layout_non_learner, radio_reduced, title_insurance)
      // while their fields are camel case, so use the id form when editing the layout.
      id = R.id.layout_non_learner;
      RadioGroup layoutNonLearner = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonLearner == null) {
        break missingId;
      }

      id = R.id.radio_reduced;
      RadioButton radioReduced = ViewBindings.findChildViewById(rootView, id);
      if (radioReduced == null) {
        break missingId;
      }

      id = R.id.radio_reduced_sub_text;
      TextView radioReducedSubText = ViewBindings.findChildViewById(rootView, id);
      if (radioReducedSubText == null) {
        break missingId;
      }

      id = R.id.radio_standard;
      RadioButton radioStandard = ViewBindings.findChildViewById(rootView, id);
      if (radioStandard == null) {
        break missingId;
      }

      id = R.id.radio_standard_sub_text;
      TextView radioStandardSubText = ViewBindings.findChildViewById(rootView, id);
      if (radioStandardSubText == null) {
        break missingId;
      }

      id = R.id.title_insurance;
      TextView titleInsurance = ViewBindings.findChildViewById(rootView, id);
      if (titleInsurance == null) {
        break missingId;
      }

      id = R.id.txtDamageCoverLibility;
      TextView txtDamageCoverLibility = ViewBindings.findChildViewById(rootView, id);
      if (txtDamageCoverLibility == null) {
        break missingId;
      }

      id = R.id.txtLearnerTitle;
      TextView txtLearnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnerTitle == null) {
        break missingId;
      }

      id = R.id.txtPremiumVehicles;
      TextView txtPremiumVehicles = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumVehicles == null) {
        break missingId;
      }

      id = R.id.txtStandardVehicles;
      TextView txtStandardVehicles = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardVehicles == null) {
        break missingId;
      }

      id = R.id.txtUpdateLicenseDesc;
      TextView txtUpdateLicenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLicenseDesc == null) {
        break missingId;
      }

      id = R.id.txtUpdateLicenseTitle;
      TextView txtUpdateLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateLicenseTitle == null) {
        break missingId;
      }

      id = R.id.txvAccountHolderName;
      TextView txvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountHolderName == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is another view type. The
      // eighteen arguments must stay in constructor order, and many are TextViews, so a swap still
      // compiles.
      return new FragmentDamageCoverPlanBinding((ScrollView) rootView, btnUpdateDriverLicense,
          driverView, groupUpdateLicense, bindinitDamageView, layoutLearner, layoutNonLearner,
          radioReduced, radioReducedSubText, radioStandard, radioStandardSubText, titleInsurance,
          txtDamageCoverLibility, txtLearnerTitle, txtPremiumVehicles, txtStandardVehicles,
          txtUpdateLicenseDesc, txtUpdateLicenseTitle, txvAccountHolderName);
    }
    // id holds the id that failed. For example, if the first four lookups succeed but
    // layoutLearner is missing, the message names layoutLearner's resource and the remaining
    // thirteen ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
