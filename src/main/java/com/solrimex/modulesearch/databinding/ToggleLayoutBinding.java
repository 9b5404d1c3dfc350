/*
 * Gives typed access to the views of a two-part toggle bar, one part for a filter and one for a
 * list/map switch, each with an icon, a label and a container. Either inflate overload builds the
 * tree and passes its root to bind. bind requires a LinearLayout root, looks up six child views by
 * ID in a fixed order, and throws with the first missing ID's resource name. The root is exposed
 * twice, through getRoot() and through layoutToggle.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class ToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgListMap;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutListMap;

  @NonNull
  public final LinearLayout layoutToggle;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtListMap;

  private ToggleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgListMap, @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutListMap, @NonNull LinearLayout layoutToggle,
      @NonNull TextView txtFilter, @NonNull TextView txtListMap) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgListMap = imgListMap;
    this.layoutFilter = layoutFilter;
    this.layoutListMap = layoutListMap;
    this.layoutToggle = layoutToggle;
    this.txtFilter = txtFilter;
    this.txtListMap = txtListMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create matching layout parameters, and it is told
    // not to attach. Attaching happens by hand afterward, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
    // message below. The order is image, image, layout, layout, text, text.
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_list_map;
      ImageView imgListMap = ViewBindings.findChildViewById(rootView, id);
      if (imgListMap == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_list_map;
      LinearLayout layoutListMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutListMap == null) {
        break missingId;
      }

      // layoutToggle is not found by ID. It is the root view cast to LinearLayout, so it and
      // getRoot() are the same object, and a root of another type fails here with
      // ClassCastException.
      LinearLayout layoutToggle = (LinearLayout) rootView;

      id = R.id.txt_filter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txt_list_map;
      TextView txtListMap = ViewBindings.findChildViewById(rootView, id);
      if (txtListMap == null) {
        break missingId;
      }

      return new ToggleLayoutBinding((LinearLayout) rootView, imgFilter, imgListMap, layoutFilter,
          layoutListMap, layoutToggle, txtFilter, txtListMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
