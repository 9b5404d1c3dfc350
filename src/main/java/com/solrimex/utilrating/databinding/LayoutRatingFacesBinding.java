/*
 * Binds the rating-faces layout, a LinearLayout root with three ImageView children, to typed
 * fields. Both inflate overloads build the tree from R.layout.layout_rating_faces and delegate to
 * bind, which is the only place a binding is created and the only check that all three views
 * exist.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class LayoutRatingFacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greenIcon;

  @NonNull
  public final ImageView redIcon;

  @NonNull
  public final ImageView yellowIcon;

  private LayoutRatingFacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView greenIcon,
      @NonNull ImageView redIcon, @NonNull ImageView yellowIcon) {
    this.rootView = rootView;
    this.greenIcon = greenIcon;
    this.redIcon = redIcon;
    this.yellowIcon = yellowIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingFacesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for views the caller places itself: no parent, so no container layout
    // params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and addView runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingFacesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Lookups run green, red, then yellow. If red and yellow are both absent, the block is left
      // at red, so the error names only red.
      id = R.id.greenIcon;
      ImageView greenIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenIcon == null) {
        break missingId;
      }

      id = R.id.redIcon;
      ImageView redIcon = ViewBindings.findChildViewById(rootView, id);
      if (redIcon == null) {
        break missingId;
      }

      id = R.id.yellowIcon;
      ImageView yellowIcon = ViewBindings.findChildViewById(rootView, id);
      if (yellowIcon == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must really be a
      // LinearLayout for the cast to hold.
      return new LayoutRatingFacesBinding((LinearLayout) rootView, greenIcon, redIcon, yellowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
