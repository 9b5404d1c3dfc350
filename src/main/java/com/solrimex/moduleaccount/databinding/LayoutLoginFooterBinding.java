/*
 * Binds the layout_login_footer layout, a FrameLayout root holding a Button and a Material
 * FloatingActionButton. inflate creates the view tree and hands it to bind, which checks both
 * children in order before building the binding. The two public fields therefore always refer to
 * views found under the returned root.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutLoginFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final FloatingActionButton chatWithUs;

  private LayoutLoginFooterBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnForgotPassword, @NonNull FloatingActionButton chatWithUs) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.chatWithUs = chatWithUs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order fixes which ID is reported. If both children are absent, the error names
    // btn_forgot_password, since the search stops at the first failure.
    missingId: {
      id = R.id.btn_forgot_password;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.chat_with_us;
      FloatingActionButton chatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (chatWithUs == null) {
        break missingId;
      }

      return new LayoutLoginFooterBinding((FrameLayout) rootView, btnForgotPassword, chatWithUs);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the failure
    // reads as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
