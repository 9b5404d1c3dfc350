/*
 * Holds typed references to the views of a second-step layout whose root is a NestedScrollView,
 * including two nested bindings for included sub-layouts. The inflate overloads load
 * R.layout.fragment_driver_license_update_step2 and pass its root to bind, which resolves 24 ids
 * in a fixed order. For secureView and warnView, bind hands the found view straight to that
 * layout's own bind and stores the resulting binding object, not the raw view. The first id that
 * cannot be found stops the lookups and ends in a NullPointerException naming it. All fields are
 * final and set once by the private constructor.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * Same contract as the first-step binding: private constructor, instances only from bind or
 * inflate, and getRoot returning the layout root.
 */
public final class FragmentDriverLicenseUpdateStep2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmitForReview;

  @NonNull
  public final CardView cardBackView;

  @NonNull
  public final CardView cardFrontView;

  @NonNull
  public final CardView cardMainView;

  @NonNull
  public final AppCompatImageView imvBackRemoveImage;

  @NonNull
  public final AppCompatImageView imvFrontRemoveImage;

  @NonNull
  public final AppCompatTextView lblViewBackExample;

  @NonNull
  public final AppCompatTextView lblViewFrontExample;

  /**
   * Not a View but the binding object of an included layout, so code reaches that layout's views
   * through this object's own fields.
   */
  @NonNull
  public final ViewDataSecureIdentificationBinding secureView;

  /**
   * Typed as plain View, so the lookup accepts any view class found under this id.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView txvBackDriverLicense;

  @NonNull
  public final AppCompatTextView txvBackErrorText;

  @NonNull
  public final AppCompatTextView txvBackRetryImage;

  @NonNull
  public final AppCompatTextView txvBackSuccessText;

  @NonNull
  public final AppCompatTextView txvChooseBackFile;

  @NonNull
  public final AppCompatTextView txvChooseFrontFile;

  @NonNull
  public final AppCompatTextView txvDriverLicenseVerification;

  @NonNull
  public final AppCompatTextView txvFrontDriverLicense;

  @NonNull
  public final AppCompatTextView txvFrontErrorText;

  @NonNull
  public final AppCompatTextView txvFrontRetryImage;

  @NonNull
  public final AppCompatTextView txvFrontSuccessText;

  @NonNull
  public final AppCompatTextView txvImageUploadDesc;

  @NonNull
  public final AppCompatTextView txvTitle;

  /**
   * Like secureView, this is a nested binding built from the view found under R.id.warnView.
   */
  @NonNull
  public final ViewTipsUploadDriverLicenseBinding warnView;

  /**
   * Takes the two nested bindings in place of their root views. The argument order must match the
   * call at the end of bind, because several neighbours share the AppCompatTextView type and a
   * swap would still compile.
   */
  private FragmentDriverLicenseUpdateStep2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnSubmitForReview, @NonNull CardView cardBackView,
      @NonNull CardView cardFrontView, @NonNull CardView cardMainView,
      @NonNull AppCompatImageView imvBackRemoveImage, @NonNull AppCompatImageView imvFrontRemoveImage,
      @NonNull AppCompatTextView lblViewBackExample, @NonNull AppCompatTextView lblViewFrontExample,
      @NonNull ViewDataSecureIdentificationBinding secureView, @NonNull View spaceView,
      @NonNull AppCompatTextView txvBackDriverLicense, @NonNull AppCompatTextView txvBackErrorText,
      @NonNull AppCompatTextView txvBackRetryImage, @NonNull AppCompatTextView txvBackSuccessText,
      @NonNull AppCompatTextView txvChooseBackFile, @NonNull AppCompatTextView txvChooseFrontFile,
      @NonNull AppCompatTextView txvDriverLicenseVerification,
      @NonNull AppCompatTextView txvFrontDriverLicense, @NonNull AppCompatTextView txvFrontErrorText,
      @NonNull AppCompatTextView txvFrontRetryImage, @NonNull AppCompatTextView txvFrontSuccessText,
      @NonNull AppCompatTextView txvImageUploadDesc, @NonNull AppCompatTextView txvTitle,
      @NonNull ViewTipsUploadDriverLicenseBinding warnView) {
    this.rootView = rootView;
    this.btnSubmitForReview = btnSubmitForReview;
    this.cardBackView = cardBackView;
    this.cardFrontView = cardFrontView;
    this.cardMainView = cardMainView;
    this.imvBackRemoveImage = imvBackRemoveImage;
    this.imvFrontRemoveImage = imvFrontRemoveImage;
    this.lblViewBackExample = lblViewBackExample;
    this.lblViewFrontExample = lblViewFrontExample;
    this.secureView = secureView;
    this.spaceView = spaceView;
    this.txvBackDriverLicense = txvBackDriverLicense;
    this.txvBackErrorText = txvBackErrorText;
    this.txvBackRetryImage = txvBackRetryImage;
    this.txvBackSuccessText = txvBackSuccessText;
    this.txvChooseBackFile = txvChooseBackFile;
    this.txvChooseFrontFile = txvChooseFrontFile;
    this.txvDriverLicenseVerification = txvDriverLicenseVerification;
    this.txvFrontDriverLicense = txvFrontDriverLicense;
    this.txvFrontErrorText = txvFrontErrorText;
    this.txvFrontRetryImage = txvFrontRetryImage;
    this.txvFrontSuccessText = txvFrontSuccessText;
    this.txvImageUploadDesc = txvImageUploadDesc;
    this.txvTitle = txvTitle;
    this.warnView = warnView;
  }

  /**
   * Returns the NestedScrollView that bind cast from its argument.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container supplies layout params and the root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_driver_license_update_step2, parent, false);
    if (attachToParent) {
      // Attached before binding, so if bind throws, the view is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView whose descendants carry all 24 ids; lookups run in
   * declared order and stop at the first absent one.
   */
  @NonNull
  public static FragmentDriverLicenseUpdateStep2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    // break missingId skips to the throw after this block; the success path returns from inside
    // it.
    missingId: {
      id = R.id.btnSubmitForReview;
      AppCompatButton btnSubmitForReview = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForReview == null) {
        break missingId;
      }

      id = R.id.cardBackView;
      CardView cardBackView = ViewBindings.findChildViewById(rootView, id);
      if (cardBackView == null) {
        break missingId;
      }

      id = R.id.cardFrontView;
      CardView cardFrontView = ViewBindings.findChildViewById(rootView, id);
      if (cardFrontView == null) {
        break missingId;
      }

      id = R.id.cardMainView;
      CardView cardMainView = ViewBindings.findChildViewById(rootView, id);
      if (cardMainView == null) {
        break missingId;
      }

      id = R.id.imvBackRemoveImage;
      AppCompatImageView imvBackRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (imvBackRemoveImage == null) {
        break missingId;
      }

      id = R.id.imvFrontRemoveImage;
      AppCompatImageView imvFrontRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (imvFrontRemoveImage == null) {
        break missingId;
      }

      id = R.id.lblViewBackExample;
      AppCompatTextView lblViewBackExample = ViewBindings.findChildViewById(rootView, id);
      if (lblViewBackExample == null) {
        break missingId;
      }

      id = R.id.lblViewFrontExample;
      AppCompatTextView lblViewFrontExample = ViewBindings.findChildViewById(rootView, id);
      if (lblViewFrontExample == null) {
        break missingId;
      }

      // Included layout: the outer id is located first, and only then is that view bound by the
      // nested binding class.
      id = R.id.secureView;
      View secureView = ViewBindings.findChildViewById(rootView, id);
      if (secureView == null) {
        break missingId;
      }
      // The nested binding is built at once, between lookups, so whatever it throws surfaces
      // before spaceView and any later id is checked.
      ViewDataSecureIdentificationBinding binding_secureView = ViewDataSecureIdentificationBinding.bind(secureView);

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.txvBackDriverLicense;
      AppCompatTextView txvBackDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (txvBackDriverLicense == null) {
        break missingId;
      }

      id = R.id.txvBackErrorText;
      AppCompatTextView txvBackErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txvBackErrorText == null) {
        break missingId;
      }

      id = R.id.txvBackRetryImage;
      AppCompatTextView txvBackRetryImage = ViewBindings.findChildViewById(rootView, id);
      if (txvBackRetryImage == null) {
        break missingId;
      }

      id = R.id.txvBackSuccessText;
      AppCompatTextView txvBackSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (txvBackSuccessText == null) {
        break missingId;
      }

      id = R.id.txvChooseBackFile;
      AppCompatTextView txvChooseBackFile = ViewBindings.findChildViewById(rootView, id);
      if (txvChooseBackFile == null) {
        break missingId;
      }

      id = R.id.txvChooseFrontFile;
      AppCompatTextView txvChooseFrontFile = ViewBindings.findChildViewById(rootView, id);
      if (txvChooseFrontFile == null) {
        break missingId;
      }

      id = R.id.txvDriverLicenseVerification;
      AppCompatTextView txvDriverLicenseVerification = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverLicenseVerification == null) {
        break missingId;
      }

      id = R.id.txvFrontDriverLicense;
      AppCompatTextView txvFrontDriverLicense = ViewBindings.findChildViewById(rootView, id);
      if (txvFrontDriverLicense == null) {
        break missingId;
      }

      id = R.id.txvFrontErrorText;
      AppCompatTextView txvFrontErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txvFrontErrorText == null) {
        break missingId;
      }

      id = R.id.txvFrontRetryImage;
      AppCompatTextView txvFrontRetryImage = ViewBindings.findChildViewById(rootView, id);
      if (txvFrontRetryImage == null) {
        break missingId;
      }

      id = R.id.txvFrontSuccessText;
      AppCompatTextView txvFrontSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (txvFrontSuccessText == null) {
        break missingId;
      }

      id = R.id.txvImageUploadDesc;
      AppCompatTextView txvImageUploadDesc = ViewBindings.findChildViewById(rootView, id);
      if (txvImageUploadDesc == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      AppCompatTextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Last lookup: if every earlier id resolved but this one is absent, the error names
      // warnView.
      id = R.id.warnView;
      View warnView = ViewBindings.findChildViewById(rootView, id);
      if (warnView == null) {
        break missingId;
      }
      ViewTipsUploadDriverLicenseBinding binding_warnView = ViewTipsUploadDriverLicenseBinding.bind(warnView);

      // Passes binding_secureView and binding_warnView, not the raw views. The cast fails with
      // ClassCastException unless rootView is a NestedScrollView.
      return new FragmentDriverLicenseUpdateStep2Binding((NestedScrollView) rootView,
          btnSubmitForReview, cardBackView, cardFrontView, cardMainView, imvBackRemoveImage,
          imvFrontRemoveImage, lblViewBackExample, lblViewFrontExample, binding_secureView,
          spaceView, txvBackDriverLicense, txvBackErrorText, txvBackRetryImage,
          txvBackSuccessText, txvChooseBackFile, txvChooseFrontFile, txvDriverLicenseVerification,
          txvFrontDriverLicense, txvFrontErrorText, txvFrontRetryImage, txvFrontSuccessText,
          txvImageUploadDesc, txvTitle, binding_warnView);
    }
    // Builds the message from the resource name of the id held at the break. Example: if
    // cardMainView is the first id not found, the message carries the name for R.id.cardMainView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
