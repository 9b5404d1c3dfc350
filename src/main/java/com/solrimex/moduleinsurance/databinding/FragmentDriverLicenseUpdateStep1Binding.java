/*
 * Holds a typed reference to every view of the first-step form layout, whose root is a ScrollView,
 * so callers use fields instead of looking views up by id. Both inflate overloads build
 * R.layout.fragment_driver_license_update_step1 and pass its root to bind; callers can also pass
 * an already-inflated root to bind directly. bind resolves the 25 child ids in a fixed order and
 * builds the object only when all of them are found. The first id that is absent stops the lookups
 * and ends in a NullPointerException naming that id. Every field is final and set once in the
 * private constructor, so the references never change afterwards.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. Because the
 * constructor is private, instances come only from bind, directly or through inflate.
 */
public final class FragmentDriverLicenseUpdateStep1Binding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ScrollView, so it is the layout root itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText edtDriverLicenseCardNumber;

  @NonNull
  public final AppCompatEditText edtDriverLicenseNumber;

  /**
   * These two sub-texts are separate text views, not parts of the RadioButtons, so each has its
   * own id and its own lookup in bind.
   */
  @NonNull
  public final AppCompatTextView radioReducedSubText;

  @NonNull
  public final AppCompatTextView radioStandardSubText;

  @NonNull
  public final RadioButton rbLearnerLicenseNo;

  @NonNull
  public final RadioButton rbLearnerLicenseYes;

  @NonNull
  public final RadioButton rbReduced;

  @NonNull
  public final RadioButton rbStandard;

  @NonNull
  public final RadioButton rbYearExpNo;

  @NonNull
  public final RadioButton rbYearExpYes;

  /**
   * The three RadioGroup fields are found independently of the six RadioButton fields, and nothing
   * here checks which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup rgLearnerLicense;

  @NonNull
  public final RadioGroup rgMoreThenYearExp;

  @NonNull
  public final RadioGroup rgPreferredDamageCover;

  @NonNull
  public final RecyclerView rvListOfState;

  @NonNull
  public final AppCompatTextView txvAreYouLearnerLicense;

  /**
   * Declared as plain TextView, unlike most neighbours. The declared type must be the inflated
   * class or a supertype of it, because the generic result of findChildViewById is cast on
   * assignment and would throw ClassCastException otherwise.
   */
  @NonNull
  public final TextView txvCountryOfIssue;

  @NonNull
  public final AppCompatTextView txvDoHaveMoreThenYearExp;

  @NonNull
  public final TextView txvDriverLicenseCardNumber;

  @NonNull
  public final AppCompatTextView txvDriverLicenseNumber;

  @NonNull
  public final AppCompatTextView txvPreferredDamageCover;

  @NonNull
  public final AppCompatTextView txvSelectedCountry;

  @NonNull
  public final AppCompatTextView txvStateMissingErrorText;

  @NonNull
  public final TextView txvStateOfIssue;

  @NonNull
  public final AppCompatTextView txvTitle;

  /**
   * Stores each argument unchanged. bind has already checked that every argument is non-null
   * before calling this.
   */
  private FragmentDriverLicenseUpdateStep1Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText edtDriverLicenseCardNumber,
      @NonNull AppCompatEditText edtDriverLicenseNumber, @NonNull AppCompatTextView radioReducedSubText,
      @NonNull AppCompatTextView radioStandardSubText, @NonNull RadioButton rbLearnerLicenseNo,
      @NonNull RadioButton rbLearnerLicenseYes, @NonNull RadioButton rbReduced,
      @NonNull RadioButton rbStandard, @NonNull RadioButton rbYearExpNo,
      @NonNull RadioButton rbYearExpYes, @NonNull RadioGroup rgLearnerLicense,
      @NonNull RadioGroup rgMoreThenYearExp, @NonNull RadioGroup rgPreferredDamageCover,
      @NonNull RecyclerView rvListOfState, @NonNull AppCompatTextView txvAreYouLearnerLicense,
      @NonNull TextView txvCountryOfIssue, @NonNull AppCompatTextView txvDoHaveMoreThenYearExp,
      @NonNull TextView txvDriverLicenseCardNumber, @NonNull AppCompatTextView txvDriverLicenseNumber,
      @NonNull AppCompatTextView txvPreferredDamageCover, @NonNull AppCompatTextView txvSelectedCountry,
      @NonNull AppCompatTextView txvStateMissingErrorText, @NonNull TextView txvStateOfIssue,
      @NonNull AppCompatTextView txvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtDriverLicenseCardNumber = edtDriverLicenseCardNumber;
    this.edtDriverLicenseNumber = edtDriverLicenseNumber;
    this.radioReducedSubText = radioReducedSubText;
    this.radioStandardSubText = radioStandardSubText;
    this.rbLearnerLicenseNo = rbLearnerLicenseNo;
    this.rbLearnerLicenseYes = rbLearnerLicenseYes;
    this.rbReduced = rbReduced;
    this.rbStandard = rbStandard;
    this.rbYearExpNo = rbYearExpNo;
    this.rbYearExpYes = rbYearExpYes;
    this.rgLearnerLicense = rgLearnerLicense;
    this.rgMoreThenYearExp = rgMoreThenYearExp;
    this.rgPreferredDamageCover = rgPreferredDamageCover;
    this.rvListOfState = rvListOfState;
    this.txvAreYouLearnerLicense = txvAreYouLearnerLicense;
    this.txvCountryOfIssue = txvCountryOfIssue;
    this.txvDoHaveMoreThenYearExp = txvDoHaveMoreThenYearExp;
    this.txvDriverLicenseCardNumber = txvDriverLicenseCardNumber;
    this.txvDriverLicenseNumber = txvDriverLicenseNumber;
    this.txvPreferredDamageCover = txvPreferredDamageCover;
    this.txvSelectedCountry = txvSelectedCountry;
    this.txvStateMissingErrorText = txvStateMissingErrorText;
    this.txvStateOfIssue = txvStateOfIssue;
    this.txvTitle = txvTitle;
  }

  /**
   * Returns the ScrollView that bind received; after inflate with attachToParent true, it is also
   * the child just added to parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the root stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, while a non-null
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_driver_license_update_step1, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among rootView's descendants with ViewBindings.findChildViewById, in field
   * order. rootView must be a ScrollView, because the last step casts it.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // break missingId jumps past the return to the throw after this block, so the success path
    // returns from inside it and only a failed lookup reaches the code below.
    missingId: {
      // id is overwritten before every lookup, so after a break it names exactly the view that was
      // absent. Example: btnNext and both edit texts resolve but radio_reduced_sub_text does not,
      // so the message names radio_reduced_sub_text.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtDriverLicenseCardNumber;
      AppCompatEditText edtDriverLicenseCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverLicenseCardNumber == null) {
        break missingId;
      }

      id = R.id.edtDriverLicenseNumber;
      AppCompatEditText edtDriverLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverLicenseNumber == null) {
        break missingId;
      }

      id = R.id.radio_reduced_sub_text;
      AppCompatTextView radioReducedSubText = ViewBindings.findChildViewById(rootView, id);
      if (radioReducedSubText == null) {
        break missingId;
      }

      id = R.id.radio_standard_sub_text;
      AppCompatTextView radioStandardSubText = ViewBindings.findChildViewById(rootView, id);
      if (radioStandardSubText == null) {
        break missingId;
      }

      id = R.id.rbLearnerLicenseNo;
      RadioButton rbLearnerLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (rbLearnerLicenseNo == null) {
        break missingId;
      }

      id = R.id.rbLearnerLicenseYes;
      RadioButton rbLearnerLicenseYes = ViewBindings.findChildViewById(rootView, id);
      if (rbLearnerLicenseYes == null) {
        break missingId;
      }

      id = R.id.rbReduced;
      RadioButton rbReduced = ViewBindings.findChildViewById(rootView, id);
      if (rbReduced == null) {
        break missingId;
      }

      id = R.id.rbStandard;
      RadioButton rbStandard = ViewBindings.findChildViewById(rootView, id);
      if (rbStandard == null) {
        break missingId;
      }

      id = R.id.rbYearExpNo;
      RadioButton rbYearExpNo = ViewBindings.findChildViewById(rootView, id);
      if (rbYearExpNo == null) {
        break missingId;
      }

      id = R.id.rbYearExpYes;
      RadioButton rbYearExpYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYearExpYes == null) {
        break missingId;
      }

      id = R.id.rgLearnerLicense;
      RadioGroup rgLearnerLicense = ViewBindings.findChildViewById(rootView, id);
      if (rgLearnerLicense == null) {
        break missingId;
      }

      id = R.id.rgMoreThenYearExp;
      RadioGroup rgMoreThenYearExp = ViewBindings.findChildViewById(rootView, id);
      if (rgMoreThenYearExp == null) {
        break missingId;
      }

      id = R.id.rgPreferredDamageCover;
      RadioGroup rgPreferredDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (rgPreferredDamageCover == null) {
        break missingId;
      }

      // The first failure wins. A layout lacking both rvListOfState and txvTitle reports only
      // rvListOfState, because txvTitle is never looked up.
      id = R.id.rvListOfState;
      RecyclerView rvListOfState = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfState == null) {
        break missingId;
      }

      id = R.id.txvAreYouLearnerLicense;
      AppCompatTextView txvAreYouLearnerLicense = ViewBindings.findChildViewById(rootView, id);
      if (txvAreYouLearnerLicense == null) {
        break missingId;
      }

      id = R.id.txvCountryOfIssue;
      TextView txvCountryOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (txvCountryOfIssue == null) {
        break missingId;
      }

      id = R.id.txvDoHaveMoreThenYearExp;
      AppCompatTextView txvDoHaveMoreThenYearExp = ViewBindings.findChildViewById(rootView, id);
      if (txvDoHaveMoreThenYearExp == null) {
        break missingId;
      }

      id = R.id.txvDriverLicenseCardNumber;
      TextView txvDriverLicenseCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverLicenseCardNumber == null) {
        break missingId;
      }

      id = R.id.txvDriverLicenseNumber;
      AppCompatTextView txvDriverLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverLicenseNumber == null) {
        break missingId;
      }

      id = R.id.txvPreferredDamageCover;
      AppCompatTextView txvPreferredDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (txvPreferredDamageCover == null) {
        break missingId;
      }

      id = R.id.txvSelectedCountry;
      AppCompatTextView txvSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectedCountry == null) {
        break missingId;
      }

      id = R.id.txvStateMissingErrorText;
      AppCompatTextView txvStateMissingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txvStateMissingErrorText == null) {
        break missingId;
      }

      id = R.id.txvStateOfIssue;
      TextView txvStateOfIssue = ViewBindings.findChildViewById(rootView, id);
      if (txvStateOfIssue == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      AppCompatTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if the root
      // given to bind is not a ScrollView.
      return new FragmentDriverLicenseUpdateStep1Binding((ScrollView) rootView, btnNext,
          edtDriverLicenseCardNumber, edtDriverLicenseNumber, radioReducedSubText,
          radioStandardSubText, rbLearnerLicenseNo, rbLearnerLicenseYes, rbReduced, rbStandard,
          rbYearExpNo, rbYearExpYes, rgLearnerLicense, rgMoreThenYearExp, rgPreferredDamageCover,
          rvListOfState, txvAreYouLearnerLicense, txvCountryOfIssue, txvDoHaveMoreThenYearExp,
          txvDriverLicenseCardNumber, txvDriverLicenseNumber, txvPreferredDamageCover,
          txvSelectedCountry, txvStateMissingErrorText, txvStateOfIssue, txvTitle);
    }
    // Turns the integer id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
