/*
 * Binds page_tutorial_end, a RelativeLayout tutorial page with a title, a detail text and a
 * LinearLayout content container. inflate builds the tree, and bind resolves the detail, title and
 * content views in that order. It constructs the binding only when every one exists, and otherwise
 * throws with the first missing id. Unlike PageTutorialNormalBinding, it has a single title view.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class PageTutorialEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPageDetail;

  @NonNull
  public final TextView txtPageTitle;

  /**
   * The view under this id must be a LinearLayout. findChildViewById's generic result is checked
   * at the assignment in bind, so a mismatch throws ClassCastException there instead of reaching
   * the null check.
   */
  @NonNull
  public final LinearLayout viewPageContent;

  private PageTutorialEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtPageDetail, @NonNull TextView txtPageTitle,
      @NonNull LinearLayout viewPageContent) {
    this.rootView = rootView;
    this.txtPageDetail = txtPageDetail;
    this.txtPageTitle = txtPageTitle;
    this.viewPageContent = viewPageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTutorialEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTutorialEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of page_tutorial_end must match the RelativeLayout cast in bind.
    View root = inflater.inflate(R.layout.page_tutorial_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTutorialEndBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Detail is resolved before title, so with both missing the message names txt_page_detail.
      id = R.id.txt_page_detail;
      TextView txtPageDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPageDetail == null) {
        break missingId;
      }

      id = R.id.txt_page_title;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.view_page_content;
      LinearLayout viewPageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPageContent == null) {
        break missingId;
      }

      return new PageTutorialEndBinding((RelativeLayout) rootView, txtPageDetail, txtPageTitle,
          viewPageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
