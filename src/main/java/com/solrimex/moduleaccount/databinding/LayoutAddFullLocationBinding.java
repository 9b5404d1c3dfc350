/*
 * Binds the layout_add_full_location layout to final fields. The layout has a LinearLayout root
 * holding dialogTitle, four EditText fields, four title TextViews, btnNo and btnYes. Either
 * inflate overload inflates the tree and passes its root to bind. bind looks up all eleven
 * children, throws on the first missing one, and only then calls the private constructor.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class LayoutAddFullLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNo is a TextView while btnYes is a Button. Both are views, so both accept click listeners.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtPostCode;

  @NonNull
  public final EditText edtState;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleCity;

  @NonNull
  public final TextView titlePostCode;

  @NonNull
  public final TextView titleState;

  /**
   * Private. Only bind calls it, so every argument has already been found in the tree.
   */
  private LayoutAddFullLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull Button btnYes, @NonNull TextView dialogTitle, @NonNull EditText edtAddress,
      @NonNull EditText edtCity, @NonNull EditText edtPostCode, @NonNull EditText edtState,
      @NonNull TextView titleAddress, @NonNull TextView titleCity, @NonNull TextView titlePostCode,
      @NonNull TextView titleState) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogTitle = dialogTitle;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtPostCode = edtPostCode;
    this.edtState = edtState;
    this.titleAddress = titleAddress;
    this.titleCity = titleCity;
    this.titlePostCode = titlePostCode;
    this.titleState = titleState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFullLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFullLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the root to it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_add_full_location, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFullLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break reports the exact missing view. For
    // example, without edt_city the four earlier lookups pass and the message names edt_city.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_post_code;
      EditText edtPostCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPostCode == null) {
        break missingId;
      }

      id = R.id.edt_state;
      EditText edtState = ViewBindings.findChildViewById(rootView, id);
      if (edtState == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_city;
      TextView titleCity = ViewBindings.findChildViewById(rootView, id);
      if (titleCity == null) {
        break missingId;
      }

      id = R.id.title_post_code;
      TextView titlePostCode = ViewBindings.findChildViewById(rootView, id);
      if (titlePostCode == null) {
        break missingId;
      }

      id = R.id.title_state;
      TextView titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
        break missingId;
      }

      // Eleven lookups have succeeded when this runs. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutAddFullLocationBinding((LinearLayout) rootView, btnNo, btnYes, dialogTitle,
          edtAddress, edtCity, edtPostCode, edtState, titleAddress, titleCity, titlePostCode,
          titleState);
    }
    // The resource name, not the int id, goes into the message, so the missing view can be traced
    // to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
