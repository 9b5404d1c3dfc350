/*
 * Gives typed access to the image grid, select button, empty-gallery text and toolbar of the
 * activity_gallery_view layout, whose root is a RelativeLayout. The inflate overloads create the
 * layout and hand its root to bind. bind looks up the four children in a fixed order and fails on
 * the first one that is absent.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.R;

public final class ActivityGalleryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView phoneImageGrid;

  @NonNull
  public final Button selectBtn;

  @NonNull
  public final TextView textNoImageGallery;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGalleryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView phoneImageGrid, @NonNull Button selectBtn,
      @NonNull TextView textNoImageGallery, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phoneImageGrid = phoneImageGrid;
    this.selectBtn = selectBtn;
    this.textNoImageGallery = textNoImageGallery;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root itself. The optional addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; it is reported below if that view is missing.
    int id;
    // Lookups run in the order grid, button, text, toolbar, and the first null stops the search.
    // For example, if both selectBtn and toolbar are absent, the exception names only selectBtn,
    // because the toolbar is never looked up.
    missingId: {
      id = R.id.phoneImageGrid;
      GridView phoneImageGrid = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageGrid == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.text_no_image_gallery;
      TextView textNoImageGallery = ViewBindings.findChildViewById(rootView, id);
      if (textNoImageGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityGalleryViewBinding((RelativeLayout) rootView, phoneImageGrid, selectBtn,
          textNoImageGallery, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
