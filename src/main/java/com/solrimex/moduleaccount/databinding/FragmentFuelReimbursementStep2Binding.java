/*
 * Binds the fragment_fuel_reimbursement_step2 layout, rooted in a ScrollView, to a button and a
 * nested ViewWarnViewBinding. inflate creates the tree and delegates to bind. bind checks btnNext
 * first and warnView second, then returns a populated instance or throws naming the first missing
 * ID.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentFuelReimbursementStep2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ViewWarnViewBinding warnView;

  private FragmentFuelReimbursementStep2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnNext, @NonNull ViewWarnViewBinding warnView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.warnView = warnView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelReimbursementStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelReimbursementStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fuel_reimbursement_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelReimbursementStep2Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Checked first, so if both views are absent the message names btnNext.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.warnView;
      View warnView = ViewBindings.findChildViewById(rootView, id);
      if (warnView == null) {
        break missingId;
      }
      // The found warnView is wrapped by ViewWarnViewBinding.bind, which runs only after btnNext
      // has been found.
      ViewWarnViewBinding binding_warnView = ViewWarnViewBinding.bind(warnView);

      // Casting to ScrollView requires the layout's root to be one.
      return new FragmentFuelReimbursementStep2Binding((ScrollView) rootView, btnNext,
          binding_warnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
