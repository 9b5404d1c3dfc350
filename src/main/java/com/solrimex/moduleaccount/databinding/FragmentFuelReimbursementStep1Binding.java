/*
 * Binds the fragment_fuel_reimbursement_step1 layout, rooted in a ConstraintLayout, to three typed
 * fields: a button, a RecyclerView and a text view. inflate builds the tree and passes it to bind.
 * bind looks up the three IDs in order and either returns a populated instance or throws naming
 * the first ID not found.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentFuelReimbursementStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateNewRequest;

  @NonNull
  public final RecyclerView rvOpenRequestList;

  @NonNull
  public final AppCompatTextView tvOpenRequests;

  private FragmentFuelReimbursementStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateNewRequest, @NonNull RecyclerView rvOpenRequestList,
      @NonNull AppCompatTextView tvOpenRequests) {
    this.rootView = rootView;
    this.btnCreateNewRequest = btnCreateNewRequest;
    this.rvOpenRequestList = rvOpenRequestList;
    this.tvOpenRequests = tvOpenRequests;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelReimbursementStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelReimbursementStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens through addView only when asked. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fuel_reimbursement_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelReimbursementStep1Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    missingId: {
      id = R.id.btnCreateNewRequest;
      // The generic lookup is assigned to an AppCompatButton, so a view of another class under
      // this ID fails with ClassCastException, not the missing-ID message.
      AppCompatButton btnCreateNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewRequest == null) {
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

      // Reached only when all three views were found. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentFuelReimbursementStep1Binding((ConstraintLayout) rootView,
          btnCreateNewRequest, rvOpenRequestList, tvOpenRequests);
    }
    // If btnCreateNewRequest is found but rvOpenRequestList is not, id holds
    // R.id.rvOpenRequestList and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
