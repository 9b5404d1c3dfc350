/*
 * Binds the layout_payment_method layout: a LinearLayout root and five ImageView children, each
 * exposed as a final public field. The two inflate overloads build the view tree and pass its root
 * to bind. bind resolves the five IDs in a fixed order and calls the private constructor only
 * after all of them are found, so a returned binding never holds a null field. The first absent
 * child aborts the whole bind with a NullPointerException naming its ID.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView amexImg;

  @NonNull
  public final ImageView dinersImg;

  @NonNull
  public final ImageView mastercardImg;

  @NonNull
  public final ImageView paypalImg;

  @NonNull
  public final ImageView visaImg;

  private LayoutPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView amexImg,
      @NonNull ImageView dinersImg, @NonNull ImageView mastercardImg,
      @NonNull ImageView paypalImg, @NonNull ImageView visaImg) {
    this.rootView = rootView;
    this.amexImg = amexImg;
    this.dinersImg = dinersImg;
    this.mastercardImg = mastercardImg;
    this.paypalImg = paypalImg;
    this.visaImg = visaImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is attached by hand just after, so
    // the same bind call serves both cases.
    View root = inflater.inflate(R.layout.layout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if amex_img and diners_img resolve but mastercard_img does not, id holds
    // R.id.mastercard_img when the block is left, and the two views already found are discarded.
    missingId: {
      id = R.id.amex_img;
      ImageView amexImg = ViewBindings.findChildViewById(rootView, id);
      if (amexImg == null) {
        break missingId;
      }

      id = R.id.diners_img;
      ImageView dinersImg = ViewBindings.findChildViewById(rootView, id);
      if (dinersImg == null) {
        break missingId;
      }

      id = R.id.mastercard_img;
      ImageView mastercardImg = ViewBindings.findChildViewById(rootView, id);
      if (mastercardImg == null) {
        break missingId;
      }

      id = R.id.paypal_img;
      ImageView paypalImg = ViewBindings.findChildViewById(rootView, id);
      if (paypalImg == null) {
        break missingId;
      }

      id = R.id.visa_img;
      ImageView visaImg = ViewBindings.findChildViewById(rootView, id);
      if (visaImg == null) {
        break missingId;
      }

      return new LayoutPaymentMethodBinding((LinearLayout) rootView, amexImg, dinersImg,
          mastercardImg, paypalImg, visaImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
