/*
 * Gives typed access to the checkbox and image inside the row_image_view layout, whose root is a
 * FrameLayout. Both inflate overloads create the layout without attaching it, add it to the parent
 * only on request, and pass the root to bind. bind finds each child by id and builds the holder.
 * If a child is absent, it throws with that id's resource name.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class RowImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbImage;

  @NonNull
  public final ImageView ivImage;

  private RowImageViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbImage,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, though a non-null parent still
    // supplies layout params. The single addView below then decides attachment.
    View root = inflater.inflate(R.layout.row_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, so the lines after it run only when a child is
    // missing. At that point id still holds the failed id. If cbImage is found but ivImage is not,
    // the message ends with ivImage's full resource name in package:id/name form.
    missingId: {
      id = R.id.cbImage;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RowImageViewBinding((FrameLayout) rootView, cbImage, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
