/*
 * Wraps the div_light_margin_bottom_small layout, whose root is a single ImageView and which has
 * no child lookups. The inflate overloads create the layout and call bind, which rejects null and
 * casts the root.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulebase.R;

public final class DivLightMarginBottomSmallBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private DivLightMarginBottomSmallBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DivLightMarginBottomSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivLightMarginBottomSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is what bind receives. A non-null parent is needed for
    // the manual addView when attachToParent is true.
    View root = inflater.inflate(R.layout.div_light_margin_bottom_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivLightMarginBottomSmallBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException naming the parameter here rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView fails this cast with ClassCastException.
    return new DivLightMarginBottomSmallBinding((ImageView) rootView);
  }
}
