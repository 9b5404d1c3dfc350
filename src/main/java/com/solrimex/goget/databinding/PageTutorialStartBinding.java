/*
 * Wraps the page_tutorial_start layout so callers reach its root RelativeLayout, action button,
 * title text and content container through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which resolves the three children and fails
 * at once if any one is absent.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class PageTutorialStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPageAction;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final LinearLayout viewPageContent;

  private PageTutorialStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPageAction,
      @NonNull TextView txtPageTitle, @NonNull LinearLayout viewPageContent) {
    this.rootView = rootView;
    this.btnPageAction = btnPageAction;
    this.txtPageTitle = txtPageTitle;
    this.viewPageContent = viewPageContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTutorialStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTutorialStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the view is added by hand just below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.page_tutorial_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTutorialStartBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. A break out of this block therefore leaves it naming
    // the first child not found, checked in the order button, title, content.
    missingId: {
      id = R.id.btn_page_action;
      Button btnPageAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPageAction == null) {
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

      // The root view must itself be a RelativeLayout, or this cast throws.
      return new PageTutorialStartBinding((RelativeLayout) rootView, btnPageAction, txtPageTitle,
          viewPageContent);
    }
    // Reports the missing child by its resource name, such as one ending in id/txt_page_title,
    // rather than by the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
