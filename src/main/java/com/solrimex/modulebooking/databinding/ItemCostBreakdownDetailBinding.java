/*
 * Binds the item_cost_breakdown_detail layout: a LinearLayout root with title, subtitle and detail
 * text views. inflate inflates the layout without attaching it, attaches it when asked, and then
 * calls bind. bind finds the three text views in a fixed order and throws naming the first one
 * that is missing.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemCostBreakdownDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCbdDetail;

  @NonNull
  public final TextView textCbdSubTitle;

  @NonNull
  public final TextView textCbdTitle;

  private ItemCostBreakdownDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCbdDetail, @NonNull TextView textCbdSubTitle,
      @NonNull TextView textCbdTitle) {
    this.rootView = rootView;
    this.textCbdDetail = textCbdDetail;
    this.textCbdSubTitle = textCbdSubTitle;
    this.textCbdTitle = textCbdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBreakdownDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; the parent, if
    // given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_cost_breakdown_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBreakdownDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The order is detail, then subtitle, then title, so with the subtitle and title both missing
    // the error names text_cbd_sub_title.
    missingId: {
      id = R.id.text_cbd_detail;
      TextView textCbdDetail = ViewBindings.findChildViewById(rootView, id);
      if (textCbdDetail == null) {
        break missingId;
      }

      id = R.id.text_cbd_sub_title;
      TextView textCbdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCbdSubTitle == null) {
        break missingId;
      }

      id = R.id.text_cbd_title;
      TextView textCbdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCbdTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new ItemCostBreakdownDetailBinding((LinearLayout) rootView, textCbdDetail,
          textCbdSubTitle, textCbdTitle);
    }
    // Resolves the failed id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
