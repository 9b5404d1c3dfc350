/*
 * Binds the view_floating_thanks_for_submit layout by inflating it straight into a caller-supplied
 * container, so that container becomes the binding's root. inflate adds the layout's views to the
 * parent and then hands the parent to bind. bind looks up four required child views by ID. It
 * either wraps them and the root in a binding with final fields, or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ViewFloatingThanksForSubmitBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent container, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView reportMessage;

  @NonNull
  public final ConstraintLayout thanksSubmittedView;

  @NonNull
  public final AppCompatTextView tvSubmitReportDesc;

  @NonNull
  public final AppCompatTextView tvSubmitReportTitle;

  private ViewFloatingThanksForSubmitBinding(@NonNull View rootView,
      @NonNull AppCompatTextView reportMessage, @NonNull ConstraintLayout thanksSubmittedView,
      @NonNull AppCompatTextView tvSubmitReportDesc,
      @NonNull AppCompatTextView tvSubmitReportTitle) {
    this.rootView = rootView;
    this.reportMessage = reportMessage;
    this.thanksSubmittedView = thanksSubmittedView;
    this.tvSubmitReportDesc = tvSubmitReportDesc;
    this.tvSubmitReportTitle = tvSubmitReportTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingThanksForSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the inflated views are attached directly to it, and it then
    // serves as the root for every lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent at once, so no separate addView
    // call is needed and the returned view can be ignored.
    inflater.inflate(R.layout.view_floating_thanks_for_submit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingThanksForSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so leaving the block early keeps the ID of
    // the first view not found. For example, if reportMessage exists but thanksSubmittedView does
    // not, the message names thanksSubmittedView and the last two lookups never run.
    missingId: {
      id = R.id.reportMessage;
      AppCompatTextView reportMessage = ViewBindings.findChildViewById(rootView, id);
      if (reportMessage == null) {
        break missingId;
      }

      id = R.id.thanksSubmittedView;
      ConstraintLayout thanksSubmittedView = ViewBindings.findChildViewById(rootView, id);
      if (thanksSubmittedView == null) {
        break missingId;
      }

      id = R.id.tvSubmitReportDesc;
      AppCompatTextView tvSubmitReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitReportDesc == null) {
        break missingId;
      }

      id = R.id.tvSubmitReportTitle;
      AppCompatTextView tvSubmitReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitReportTitle == null) {
        break missingId;
      }

      return new ViewFloatingThanksForSubmitBinding(rootView, reportMessage, thanksSubmittedView,
          tvSubmitReportDesc, tvSubmitReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
