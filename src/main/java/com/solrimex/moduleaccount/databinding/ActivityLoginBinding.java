/*
 * Holds final, typed references to the views of the login layout, rooted at a ConstraintLayout,
 * plus a nested binding for the included footer. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves twelve ids in a fixed order and constructs the holder only when
 * all of them are present. On the first absent id it throws, so callers never receive a partly
 * filled instance. Views inside the footer are reached through its own binding, not through fields
 * here.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.solrimex.uiripplebutton.RippleButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final Button btnCalendar;

  @NonNull
  public final RippleButton btnLogin;

  @NonNull
  public final Button btnLoginSkip;

  @NonNull
  public final RippleButton btnSignup;

  /**
   * This is not a view but the binding of the included footer layout, built in bind from the view
   * found under R.id.footer.
   */
  @NonNull
  public final LayoutLoginFooterBinding footer;

  @NonNull
  public final ImageView logoLogin;

  @NonNull
  public final AppCompatTextView txtLoginError;

  @NonNull
  public final TextInputEditText txtLoginPassword;

  @NonNull
  public final TextInputEditText txtLoginUsername;

  @NonNull
  public final TextInputLayout viewAccessCode;

  @NonNull
  public final TextInputLayout viewMemberNumber;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull Button btnCalendar, @NonNull RippleButton btnLogin,
      @NonNull Button btnLoginSkip, @NonNull RippleButton btnSignup,
      @NonNull LayoutLoginFooterBinding footer, @NonNull ImageView logoLogin,
      @NonNull AppCompatTextView txtLoginError, @NonNull TextInputEditText txtLoginPassword,
      @NonNull TextInputEditText txtLoginUsername, @NonNull TextInputLayout viewAccessCode,
      @NonNull TextInputLayout viewMemberNumber) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.btnCalendar = btnCalendar;
    this.btnLogin = btnLogin;
    this.btnLoginSkip = btnLoginSkip;
    this.btnSignup = btnSignup;
    this.footer = footer;
    this.logoLogin = logoLogin;
    this.txtLoginError = txtLoginError;
    this.txtLoginPassword = txtLoginPassword;
    this.txtLoginUsername = txtLoginUsername;
    this.viewAccessCode = viewAccessCode;
    this.viewMemberNumber = viewMemberNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching. Attaching here would make inflate return parent instead of the layout root, so
    // attachment is done separately below and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup and the checks run in this order, so with several views
      // absent only the first in this sequence is reported; for example, with btn_login and footer
      // both absent the message names btn_login. findChildViewById is generic, so a view with the
      // right id but another class fails with ClassCastException at the assignment rather than
      // being treated as missing.
      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.btn_calendar;
      Button btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      RippleButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_skip;
      Button btnLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSkip == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      RippleButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is looked up as a plain View because its contents are resolved by
      // LayoutLoginFooterBinding.bind on the next line, not here.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is built as soon as its view is found, before the later ids are
      // checked; if a later view is absent, this binding is discarded when the exception is
      // thrown.
      LayoutLoginFooterBinding binding_footer = LayoutLoginFooterBinding.bind(footer);

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      id = R.id.txt_login_error;
      AppCompatTextView txtLoginError = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginError == null) {
        break missingId;
      }

      id = R.id.txt_login_password;
      TextInputEditText txtLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPassword == null) {
        break missingId;
      }

      id = R.id.txt_login_username;
      TextInputEditText txtLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginUsername == null) {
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

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after every child was found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, backgroundImg, btnCalendar,
          btnLogin, btnLoginSkip, btnSignup, binding_footer, logoLogin, txtLoginError,
          txtLoginPassword, txtLoginUsername, viewAccessCode, viewMemberNumber);
    }
    // getResourceName gives a package:type/entry string, so a missing btn_signup yields a message
    // ending in id/btn_signup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
