/*
 * Wraps the activity_damage_form layout, giving typed access to its LinearLayout root and
 * seventeen child views. Whether the view is created by inflate or handed to bind directly, it
 * goes through bind. bind looks each child up by id in declaration order, then either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 * Fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;
import com.solrimex.modulereportdamage.utils.multispinner.MultiSpinner;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityDamageFormBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout, the type that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView lblExteriorType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton rbDamageNo;

  @NonNull
  public final AppCompatRadioButton rbDamageYes;

  @NonNull
  public final RadioGroup rgDamage;

  @NonNull
  public final RecyclerView rvSelectedImages;

  /**
   * Typed as the module's MultiSpinner, so bind assigns the found view to that type; if the view
   * at spinner_damage_exterior_input is of another class, that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MultiSpinner spinnerDamageExteriorInput;

  @NonNull
  public final Spinner spinnerDamageInput;

  @NonNull
  public final Spinner spinnerDamageOccurance;

  @NonNull
  public final TextInputEditText textDamageCarName;

  @NonNull
  public final TextInputEditText textDamageContactNumber;

  @NonNull
  public final TextInputEditText textDamageDescription;

  @NonNull
  public final TextView textDamagePhotoCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvLabelPhotoAttached;

  private ActivityDamageFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddPhoto,
      @NonNull Button btnSubmit, @NonNull TextView lblExteriorType, @NonNull ProgressBar progressBar,
      @NonNull AppCompatRadioButton rbDamageNo, @NonNull AppCompatRadioButton rbDamageYes,
      @NonNull RadioGroup rgDamage, @NonNull RecyclerView rvSelectedImages,
      @NonNull MultiSpinner spinnerDamageExteriorInput, @NonNull Spinner spinnerDamageInput,
      @NonNull Spinner spinnerDamageOccurance, @NonNull TextInputEditText textDamageCarName,
      @NonNull TextInputEditText textDamageContactNumber,
      @NonNull TextInputEditText textDamageDescription, @NonNull TextView textDamagePhotoCount,
      @NonNull Toolbar toolbar, @NonNull TextView txvLabelPhotoAttached) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnSubmit = btnSubmit;
    this.lblExteriorType = lblExteriorType;
    this.progressBar = progressBar;
    this.rbDamageNo = rbDamageNo;
    this.rbDamageYes = rbDamageYes;
    this.rgDamage = rgDamage;
    this.rvSelectedImages = rvSelectedImages;
    this.spinnerDamageExteriorInput = spinnerDamageExteriorInput;
    this.spinnerDamageInput = spinnerDamageInput;
    this.spinnerDamageOccurance = spinnerDamageOccurance;
    this.textDamageCarName = textDamageCarName;
    this.textDamageContactNumber = textDamageContactNumber;
    this.textDamageDescription = textDamageDescription;
    this.textDamagePhotoCount = textDamagePhotoCount;
    this.toolbar = toolbar;
    this.txvLabelPhotoAttached = txvLabelPhotoAttached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDamageFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied; pass a parent through the
    // other overload when the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDamageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated LinearLayout rather than parent,
    // which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_damage_form, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDamageFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first null result ends the block, so only one missing id
      // is ever reported. For example, if btn_add_photo and toolbar are both absent, only
      // btn_add_photo is named.
      id = R.id.btn_add_photo;
      Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lbl_exterior_type;
      TextView lblExteriorType = ViewBindings.findChildViewById(rootView, id);
      if (lblExteriorType == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_damage_no;
      AppCompatRadioButton rbDamageNo = ViewBindings.findChildViewById(rootView, id);
      if (rbDamageNo == null) {
        break missingId;
      }

      id = R.id.rb_damage_yes;
      AppCompatRadioButton rbDamageYes = ViewBindings.findChildViewById(rootView, id);
      if (rbDamageYes == null) {
        break missingId;
      }

      id = R.id.rg_damage;
      RadioGroup rgDamage = ViewBindings.findChildViewById(rootView, id);
      if (rgDamage == null) {
        break missingId;
      }

      // Each lookup uses the exact id name from the layout, camelCase here and for
      // txvLabelPhotoAttached, so renaming an id in the layout means changing its R.id reference
      // here.
      id = R.id.rvSelectedImages;
      RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImages == null) {
        break missingId;
      }

      id = R.id.spinner_damage_exterior_input;
      MultiSpinner spinnerDamageExteriorInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDamageExteriorInput == null) {
        break missingId;
      }

      id = R.id.spinner_damage_input;
      Spinner spinnerDamageInput = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDamageInput == null) {
        break missingId;
      }

      id = R.id.spinner_damage_occurance;
      Spinner spinnerDamageOccurance = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDamageOccurance == null) {
        break missingId;
      }

      id = R.id.text_damage_car_name;
      TextInputEditText textDamageCarName = ViewBindings.findChildViewById(rootView, id);
      if (textDamageCarName == null) {
        break missingId;
      }

      id = R.id.text_damage_contact_number;
      TextInputEditText textDamageContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDamageContactNumber == null) {
        break missingId;
      }

      id = R.id.text_damage_description;
      TextInputEditText textDamageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDamageDescription == null) {
        break missingId;
      }

      id = R.id.text_damage_photo_count;
      TextView textDamagePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textDamagePhotoCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvLabelPhotoAttached;
      TextView txvLabelPhotoAttached = ViewBindings.findChildViewById(rootView, id);
      if (txvLabelPhotoAttached == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the cast requires rootView to
      // be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityDamageFormBinding((LinearLayout) rootView, btnAddPhoto, btnSubmit,
          lblExteriorType, progressBar, rbDamageNo, rbDamageYes, rgDamage, rvSelectedImages,
          spinnerDamageExteriorInput, spinnerDamageInput, spinnerDamageOccurance, textDamageCarName,
          textDamageContactNumber, textDamageDescription, textDamagePhotoCount, toolbar,
          txvLabelPhotoAttached);
    }
    // id still holds the failing lookup's id. getResourceName gives its full package:id/entry name
    // for the message, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
