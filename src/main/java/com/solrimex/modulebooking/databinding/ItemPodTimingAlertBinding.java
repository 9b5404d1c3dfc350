/*
 * Binds a row layout whose LinearLayout root holds two TextViews, giving callers typed fields
 * instead of repeated id lookups. Either inflate overload reads the layout and hands its root to
 * bind. bind finds each child by id and builds the immutable holder. bind can also be called alone
 * on a view inflated elsewhere.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemPodTimingAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTimingDay;

  @NonNull
  public final TextView textTimingValue;

  private ItemPodTimingAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView textTimingDay,
      @NonNull TextView textTimingValue) {
    this.rootView = rootView;
    this.textTimingDay = textTimingDay;
    this.textTimingValue = textTimingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodTimingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodTimingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it while still
    // returning the row itself rather than the parent. Attachment, when asked for, happens through
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pod_timing_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodTimingAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_timing_day;
      TextView textTimingDay = ViewBindings.findChildViewById(rootView, id);
      if (textTimingDay == null) {
        break missingId;
      }

      id = R.id.text_timing_value;
      TextView textTimingValue = ViewBindings.findChildViewById(rootView, id);
      if (textTimingValue == null) {
        break missingId;
      }

      return new ItemPodTimingAlertBinding((LinearLayout) rootView, textTimingDay, textTimingValue);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
