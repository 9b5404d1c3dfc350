/*
 * Binds the views of the add-another-account layout, rooted at a ScrollView, with a nested binding
 * for the included account header. The inflate overloads create the view tree and pass it to bind.
 * bind resolves nine ids in order, wraps the header view in its own binding as soon as it is
 * found, and builds the holder only after all lookups succeed. On the first absent id it throws
 * with that id's resource name. Input and error views here use ids also found in the login layout,
 * but lookups stay within this tree.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.solrimex.uiripplebutton.RippleButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUseAnotherAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The binding of the included header layout, built in bind from the view found under
   * R.id.account_header; header contents are reached through it.
   */
  @NonNull
  public final IncludeAccountHeaderBinding accountHeader;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final RippleButton btnMultiLoginLink;

  @NonNull
  public final TextView moreThanOneGogetAccount;

  @NonNull
  public final TextView txtMultiLoginError;

  @NonNull
  public final TextInputEditText txtMultiLoginPassword;

  @NonNull
  public final TextInputEditText txtMultiLoginUsername;

  /**
   * viewAccessCode and viewMemberNumber share their ids with the login layout's fields, but bind
   * searches only below this layout's root, so they never refer to the login screen's views.
   */
  @NonNull
  public final TextInputLayout viewAccessCode;

  @NonNull
  public final TextInputLayout viewMemberNumber;

  private ActivityUseAnotherAccountBinding(@NonNull ScrollView rootView,
      @NonNull IncludeAccountHeaderBinding accountHeader, @NonNull LinearLayout addAccountLayout,
      @NonNull RippleButton btnMultiLoginLink, @NonNull TextView moreThanOneGogetAccount,
      @NonNull TextView txtMultiLoginError, @NonNull TextInputEditText txtMultiLoginPassword,
      @NonNull TextInputEditText txtMultiLoginUsername, @NonNull TextInputLayout viewAccessCode,
      @NonNull TextInputLayout viewMemberNumber) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.addAccountLayout = addAccountLayout;
    this.btnMultiLoginLink = btnMultiLoginLink;
    this.moreThanOneGogetAccount = moreThanOneGogetAccount;
    this.txtMultiLoginError = txtMultiLoginError;
    this.txtMultiLoginPassword = txtMultiLoginPassword;
    this.txtMultiLoginUsername = txtMultiLoginUsername;
    this.viewAccessCode = viewAccessCode;
    this.viewMemberNumber = viewMemberNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseAnotherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseAnotherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-specific layout params while returning the
    // layout root for bind. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_use_another_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseAnotherAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one. With both
      // txtMultiLoginError and view_member_number absent, the message names txtMultiLoginError,
      // because it comes first.
      id = R.id.account_header;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      // The header binding is built before any later id is checked; if a later view is absent, it
      // is dropped when the exception is thrown.
      IncludeAccountHeaderBinding binding_accountHeader = IncludeAccountHeaderBinding.bind(accountHeader);

      id = R.id.add_account_layout;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.btnMultiLoginLink;
      RippleButton btnMultiLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiLoginLink == null) {
        break missingId;
      }

      id = R.id.more_than_one_goget_account;
      TextView moreThanOneGogetAccount = ViewBindings.findChildViewById(rootView, id);
      if (moreThanOneGogetAccount == null) {
        break missingId;
      }

      id = R.id.txtMultiLoginError;
      TextView txtMultiLoginError = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiLoginError == null) {
        break missingId;
      }

      id = R.id.txtMultiLoginPassword;
      // Assigning the generic lookup result to TextInputEditText means a view with this id but
      // another class throws ClassCastException here rather than reaching the missing-id message.
      TextInputEditText txtMultiLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiLoginPassword == null) {
        break missingId;
      }

      id = R.id.txtMultiLoginUsername;
      TextInputEditText txtMultiLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiLoginUsername == null) {
        break missingId;
      }

      id = R.id.view_access_code;
      TextInputLayout viewAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (viewAccessCode == null) {
        break missingId;
      }

      id = R.id.view_member_number;
      TextInputLayout viewMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberNumber == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView; another root class throws
      // ClassCastException even with every child present.
      return new ActivityUseAnotherAccountBinding((ScrollView) rootView, binding_accountHeader,
          addAccountLayout, btnMultiLoginLink, moreThanOneGogetAccount, txtMultiLoginError,
          txtMultiLoginPassword, txtMultiLoginUsername, viewAccessCode, viewMemberNumber);
    }
    // For an absent add_account_layout, getResourceName yields a package:type/entry string ending
    // in id/add_account_layout, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
