/*
 * Binds the item_driver_list layout: a LinearLayout root holding one checkbox. inflate inflates
 * the layout without attaching it, attaches it when asked, and then calls bind. bind finds the
 * checkbox and throws naming its id if it is absent.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed, so any checked state or label is read and written through this field.
   */
  @NonNull
  public final AppCompatCheckBox cbDriverName;

  private ItemDriverListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbDriverName) {
    this.rootView = rootView;
    this.cbDriverName = cbDriverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; with attachToParent true, the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Even with a single lookup, the labeled block keeps the same error path, so a missing
    // checkbox is reported by name.
    missingId: {
      id = R.id.cbDriverName;
      AppCompatCheckBox cbDriverName = ViewBindings.findChildViewById(rootView, id);
      if (cbDriverName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemDriverListBinding((LinearLayout) rootView, cbDriverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
