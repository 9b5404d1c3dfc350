/*
 * Provides typed access to a single notification row: an arrow icon, a selector icon, title and
 * body texts and a relative-time text, inside a LinearLayout root. Both inflate overloads build
 * one row and pass its root to bind. bind checks all five children by ID and builds the binding,
 * or throws an exception naming the first absent ID. A RecyclerView adapter would typically call
 * the three-argument inflate with attachToParent false, since the list attaches rows itself.
 */
package com.solrimex.pushnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.pushnotification.R;

public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView itemBody;

  @NonNull
  public final ImageView itemSelector;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView timeAgoTxt;

  private ItemNotificationListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemArrow,
      @NonNull TextView itemBody, @NonNull ImageView itemSelector, @NonNull TextView itemTitle,
      @NonNull TextView timeAgoTxt) {
    this.rootView = rootView;
    this.itemArrow = itemArrow;
    this.itemBody = itemBody;
    this.itemSelector = itemSelector;
    this.itemTitle = itemTitle;
    this.timeAgoTxt = timeAgoTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row with no parent, so it is not attached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters here. Adding the row to parent happens
    // below and only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of every lookup, in the order arrow, body, selector, title, time text,
    // so a break leaves id naming the first child that was not found.
    missingId: {
      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_body;
      TextView itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.item_selector;
      ImageView itemSelector = ViewBindings.findChildViewById(rootView, id);
      if (itemSelector == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.time_ago_txt;
      TextView timeAgoTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeAgoTxt == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a row whose root is another view type fails here
      // with ClassCastException instead of the missing-ID error.
      return new ItemNotificationListBinding((LinearLayout) rootView, itemArrow, itemBody,
          itemSelector, itemTitle, timeAgoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
