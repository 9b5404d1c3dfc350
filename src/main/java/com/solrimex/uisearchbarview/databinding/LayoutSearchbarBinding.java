/*
 * Exposes the search bar's views: a location field with delayed suggestions, start and end
 * date-time fields, a clear button, and the row that holds the text fields. They are inflated
 * straight into a container the caller supplies, which then serves as the root. bind looks them up
 * in a fixed order and returns a binding only when all five are found; otherwise it throws, naming
 * the first missing ID.
 */
package com.solrimex.uisearchbarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uisearchbarview.R;
import com.solrimex.uisearchbarview.view.text.auto.complete.geo.DelayAutoCompleteTextView;

public final class LayoutSearchbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnLocationClear;

  @NonNull
  public final AutoCompleteTextView txtDateTimeEnd;

  @NonNull
  public final AutoCompleteTextView txtDateTimeStart;

  @NonNull
  public final DelayAutoCompleteTextView txtLocation;

  @NonNull
  public final LinearLayout viewSbEditTexts;

  private LayoutSearchbarBinding(@NonNull View rootView, @NonNull ImageView btnLocationClear,
      @NonNull AutoCompleteTextView txtDateTimeEnd,
      @NonNull AutoCompleteTextView txtDateTimeStart,
      @NonNull DelayAutoCompleteTextView txtLocation, @NonNull LinearLayout viewSbEditTexts) {
    this.rootView = rootView;
    this.btnLocationClear = btnLocationClear;
    this.txtDateTimeEnd = txtDateTimeEnd;
    this.txtDateTimeStart = txtDateTimeStart;
    this.txtLocation = txtLocation;
    this.viewSbEditTexts = viewSbEditTexts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it is returned as the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_searchbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSearchbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_location_clear, txt_date_time_end, txt_date_time_start,
    // txt_location, view_sb_edit_texts. If both date fields were missing, the error would name
    // txt_date_time_end, because it is checked first.
    missingId: {
      id = R.id.btn_location_clear;
      ImageView btnLocationClear = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationClear == null) {
        break missingId;
      }

      id = R.id.txt_date_time_end;
      AutoCompleteTextView txtDateTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.txt_date_time_start;
      AutoCompleteTextView txtDateTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTimeStart == null) {
        break missingId;
      }

      id = R.id.txt_location;
      // The generic lookup result is cast to DelayAutoCompleteTextView here. A view with this ID
      // but of another class therefore throws ClassCastException instead of being reported
      // missing.
      DelayAutoCompleteTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.view_sb_edit_texts;
      LinearLayout viewSbEditTexts = ViewBindings.findChildViewById(rootView, id);
      if (viewSbEditTexts == null) {
        break missingId;
      }

      return new LayoutSearchbarBinding(rootView, btnLocationClear, txtDateTimeEnd,
          txtDateTimeStart, txtLocation, viewSbEditTexts);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
