/*
 * Binds the item_past_booking layout: a CardView root that wraps one included past-booking view.
 * inflate inflates the layout without attaching it, attaches it on request, then calls bind. bind
 * wraps the included view in its own binding and exposes the root a second time as rootPast.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemPastBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ViewItemPastBookingBinding pastBookingView;

  /**
   * Points to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final CardView rootPast;

  private ItemPastBookingBinding(@NonNull CardView rootView,
      @NonNull ViewItemPastBookingBinding pastBookingView, @NonNull CardView rootPast) {
    this.rootView = rootView;
    this.pastBookingView = pastBookingView;
    this.rootPast = rootPast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastBookingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The included block is found as a plain View first; if it is absent, the block breaks
      // before the nested binding is built and the error names pastBookingView.
      id = R.id.pastBookingView;
      View pastBookingView = ViewBindings.findChildViewById(rootView, id);
      if (pastBookingView == null) {
        break missingId;
      }
      ViewItemPastBookingBinding binding_pastBookingView = ViewItemPastBookingBinding.bind(pastBookingView);

      // rootPast is not searched for: it is the root itself cast to CardView, so rootPast and
      // getRoot() are the same instance.
      CardView rootPast = (CardView) rootView;

      // The root is cast again here for the private field; a non-CardView root would already have
      // failed on the line above.
      return new ItemPastBookingBinding((CardView) rootView, binding_pastBookingView, rootPast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
