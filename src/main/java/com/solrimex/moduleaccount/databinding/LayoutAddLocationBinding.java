/*
 * Binds the layout_add_location layout to final fields. The layout has a LinearLayout root holding
 * dialogTitle, two EditText fields with title TextViews, btnNo and btnYes. Its ids for the shared
 * views match those used by LayoutAddFullLocationBinding, but each class inflates its own layout
 * and neither calls the other. inflate hands the new root to bind, which throws on the first
 * missing child and otherwise builds the object.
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

public final class LayoutAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, unlike btnYes, which is a Button.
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
  public final EditText edtName;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView titleName;

  private LayoutAddLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull Button btnYes, @NonNull TextView dialogTitle, @NonNull EditText edtAddress,
      @NonNull EditText edtName, @NonNull TextView titleAddress, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.dialogTitle = dialogTitle;
    this.edtAddress = edtAddress;
    this.edtName = edtName;
    this.titleAddress = titleAddress;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which view is reported. If edt_name and title_name are both absent,
    // the break after edt_name leaves id at R.id.edt_name.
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

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // All seven children exist by this point. A root that is not a LinearLayout fails the cast.
      return new LayoutAddLocationBinding((LinearLayout) rootView, btnNo, btnYes, dialogTitle,
          edtAddress, edtName, titleAddress, titleName);
    }
    // The NullPointerException carries the resource name, and no half-built binding reaches a
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
