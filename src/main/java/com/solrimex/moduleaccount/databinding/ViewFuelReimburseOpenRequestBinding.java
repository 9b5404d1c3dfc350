/*
 * Binds the four children of the fuel-reimburse open-request layout to typed fields. inflate adds
 * the layout's views into the given parent and binds that parent, so getRoot returns the caller's
 * parent. bind finds each child by id, in the order the fields are declared, and throws naming the
 * first one it cannot find.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ViewFuelReimburseOpenRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnCreateNewRequest;

  @NonNull
  public final ConstraintLayout openRequest;

  @NonNull
  public final RecyclerView rvOpenRequestList;

  @NonNull
  public final AppCompatTextView tvOpenRequests;

  private ViewFuelReimburseOpenRequestBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnCreateNewRequest, @NonNull ConstraintLayout openRequest,
      @NonNull RecyclerView rvOpenRequestList, @NonNull AppCompatTextView tvOpenRequests) {
    this.rootView = rootView;
    this.btnCreateNewRequest = btnCreateNewRequest;
    this.openRequest = openRequest;
    this.rvOpenRequestList = rvOpenRequestList;
    this.tvOpenRequests = tvOpenRequests;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelReimburseOpenRequestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent here, and the inflater's return value is ignored.
    inflater.inflate(R.layout.view_fuel_reimburse_open_request, parent);
    // Because parent is bound, the lookups in bind cover everything already in parent as well as
    // the new views.
    return bind(parent);
  }

  @NonNull
  public static ViewFuelReimburseOpenRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: if btnCreateNewRequest is found but openRequest is not, id is left at
    // R.id.openRequest and the message names that id; the other two ids are never looked up.
    missingId: {
      id = R.id.btnCreateNewRequest;
      AppCompatButton btnCreateNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewRequest == null) {
        break missingId;
      }

      id = R.id.openRequest;
      ConstraintLayout openRequest = ViewBindings.findChildViewById(rootView, id);
      if (openRequest == null) {
        break missingId;
      }

      id = R.id.rvOpenRequestList;
      RecyclerView rvOpenRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenRequestList == null) {
        break missingId;
      }

      id = R.id.tvOpenRequests;
      AppCompatTextView tvOpenRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRequests == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field is non-null.
      return new ViewFuelReimburseOpenRequestBinding(rootView, btnCreateNewRequest, openRequest,
          rvOpenRequestList, tvOpenRequests);
    }
    // Converts the numeric id into its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
