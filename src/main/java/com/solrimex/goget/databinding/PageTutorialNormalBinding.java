/*
 * Binds page_tutorial_normal, a RelativeLayout tutorial page with a detail text, two title
 * TextViews and a LinearLayout content container. bind resolves these four children in a fixed
 * order and builds the binding only if all are present, otherwise throwing with the first absent
 * id. It uses the same detail and content ids as PageTutorialEndBinding, but has two title fields
 * where that binding has one.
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

public final class PageTutorialNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtPageDetail;

  /**
   * txtPageTitle1 and txtPageTitle2 are separate views with distinct ids, and nothing here links
   * their text.
   */
  @NonNull
  public final TextView txtPageTitle1;

  @NonNull
  public final TextView txtPageTitle2;

  @NonNull
  public final LinearLayout viewPageContent;

  private PageTutorialNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtPageDetail, @NonNull TextView txtPageTitle1,
      @NonNull TextView txtPageTitle2, @NonNull LinearLayout viewPageContent) {
    this.rootView = rootView;
    this.txtPageDetail = txtPageDetail;
    this.txtPageTitle1 = txtPageTitle1;
    this.txtPageTitle2 = txtPageTitle2;
    this.viewPageContent = viewPageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTutorialNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTutorialNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tutorial_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTutorialNormalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txt_page_detail;
      TextView txtPageDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPageDetail == null) {
        break missingId;
      }

      // The two titles are checked in numeric order, so if only txt_page_title2 exists the message
      // names txt_page_title1.
      id = R.id.txt_page_title1;
      TextView txtPageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_page_title2;
      TextView txtPageTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle2 == null) {
        break missingId;
      }

      id = R.id.view_page_content;
      // Resolved last. A view under this id that is not a LinearLayout throws ClassCastException
      // at this assignment instead of reaching the null check.
      LinearLayout viewPageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPageContent == null) {
        break missingId;
      }

      return new PageTutorialNormalBinding((RelativeLayout) rootView, txtPageDetail, txtPageTitle1,
          txtPageTitle2, viewPageContent);
    }
    // Only reached through a break, so id is one of the four looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
