/*
 * Binds the views of the fragment_confirm_account_linking layout, whose root is a LinearLayout, to
 * typed final fields so callers reach them without their own lookups. Callers either call inflate,
 * which creates the view tree and hands it to bind, or call bind on a tree they already hold. bind
 * fills every field or throws, so a built instance holds no null view. The account header is
 * exposed as its own nested binding instead of a raw view.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentConfirmAccountLinkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAccountHeaderBinding accountHeader;

  @NonNull
  public final View extraSpace;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final TextView textStep1;

  @NonNull
  public final TextView textStep2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View viewStep1;

  private FragmentConfirmAccountLinkingBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAccountHeaderBinding accountHeader, @NonNull View extraSpace,
      @NonNull ConstraintLayout group, @NonNull ImageView imgStep1, @NonNull ImageView imgStep2,
      @NonNull TextView textStep1, @NonNull TextView textStep2, @NonNull TextView textView4,
      @NonNull View viewStep1) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.extraSpace = extraSpace;
    this.group = group;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.textStep1 = textStep1;
    this.textStep2 = textStep2;
    this.textView4 = textView4;
    this.viewStep1 = viewStep1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmAccountLinkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmAccountLinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here and is done by hand below, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_confirm_account_linking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmAccountLinkingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is set before each one, so when several views are
      // missing only the first in this order is reported.
      id = R.id.account_header;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      IncludeAccountHeaderBinding binding_accountHeader = IncludeAccountHeaderBinding.bind(accountHeader);

      id = R.id.extra_space;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_step_1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.img_step_2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.text_step_1;
      TextView textStep1 = ViewBindings.findChildViewById(rootView, id);
      if (textStep1 == null) {
        break missingId;
      }

      id = R.id.text_step_2;
      TextView textStep2 = ViewBindings.findChildViewById(rootView, id);
      if (textStep2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view_step_1;
      View viewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1 == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here, and only after every lookup has passed.
      return new FragmentConfirmAccountLinkingBinding((LinearLayout) rootView, binding_accountHeader,
          extraSpace, group, imgStep1, imgStep2, textStep1, textStep2, textView4, viewStep1);
    }
    // getResourceName turns the numeric id into its full resource name. For example, the name ends
    // in id/extra_space when that view was the first one missing, and the message is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
