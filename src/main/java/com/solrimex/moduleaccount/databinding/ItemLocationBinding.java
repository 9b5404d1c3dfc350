/*
 * Holds typed references to the nine child views of the item_location layout under its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by its snake-case ID and stores it under a camel-case field name. It either
 * returns a fully populated binding or throws on the first ID it cannot find. The binding holds
 * only final view references and no other state.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEdt;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView addressTypeTxt;

  /**
   * A TextView despite the name, since bind reads button_change as a TextView.
   */
  @NonNull
  public final TextView buttonChange;

  /**
   * Also a TextView, bound from button_save.
   */
  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView noAddressTxt;

  /**
   * Bound from the ID recyclerView; it is typed as RecyclerView, so callers can attach an adapter
   * without casting.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  private ItemLocationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addressEdt,
      @NonNull TextView addressTxt, @NonNull TextView addressTypeTxt,
      @NonNull TextView buttonChange, @NonNull TextView buttonSave, @NonNull TextView noAddressTxt,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.addressEdt = addressEdt;
    this.addressTxt = addressTxt;
    this.addressTypeTxt = addressTypeTxt;
    this.buttonChange = buttonChange;
    this.buttonSave = buttonSave;
    this.noAddressTxt = noAddressTxt;
    this.recyclerView = recyclerView;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes default layout params, and since nothing is
    // attached addView is never called.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached and adding afterwards keeps the value bind receives the layout's own
   * root; a true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from address_edt to txt_delete, each storing its ID in id
    // first. A tree missing both button_save and txt_cancel therefore fails with button_save in
    // the message.
    missingId: {
      id = R.id.address_edt;
      EditText addressEdt = ViewBindings.findChildViewById(rootView, id);
      if (addressEdt == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.address_type_txt;
      TextView addressTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeTxt == null) {
        break missingId;
      }

      id = R.id.button_change;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.no_address_txt;
      TextView noAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (noAddressTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine views are found, so a root of
      // another type throws ClassCastException here.
      return new ItemLocationBinding((ConstraintLayout) rootView, addressEdt, addressTxt,
          addressTypeTxt, buttonChange, buttonSave, noAddressTxt, recyclerView, txtCancel,
          txtDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
