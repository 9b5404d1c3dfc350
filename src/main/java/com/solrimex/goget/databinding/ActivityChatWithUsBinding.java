/*
 * Binds the activity_chat_with_us layout, whose root must be a LinearLayout, and exposes its one
 * named child, the cross_icon image view. Either inflate overload builds the view tree and hands
 * it to bind, which finds the child and returns the binding or throws.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class ActivityChatWithUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossIcon;

  private ActivityChatWithUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossIcon) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatWithUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout params without adding the
    // view; it is added by hand only when attachToParent is true, and true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_with_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatWithUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      // Reached only when the child was found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityChatWithUsBinding((LinearLayout) rootView, crossIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
