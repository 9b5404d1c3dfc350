/*
 * Binds the fragment_profile layout to six typed views under a LinearLayout root: two
 * AppCompatCheckBoxes, a Button and three TextViews. Both inflate overloads end in bind. bind
 * checks checkbox_driver, checkbox_trip, replace_smart_card, reset_password, title_account_profile
 * and title_account_setting in that order and builds the binding only when all six are found.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxDriver;

  @NonNull
  public final AppCompatCheckBox checkboxTrip;

  @NonNull
  public final Button replaceSmartCard;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final TextView titleAccountProfile;

  @NonNull
  public final TextView titleAccountSetting;

  /**
   * Reachable only from bind, so every stored reference has already been checked for null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxDriver, @NonNull AppCompatCheckBox checkboxTrip,
      @NonNull Button replaceSmartCard, @NonNull TextView resetPassword,
      @NonNull TextView titleAccountProfile, @NonNull TextView titleAccountSetting) {
    this.rootView = rootView;
    this.checkboxDriver = checkboxDriver;
    this.checkboxTrip = checkboxTrip;
    this.replaceSmartCard = replaceSmartCard;
    this.resetPassword = resetPassword;
    this.titleAccountProfile = titleAccountProfile;
    this.titleAccountSetting = titleAccountSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given;
    // attaching happens on the next line, so bind never receives the parent itself.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw; the successful path returns
    // from inside it.
    missingId: {
      id = R.id.checkbox_driver;
      AppCompatCheckBox checkboxDriver = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDriver == null) {
        break missingId;
      }

      id = R.id.checkbox_trip;
      AppCompatCheckBox checkboxTrip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTrip == null) {
        break missingId;
      }

      id = R.id.replace_smart_card;
      Button replaceSmartCard = ViewBindings.findChildViewById(rootView, id);
      if (replaceSmartCard == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.title_account_profile;
      TextView titleAccountProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleAccountProfile == null) {
        break missingId;
      }

      // Example: if every id is present except title_account_setting, five lookups succeed, id is
      // left at R.id.title_account_setting, and the exception names that id.
      id = R.id.title_account_setting;
      TextView titleAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleAccountSetting == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentProfileBinding((LinearLayout) rootView, checkboxDriver, checkboxTrip,
          replaceSmartCard, resetPassword, titleAccountProfile, titleAccountSetting);
    }
    // getResourceName converts the numeric id into its package:id/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
