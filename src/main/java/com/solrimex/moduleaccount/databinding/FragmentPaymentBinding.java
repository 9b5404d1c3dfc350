/*
 * Binds the fragment_payment layout, whose root is a LinearLayout, to four typed child views.
 * inflate creates the layout and passes its root to bind. bind looks for btn_change_payment,
 * current_payment_img, current_payment_txt and payment_method in that order and builds the binding
 * only if all four exist.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePayment;

  @NonNull
  public final ImageView currentPaymentImg;

  @NonNull
  public final TextView currentPaymentTxt;

  @NonNull
  public final TextView paymentMethod;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePayment, @NonNull ImageView currentPaymentImg,
      @NonNull TextView currentPaymentTxt, @NonNull TextView paymentMethod) {
    this.rootView = rootView;
    this.btnChangePayment = btnChangePayment;
    this.currentPaymentImg = currentPaymentImg;
    this.currentPaymentTxt = currentPaymentTxt;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself and uses parent only for
    // layout parameters; attaching, when requested, follows through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out with id still set to that view; for example, a missing
    // current_payment_txt means payment_method is never looked up, and current_payment_txt is the
    // id reported.
    missingId: {
      id = R.id.btn_change_payment;
      Button btnChangePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePayment == null) {
        break missingId;
      }

      id = R.id.current_payment_img;
      ImageView currentPaymentImg = ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentImg == null) {
        break missingId;
      }

      id = R.id.current_payment_txt;
      TextView currentPaymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (currentPaymentTxt == null) {
        break missingId;
      }

      id = R.id.payment_method;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new FragmentPaymentBinding((LinearLayout) rootView, btnChangePayment,
          currentPaymentImg, currentPaymentTxt, paymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
