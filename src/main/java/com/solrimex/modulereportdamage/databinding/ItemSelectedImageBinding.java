/*
 * Inflates or wraps the item_selected_image layout and exposes its ConstraintLayout root plus the
 * ivImage and ivDelete views as fields. Both inflate overloads hand the inflated root to bind,
 * which looks the two views up by id, ivDelete first, and only then builds the binding. Callers
 * reach the views through the fields and the whole row through getRoot.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;

/**
 * Binds layout item_selected_image; both image views must exist or bind throws.
 */
public final class ItemSelectedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivImage;

  private ItemSelectedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding with no parent: the caller adds getRoot to a hierarchy itself, and the
    // root's layout_ attributes have no parent to turn into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand, so a null parent must come with
   * attachToParent false.
   */
  @NonNull
  public static ItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out of the labelled block with id left at that view's id, so when
    // both are missing the exception names ivDelete.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ItemSelectedImageBinding((ConstraintLayout) rootView, ivDelete, ivImage);
    }
    // getResourceName turns the int id back into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
