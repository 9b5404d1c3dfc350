/*
 * Binds the view_data_secure_identification layout, whose ConstraintLayout root holds an image and
 * two text views, to typed fields. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id and builds an immutable holder. bind can also be called
 * directly on a view that is already inflated. The root is exposed twice, through getRoot and
 * through wView, and both return the same object.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

public final class ViewDataSecureIdentificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView tvWarn1Text;

  @NonNull
  public final AppCompatTextView tvWarnTitle;

  /**
   * bind fills this from the cast root instead of an id lookup, so it is always the same object
   * that getRoot returns and can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout wView;

  private ViewDataSecureIdentificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatTextView tvWarn1Text,
      @NonNull AppCompatTextView tvWarnTitle, @NonNull ConstraintLayout wView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.tvWarn1Text = tvWarn1Text;
    this.tvWarnTitle = tvWarnTitle;
    this.wView = wView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataSecureIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataSecureIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent
    // instead of the new view, and bind would search the wrong tree. When a parent is given it
    // only supplies layout parameters. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_data_secure_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataSecureIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id it was looking for.
    // Lookups run in a fixed order, so when several views are absent the first one checked is the
    // one reported.
    missingId: {
      id = R.id.leftImage;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.tvWarn1Text;
      AppCompatTextView tvWarn1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn1Text == null) {
        break missingId;
      }

      id = R.id.tvWarnTitle;
      AppCompatTextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout wView = (ConstraintLayout) rootView;

      return new ViewDataSecureIdentificationBinding((ConstraintLayout) rootView, leftImage,
          tvWarn1Text, tvWarnTitle, wView);
    }
    // Converts the numeric id into its full package:type/name resource string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
