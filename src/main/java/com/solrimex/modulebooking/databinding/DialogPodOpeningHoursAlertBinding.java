/*
 * Binds the dialog_pod_opening_hours_alert layout, whose root is a ScrollView, to fields for
 * find-another-pod and make-booking buttons, a RecyclerView of timings, an alert text and an
 * included toolbar. inflate builds the tree and delegates to bind, which can also be used on an
 * existing tree. bind checks the five ids in a fixed order and, for the toolbar, wraps the found
 * view in its own ToolbarCloseDialogBinding before constructing this object. The first missing id
 * produces a NullPointerException naming that resource.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class DialogPodOpeningHoursAlertBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnFindAnotherPod;

  @NonNull
  public final AppCompatButton btnMakeBooking;

  @NonNull
  public final RecyclerView rvPodTimings;

  @NonNull
  public final AppCompatTextView textAlert;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarCloseDialogBinding toolbar;

  /**
   * Private; bind passes already-resolved views and the nested toolbar binding.
   */
  private DialogPodOpeningHoursAlertBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnFindAnotherPod, @NonNull AppCompatButton btnMakeBooking,
      @NonNull RecyclerView rvPodTimings, @NonNull AppCompatTextView textAlert,
      @NonNull ToolbarCloseDialogBinding toolbar) {
    this.rootView = rootView;
    this.btnFindAnotherPod = btnFindAnotherPod;
    this.btnMakeBooking = btnMakeBooking;
    this.rvPodTimings = rvPodTimings;
    this.textAlert = textAlert;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns a ScrollView, not a ConstraintLayout, matching the root cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogPodOpeningHoursAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent for layout param resolution.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPodOpeningHoursAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.dialog_pod_opening_hours_alert, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPodOpeningHoursAlertBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Resource ids here are snake_case while fields are camelCase, so an error message shows
      // names such as btn_find_another_pod.
      id = R.id.btn_find_another_pod;
      AppCompatButton btnFindAnotherPod = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAnotherPod == null) {
        break missingId;
      }

      id = R.id.btn_make_booking;
      AppCompatButton btnMakeBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeBooking == null) {
        break missingId;
      }

      id = R.id.rv_pod_timings;
      RecyclerView rvPodTimings = ViewBindings.findChildViewById(rootView, id);
      if (rvPodTimings == null) {
        break missingId;
      }

      id = R.id.text_alert;
      AppCompatTextView textAlert = ViewBindings.findChildViewById(rootView, id);
      if (textAlert == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is wrapped by its own binding next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs on the toolbar view itself, so any exception it throws propagates out
      // of this method.
      ToolbarCloseDialogBinding binding_toolbar = ToolbarCloseDialogBinding.bind(toolbar);

      // The root must be a ScrollView; another root class throws ClassCastException here.
      return new DialogPodOpeningHoursAlertBinding((ScrollView) rootView, btnFindAnotherPod,
          btnMakeBooking, rvPodTimings, textAlert, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
