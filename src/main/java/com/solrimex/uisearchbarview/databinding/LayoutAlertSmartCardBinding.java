/*
 * Binds an alert card layout made of a ConstraintLayout root and a single TextView. The inflate
 * variants create the root, optionally add it to a parent, and pass it to bind. bind finds the
 * TextView by ID and either returns both views or throws a NullPointerException naming the missing
 * ID.
 */
package com.solrimex.uisearchbarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uisearchbarview.R;

public final class LayoutAlertSmartCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertSmartCard;

  private LayoutAlertSmartCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertSmartCard) {
    this.rootView = rootView;
    this.alertSmartCard = alertSmartCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertSmartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_alert_smart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertSmartCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still set, and the lines after the block turn that ID
    // into the message.
    missingId: {
      id = R.id.alert_smart_card;
      TextView alertSmartCard = ViewBindings.findChildViewById(rootView, id);
      if (alertSmartCard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw.
      return new LayoutAlertSmartCardBinding((ConstraintLayout) rootView, alertSmartCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
