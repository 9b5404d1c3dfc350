/*
 * Binds the view_floating_where_you_parked layout, which is inflated directly into a required
 * parent container that then acts as the binding root. bind resolves the two button-like views,
 * the text view and the inner ConstraintLayout by ID, in that fixed order. It returns them as
 * final fields, or throws a NullPointerException naming the first ID it could not find.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ViewFloatingWhereYouParkedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnParkedNo;

  @NonNull
  public final Button btnParkedYes;

  @NonNull
  public final AppCompatTextView tvWhereYouParked;

  @NonNull
  public final ConstraintLayout whereYouParkedView;

  private ViewFloatingWhereYouParkedBinding(@NonNull View rootView, @NonNull TextView btnParkedNo,
      @NonNull Button btnParkedYes, @NonNull AppCompatTextView tvWhereYouParked,
      @NonNull ConstraintLayout whereYouParkedView) {
    this.rootView = rootView;
    this.btnParkedNo = btnParkedNo;
    this.btnParkedYes = btnParkedYes;
    this.tvWhereYouParked = tvWhereYouParked;
    this.whereYouParkedView = whereYouParkedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingWhereYouParkedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to attach the inflated views and nothing to pass to bind,
    // so a null parent fails at once with the argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored; because parent is the attach root, the new views end up inside
    // it and bind searches from there.
    inflater.inflate(R.layout.view_floating_where_you_parked, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingWhereYouParkedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are typed: btnParkedNo must be a TextView and btnParkedYes a Button. A view
    // found under the right ID but of an unrelated type fails with ClassCastException at the
    // assignment, not through the missing-ID path.
    missingId: {
      id = R.id.btnParkedNo;
      TextView btnParkedNo = ViewBindings.findChildViewById(rootView, id);
      if (btnParkedNo == null) {
        break missingId;
      }

      id = R.id.btnParkedYes;
      Button btnParkedYes = ViewBindings.findChildViewById(rootView, id);
      if (btnParkedYes == null) {
        break missingId;
      }

      id = R.id.tvWhereYouParked;
      AppCompatTextView tvWhereYouParked = ViewBindings.findChildViewById(rootView, id);
      if (tvWhereYouParked == null) {
        break missingId;
      }

      id = R.id.whereYouParkedView;
      ConstraintLayout whereYouParkedView = ViewBindings.findChildViewById(rootView, id);
      if (whereYouParkedView == null) {
        break missingId;
      }

      return new ViewFloatingWhereYouParkedBinding(rootView, btnParkedNo, btnParkedYes,
          tvWhereYouParked, whereYouParkedView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
