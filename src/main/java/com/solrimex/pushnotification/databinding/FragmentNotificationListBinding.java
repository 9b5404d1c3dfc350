/*
 * Binds the views of the notification list screen: a hint text, a RecyclerView for the entries and
 * a Switch for enabling push, all under a ConstraintLayout root. inflate creates the tree from the
 * layout and forwards its root to bind. bind resolves each child by ID in turn and returns the
 * binding only when all three exist; otherwise it throws an exception whose message carries the
 * first missing view's resource name.
 */
package com.solrimex.pushnotification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.pushnotification.R;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch swEnablePush;

  private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationHint, @NonNull RecyclerView recyclerView,
      @NonNull Switch swEnablePush) {
    this.rootView = rootView;
    this.notificationHint = notificationHint;
    this.recyclerView = recyclerView;
    this.swEnablePush = swEnablePush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added to
    // parent explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break jumps to the error path with
    // the failing ID already set. The hint is checked first, then the list, then the switch.
    missingId: {
      id = R.id.notification_hint;
      TextView notificationHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swEnablePush;
      Switch swEnablePush = ViewBindings.findChildViewById(rootView, id);
      if (swEnablePush == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type passes the
      // lookups and then fails with ClassCastException.
      return new FragmentNotificationListBinding((ConstraintLayout) rootView, notificationHint,
          recyclerView, swEnablePush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
