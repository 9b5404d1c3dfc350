/*
 * Gives typed access to the views of the date_availability_bar_mini layout, whose root
 * RelativeLayout also serves as the dateMini field. Both inflate overloads end in bind. bind looks
 * up the single child text view by id and either builds the binding or throws an exception that
 * names the missing id.
 */
package com.solrimex.uiavailabilitybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiavailabilitybar.R;

public final class DateAvailabilityBarMiniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateMini;

  @NonNull
  public final TextView txtDateMini;

  private DateAvailabilityBarMiniBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateMini, @NonNull TextView txtDateMini) {
    this.rootView = rootView;
    this.dateMini = dateMini;
    this.txtDateMini = txtDateMini;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateAvailabilityBarMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateAvailabilityBarMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so root is always the
    // inflated layout and not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.date_availability_bar_mini, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateAvailabilityBarMiniBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup is needed because the root is itself the dateMini view; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout dateMini = (RelativeLayout) rootView;

      id = R.id.txt_date_mini;
      TextView txtDateMini = ViewBindings.findChildViewById(rootView, id);
      if (txtDateMini == null) {
        break missingId;
      }

      return new DateAvailabilityBarMiniBinding((RelativeLayout) rootView, dateMini, txtDateMini);
    }
    // Only a break from the block reaches this line, so id still holds the failed lookup;
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
