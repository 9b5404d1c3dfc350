/*
 * Binds fragment_search_result_list_empty, a RelativeLayout holding three images, a title text and
 * a background layout, to typed fields. Callers obtain it through inflate, which builds the tree
 * and defers to bind, or by calling bind on an existing root. bind finds the five children one
 * after another and builds the binding only when all of them exist. Otherwise it throws with the
 * first missing id.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class FragmentSearchResultListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, unlike the other two images, so the lookup below returns it as
   * that subclass without a cast at the call site.
   */
  @NonNull
  public final AppCompatImageView imgBpCenter;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgRightSide;

  @NonNull
  public final TextView titleEmptyList;

  /**
   * A child of the root, not the root itself. Both are RelativeLayout, but getRoot and this field
   * return different views.
   */
  @NonNull
  public final RelativeLayout viewBg;

  private FragmentSearchResultListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBpCenter, @NonNull ImageView imgCenter,
      @NonNull ImageView imgRightSide, @NonNull TextView titleEmptyList,
      @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.imgBpCenter = imgBpCenter;
    this.imgCenter = imgCenter;
    this.imgRightSide = imgRightSide;
    this.titleEmptyList = titleEmptyList;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used only for layout parameters here. Attachment, when requested,
    // happens through addView on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_result_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters for the error only: the five ids are tried top to bottom, and the first null
      // stops the search with id left pointing at it.
      id = R.id.img_bp_center;
      AppCompatImageView imgBpCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgBpCenter == null) {
        break missingId;
      }

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_right_side;
      ImageView imgRightSide = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSide == null) {
        break missingId;
      }

      id = R.id.title_empty_list;
      TextView titleEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (titleEmptyList == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // findChildViewById infers the return type from the variable, so a view with this id that is
      // not a RelativeLayout surfaces as a ClassCastException rather than a null.
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Building the object requires the root to be a RelativeLayout. The cast throws
      // ClassCastException otherwise, even though every child was found.
      return new FragmentSearchResultListEmptyBinding((RelativeLayout) rootView, imgBpCenter,
          imgCenter, imgRightSide, titleEmptyList, viewBg);
    }
    // For example, if only title_empty_list is absent, the first three lookups succeed, id holds
    // R.id.title_empty_list, and its package:id/title_empty_list name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
