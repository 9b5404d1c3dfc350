/*
 * Binds the rating-bars layout to typed fields. inflate builds the view tree from
 * R.layout.layout_rating_bars and passes its root to bind, which finds seven ImageView children by
 * id and keeps them with the LinearLayout root. bind also works on a tree inflated elsewhere, and
 * it either returns a binding with every field set or throws.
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

/**
 * The constructor is private, so a binding only comes from bind, and every field is non-null once
 * one is returned.
 */
public final class LayoutRatingBarsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greenIcon;

  @NonNull
  public final ImageView lightGreenBar;

  @NonNull
  public final ImageView minusSign;

  @NonNull
  public final ImageView orangeBar;

  @NonNull
  public final ImageView plusSign;

  @NonNull
  public final ImageView redBar;

  @NonNull
  public final ImageView yellowBar;

  private LayoutRatingBarsBinding(@NonNull LinearLayout rootView, @NonNull ImageView greenIcon,
      @NonNull ImageView lightGreenBar, @NonNull ImageView minusSign,
      @NonNull ImageView orangeBar, @NonNull ImageView plusSign, @NonNull ImageView redBar,
      @NonNull ImageView yellowBar) {
    this.rootView = rootView;
    this.greenIcon = greenIcon;
    this.lightGreenBar = lightGreenBar;
    this.minusSign = minusSign;
    this.orangeBar = orangeBar;
    this.plusSign = plusSign;
    this.redBar = redBar;
    this.yellowBar = yellowBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBarsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand, so parent can still supply layout
    // params while attachToParent alone decides attachment; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBarsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so the error names the first one missing: if
      // greenIcon is found but lightGreenBar is absent, id is R.id.lightGreenBar when the block is
      // left.
      id = R.id.greenIcon;
      ImageView greenIcon = ViewBindings.findChildViewById(rootView, id);
      if (greenIcon == null) {
        break missingId;
      }

      id = R.id.lightGreenBar;
      ImageView lightGreenBar = ViewBindings.findChildViewById(rootView, id);
      if (lightGreenBar == null) {
        break missingId;
      }

      id = R.id.minusSign;
      ImageView minusSign = ViewBindings.findChildViewById(rootView, id);
      if (minusSign == null) {
        break missingId;
      }

      id = R.id.orangeBar;
      ImageView orangeBar = ViewBindings.findChildViewById(rootView, id);
      if (orangeBar == null) {
        break missingId;
      }

      id = R.id.plusSign;
      ImageView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      id = R.id.redBar;
      ImageView redBar = ViewBindings.findChildViewById(rootView, id);
      if (redBar == null) {
        break missingId;
      }

      id = R.id.yellowBar;
      ImageView yellowBar = ViewBindings.findChildViewById(rootView, id);
      if (yellowBar == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails with a ClassCastException.
      return new LayoutRatingBarsBinding((LinearLayout) rootView, greenIcon, lightGreenBar,
          minusSign, orangeBar, plusSign, redBar, yellowBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
