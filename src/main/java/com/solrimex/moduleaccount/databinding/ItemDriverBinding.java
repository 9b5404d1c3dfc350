/*
 * Holds typed references to the four child views of the item_driver layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * each child by ID, in declaration order, and builds the instance only when all four are present.
 * Otherwise it throws with the name of the first one that was missing.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompatImageView rather than ImageView, so the layout element must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivDriverIcon;

  @NonNull
  public final AppCompatImageView ivRemoveDriver;

  @NonNull
  public final TextView txvDriverName;

  @NonNull
  public final TextView txvDriverType;

  private ItemDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDriverIcon, @NonNull AppCompatImageView ivRemoveDriver,
      @NonNull TextView txvDriverName, @NonNull TextView txvDriverType) {
    this.rootView = rootView;
    this.ivDriverIcon = ivDriverIcon;
    this.ivRemoveDriver = ivRemoveDriver;
    this.txvDriverName = txvDriverName;
    this.txvDriverType = txvDriverType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is inflated without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID of the view that was
    // missing.
    missingId: {
      id = R.id.ivDriverIcon;
      AppCompatImageView ivDriverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverIcon == null) {
        break missingId;
      }

      id = R.id.ivRemoveDriver;
      AppCompatImageView ivRemoveDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveDriver == null) {
        break missingId;
      }

      id = R.id.txvDriverName;
      TextView txvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverName == null) {
        break missingId;
      }

      id = R.id.txvDriverType;
      TextView txvDriverType = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemDriverBinding((ConstraintLayout) rootView, ivDriverIcon, ivRemoveDriver,
          txvDriverName, txvDriverType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
