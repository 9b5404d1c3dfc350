/*
 * Turns the fragment_promotions layout into an object whose fields hold its required child views,
 * so callers do not look them up by id themselves. Both inflate overloads create the view tree and
 * pass its root to bind. bind can also be called directly on a root that already exists. It either
 * finds all three children and builds the binding through the private constructor, or throws
 * naming the first id it could not find.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class FragmentPromotionsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the top-level view a fragment hands
   * back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promotionHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView promotionHint, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.promotionHint = promotionHint;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below, so parent only supplies layout
    // parameters. attachToParent may be true only when parent is non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after any break, it still holds the one id
      // that was not found.
      id = R.id.promotion_hint;
      TextView promotionHint = ViewBindings.findChildViewById(rootView, id);
      if (promotionHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentPromotionsBinding((ConstraintLayout) rootView, promotionHint,
          recyclerView, swipeRefresh);
    }
    // Example: if promotion_hint and recyclerView are found but swipe_refresh is not, id still
    // holds R.id.swipe_refresh. getResourceName turns it into its package:id/swipe_refresh name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
