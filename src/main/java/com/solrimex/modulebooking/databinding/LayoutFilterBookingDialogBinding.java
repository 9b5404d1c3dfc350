/*
 * Holds typed references to the views of layout_filter_booking_dialog, so callers reach the search
 * button, the two inputs, the two Groups and the many texts without looking them up by id. Both
 * inflate overloads turn the layout resource into a view tree and hand its root to bind. bind
 * finds every required child in a fixed order and either builds the binding from all of them or
 * throws, naming the first id it could not find. Every reference is final, so a binding never
 * changes after it is built.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

/**
 * Instances come only from bind, because the constructor is private, and each public field is set
 * exactly once there.
 */
public final class LayoutFilterBookingDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final AppCompatEditText edtByBookingId;

  @NonNull
  public final AppCompatEditText edtByLocation;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views are shown or hidden together through this one handle.
   */
  @NonNull
  public final Group groupByDate;

  @NonNull
  public final View headerBg;

  @NonNull
  public final AppCompatImageView imgFilterBookingExpandCollapse;

  @NonNull
  public final AppCompatImageView imgFilterDateExpandCollapse;

  @NonNull
  public final AppCompatImageView ivAllBookingNext;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  @NonNull
  public final View separator5;

  @NonNull
  public final TextView tvClearAllBooking;

  @NonNull
  public final TextView tvClearByLocation;

  /**
   * Declared as AppCompatButton rather than TextView, so the view the layout gives this id must be
   * of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton tvClearFilter;

  @NonNull
  public final TextView tvClearPendingPayment;

  @NonNull
  public final TextView tvFilterByBookings;

  @NonNull
  public final TextView tvFilterByDate;

  @NonNull
  public final TextView tvFilterByDriver;

  @NonNull
  public final TextView tvFilterMessage;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final AppCompatTextView tvFromDate;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPendingPayment;

  @NonNull
  public final TextView tvSelectDrivers;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final AppCompatTextView tvToDate;

  /**
   * A second Group; toggling its visibility shows or hides the views it references as one unit.
   */
  @NonNull
  public final Group viewFilterByDriver;

  /**
   * Receives every view already resolved by bind. The argument order must match the call in bind
   * exactly, because many parameters share the type TextView or View and a swapped pair would
   * still compile.
   */
  private LayoutFilterBookingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull ImageView crossIcon,
      @NonNull AppCompatEditText edtByBookingId, @NonNull AppCompatEditText edtByLocation,
      @NonNull Group groupByDate, @NonNull View headerBg,
      @NonNull AppCompatImageView imgFilterBookingExpandCollapse,
      @NonNull AppCompatImageView imgFilterDateExpandCollapse,
      @NonNull AppCompatImageView ivAllBookingNext, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4, @NonNull View separator5,
      @NonNull TextView tvClearAllBooking, @NonNull TextView tvClearByLocation,
      @NonNull AppCompatButton tvClearFilter, @NonNull TextView tvClearPendingPayment,
      @NonNull TextView tvFilterByBookings, @NonNull TextView tvFilterByDate,
      @NonNull TextView tvFilterByDriver, @NonNull TextView tvFilterMessage,
      @NonNull TextView tvFrom, @NonNull AppCompatTextView tvFromDate, @NonNull TextView tvHeader,
      @NonNull TextView tvPendingPayment, @NonNull TextView tvSelectDrivers, @NonNull TextView tvTo,
      @NonNull AppCompatTextView tvToDate, @NonNull Group viewFilterByDriver) {
    // Only assignments happen here; no null check is needed because bind has already confirmed
    // each view is present.
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.crossIcon = crossIcon;
    this.edtByBookingId = edtByBookingId;
    this.edtByLocation = edtByLocation;
    this.groupByDate = groupByDate;
    this.headerBg = headerBg;
    this.imgFilterBookingExpandCollapse = imgFilterBookingExpandCollapse;
    this.imgFilterDateExpandCollapse = imgFilterDateExpandCollapse;
    this.ivAllBookingNext = ivAllBookingNext;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.tvClearAllBooking = tvClearAllBooking;
    this.tvClearByLocation = tvClearByLocation;
    this.tvClearFilter = tvClearFilter;
    this.tvClearPendingPayment = tvClearPendingPayment;
    this.tvFilterByBookings = tvFilterByBookings;
    this.tvFilterByDate = tvFilterByDate;
    this.tvFilterByDriver = tvFilterByDriver;
    this.tvFilterMessage = tvFilterMessage;
    this.tvFrom = tvFrom;
    this.tvFromDate = tvFromDate;
    this.tvHeader = tvHeader;
    this.tvPendingPayment = tvPendingPayment;
    this.tvSelectDrivers = tvSelectDrivers;
    this.tvTo = tvTo;
    this.tvToDate = tvToDate;
    this.viewFilterByDriver = viewFilterByDriver;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the ConstraintLayout that bind cast from
   * its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot itself.
   */
  @NonNull
  public static LayoutFilterBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding for a tree meant for an optional parent; attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static LayoutFilterBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for the root's layout params;
    // attaching is done below by hand, which keeps the returned view the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_filter_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the same lookups apply in both
    // cases.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the success path casts it before building the
   * binding.
   */
  @NonNull
  public static LayoutFilterBookingDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break jumps straight
    // past the return to the throw below with id naming the missing view.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // even if several are absent.
      id = R.id.btnSearch;
      // findChildViewById searches the descendants of rootView. Its result is assigned without a
      // type check, so a view of another class at this id surfaces as a ClassCastException rather
      // than through the null path.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.edtByBookingId;
      AppCompatEditText edtByBookingId = ViewBindings.findChildViewById(rootView, id);
      if (edtByBookingId == null) {
        break missingId;
      }

      id = R.id.edtByLocation;
      AppCompatEditText edtByLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtByLocation == null) {
        break missingId;
      }

      // A Group is a View in the hierarchy, so it is found and required the same way as the
      // visible views.
      id = R.id.groupByDate;
      Group groupByDate = ViewBindings.findChildViewById(rootView, id);
      if (groupByDate == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.imgFilterBookingExpandCollapse;
      AppCompatImageView imgFilterBookingExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterBookingExpandCollapse == null) {
        break missingId;
      }

      id = R.id.imgFilterDateExpandCollapse;
      AppCompatImageView imgFilterDateExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterDateExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ivAllBookingNext;
      AppCompatImageView ivAllBookingNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAllBookingNext == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      View separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.tvClearAllBooking;
      TextView tvClearAllBooking = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllBooking == null) {
        break missingId;
      }

      id = R.id.tvClearByLocation;
      TextView tvClearByLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvClearByLocation == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      AppCompatButton tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      id = R.id.tvClearPendingPayment;
      TextView tvClearPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPendingPayment == null) {
        break missingId;
      }

      id = R.id.tvFilterByBookings;
      TextView tvFilterByBookings = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByBookings == null) {
        break missingId;
      }

      id = R.id.tvFilterByDate;
      TextView tvFilterByDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByDate == null) {
        break missingId;
      }

      id = R.id.tvFilterByDriver;
      TextView tvFilterByDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterByDriver == null) {
        break missingId;
      }

      id = R.id.tvFilterMessage;
      TextView tvFilterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterMessage == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      AppCompatTextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPendingPayment;
      TextView tvPendingPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPayment == null) {
        break missingId;
      }

      id = R.id.tvSelectDrivers;
      TextView tvSelectDrivers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDrivers == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      AppCompatTextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty required views were found.
      id = R.id.viewFilterByDriver;
      Group viewFilterByDriver = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterByDriver == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutFilterBookingDialogBinding((ConstraintLayout) rootView, btnSearch, crossIcon,
          edtByBookingId, edtByLocation, groupByDate, headerBg, imgFilterBookingExpandCollapse,
          imgFilterDateExpandCollapse, ivAllBookingNext, separator2, separator3, separator4,
          separator5, tvClearAllBooking, tvClearByLocation, tvClearFilter, tvClearPendingPayment,
          tvFilterByBookings, tvFilterByDate, tvFilterByDriver, tvFilterMessage, tvFrom, tvFromDate,
          tvHeader, tvPendingPayment, tvSelectDrivers, tvTo, tvToDate, viewFilterByDriver);
    }
    // Turns the id left over from the failed lookup into its resource name; for example, if tvFrom
    // were absent, id would still hold R.id.tvFrom and the message would end in id/tvFrom.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of bind and both inflate overloads
    // without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
