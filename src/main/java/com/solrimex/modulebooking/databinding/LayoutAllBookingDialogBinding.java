/*
 * Binds a dialog layout whose ConstraintLayout root holds a Button, an ImageView, a plain View, a
 * RecyclerView and two TextViews. The inflate overloads read the layout and forward its root to
 * bind. bind resolves the six children in order and either builds the final holder or throws,
 * naming the first absent id. The RecyclerView is only exposed here; nothing in this class gives
 * it an adapter or layout manager.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class LayoutAllBookingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageView crossIcon;

  /**
   * Typed as plain View, so any view class under this id satisfies bind, and no cast can fail for
   * this field.
   */
  @NonNull
  public final View headerBg;

  /**
   * Bound but not configured here; a RecyclerView shows nothing until it is given an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvDriverList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHeader;

  private LayoutAllBookingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSearch, @NonNull ImageView crossIcon, @NonNull View headerBg,
      @NonNull RecyclerView rvDriverList, @NonNull TextView tvClear, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.crossIcon = crossIcon;
    this.headerBg = headerBg;
    this.rvDriverList = rvDriverList;
    this.tvClear = tvClear;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's XML layout params are dropped until the
    // view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind always gets this layout's own root. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_all_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllBookingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups stop at the first miss. If tvClear and tvHeader were both absent, id holds
    // R.id.tvClear when the block is left, and only that view is named.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.crossIcon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.rvDriverList;
      RecyclerView rvDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverList == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, separately from
      // the missing-view exception below.
      return new LayoutAllBookingDialogBinding((ConstraintLayout) rootView, btnSearch, crossIcon,
          headerBg, rvDriverList, tvClear, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
