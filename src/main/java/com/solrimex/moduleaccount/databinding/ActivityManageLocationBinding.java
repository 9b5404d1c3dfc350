/*
 * Gives typed access to the views of the manage-location layout, rooted at a ConstraintLayout,
 * covering text labels, an add button, a progress bar, a list and a spinner. The inflate overloads
 * create the tree, and bind resolves the seven ids one by one. bind returns a holder only when
 * every view exists and otherwise throws with the resource name of the first absent one. After
 * that the fields stay fixed to that single tree.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityManageLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTypeTxt;

  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleCarsInSuburb;

  @NonNull
  public final TextView txtCarsInSuburb;

  /**
   * Private; bind is the only caller and passes views it has already found, so none of the fields
   * is null.
   */
  private ActivityManageLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTypeTxt, @NonNull FloatingActionButton buttonAdd,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull Spinner spinner,
      @NonNull TextView titleCarsInSuburb, @NonNull TextView txtCarsInSuburb) {
    this.rootView = rootView;
    this.addressTypeTxt = addressTypeTxt;
    this.buttonAdd = buttonAdd;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.titleCarsInSuburb = titleCarsInSuburb;
    this.txtCarsInSuburb = txtCarsInSuburb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but false, so parent only sets the layout params, and bind gets
    // the layout root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_manage_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, and id always holds the one being looked up. If both
      // recyclerView and spinner are absent, the loop reports recyclerView, because it is checked
      // first.
      id = R.id.address_type_txt;
      TextView addressTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTxt == null) {
        break missingId;
      }

      id = R.id.button_add;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup assigns the generic result directly, so a view under this id that is not a
      // RecyclerView throws ClassCastException here instead of reaching the missing-id branch.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_cars_in_suburb;
      TextView titleCarsInSuburb = ViewBindings.findChildViewById(rootView, id);
      if (titleCarsInSuburb == null) {
        break missingId;
      }

      id = R.id.txt_cars_in_suburb;
      TextView txtCarsInSuburb = ViewBindings.findChildViewById(rootView, id);
      if (txtCarsInSuburb == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout, which holds when the view came
      // from the inflate methods above.
      return new ActivityManageLocationBinding((ConstraintLayout) rootView, addressTypeTxt,
          buttonAdd, progressBar, recyclerView, spinner, titleCarsInSuburb, txtCarsInSuburb);
    }
    // Reached only via the break, with id naming the absent view; for a missing spinner, the
    // message ends in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
