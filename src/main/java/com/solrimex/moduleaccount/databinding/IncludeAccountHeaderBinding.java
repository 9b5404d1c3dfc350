/*
 * Binds the include_account_header layout, rooted in a LinearLayout, to two ImageViews and an
 * AppCompatTextView. bind requires cross_login, labelSignInAnotherAccount and logo_login under the
 * root, checks them in that order, and throws naming the first one that is absent.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class IncludeAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossLogin;

  @NonNull
  public final AppCompatTextView labelSignInAnotherAccount;

  @NonNull
  public final ImageView logoLogin;

  private IncludeAccountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossLogin, @NonNull AppCompatTextView labelSignInAnotherAccount,
      @NonNull ImageView logoLogin) {
    this.rootView = rootView;
    this.crossLogin = crossLogin;
    this.labelSignInAnotherAccount = labelSignInAnotherAccount;
    this.logoLogin = logoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root itself is returned; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAccountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking from this block skips the constructor and lands on the throw, with id still set to
    // the missing view.
    missingId: {
      id = R.id.cross_login;
      ImageView crossLogin = ViewBindings.findChildViewById(rootView, id);
      if (crossLogin == null) {
        break missingId;
      }

      id = R.id.labelSignInAnotherAccount;
      AppCompatTextView labelSignInAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelSignInAnotherAccount == null) {
        break missingId;
      }

      id = R.id.logo_login;
      ImageView logoLogin = ViewBindings.findChildViewById(rootView, id);
      if (logoLogin == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new IncludeAccountHeaderBinding((LinearLayout) rootView, crossLogin,
          labelSignInAnotherAccount, logoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name; for example, it ends in id/logo_login when only
    // that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
