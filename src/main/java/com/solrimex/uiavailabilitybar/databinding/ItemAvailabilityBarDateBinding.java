/*
 * Binds the item_availability_bar_date layout, a LinearLayout root holding one date TextView.
 * inflate builds the view without attaching it, attaches it only on request, and passes it to
 * bind. bind returns a binding only if the text_abi_date child is found, and otherwise throws an
 * exception that names the missing resource.
 */
package com.solrimex.uiavailabilitybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiavailabilitybar.R;

public final class ItemAvailabilityBarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAbiDate;

  private ItemAvailabilityBarDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAbiDate) {
    this.rootView = rootView;
    this.textAbiDate = textAbiDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailabilityBarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailabilityBarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself, which bind needs; when
    // parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.item_availability_bar_date, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailabilityBarDateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.text_abi_date;
      TextView textAbiDate = ViewBindings.findChildViewById(rootView, id);
      if (textAbiDate == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout throws
      // ClassCastException here and not in the lookup above.
      return new ItemAvailabilityBarDateBinding((LinearLayout) rootView, textAbiDate);
    }
    // Reached only after the lookup fails; id names text_abi_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
