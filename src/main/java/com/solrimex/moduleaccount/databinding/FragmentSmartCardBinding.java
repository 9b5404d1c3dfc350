/*
 * Binds the fragment_smart_card layout, rooted in a ScrollView, to three included sub-layouts.
 * bind finds each include by id and at once wraps it in its own binding class. The fields
 * therefore hold ItemActivateSmartCardBinding, ItemDeactivateSmartCardBinding and
 * ItemNewSmartCardBinding objects rather than plain views, and callers reach the inner widgets
 * through them.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentSmartCardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding for item_activate_smart_card; its root is the view bind found under that id.
   */
  @NonNull
  public final ItemActivateSmartCardBinding itemActivateSmartCard;

  @NonNull
  public final ItemDeactivateSmartCardBinding itemDeactivateSmartCard;

  @NonNull
  public final ItemNewSmartCardBinding itemNewSmartCard;

  private FragmentSmartCardBinding(@NonNull ScrollView rootView,
      @NonNull ItemActivateSmartCardBinding itemActivateSmartCard,
      @NonNull ItemDeactivateSmartCardBinding itemDeactivateSmartCard,
      @NonNull ItemNewSmartCardBinding itemNewSmartCard) {
    this.rootView = rootView;
    this.itemActivateSmartCard = itemActivateSmartCard;
    this.itemDeactivateSmartCard = itemDeactivateSmartCard;
    this.itemNewSmartCard = itemNewSmartCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root itself; attaching is done separately
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_smart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each include is looked up, checked and bound before the next id is tried; a null breaks out
    // with id still set to that include.
    missingId: {
      id = R.id.item_activate_smart_card;
      View itemActivateSmartCard = ViewBindings.findChildViewById(rootView, id);
      if (itemActivateSmartCard == null) {
        break missingId;
      }
      // The found view, not rootView, is passed to the nested bind, so the nested binding is built
      // over that include's view rather than the whole fragment layout.
      ItemActivateSmartCardBinding binding_itemActivateSmartCard = ItemActivateSmartCardBinding.bind(itemActivateSmartCard);

      id = R.id.item_deactivate_smart_card;
      View itemDeactivateSmartCard = ViewBindings.findChildViewById(rootView, id);
      if (itemDeactivateSmartCard == null) {
        break missingId;
      }
      ItemDeactivateSmartCardBinding binding_itemDeactivateSmartCard = ItemDeactivateSmartCardBinding.bind(itemDeactivateSmartCard);

      id = R.id.item_new_smart_card;
      View itemNewSmartCard = ViewBindings.findChildViewById(rootView, id);
      if (itemNewSmartCard == null) {
        break missingId;
      }
      ItemNewSmartCardBinding binding_itemNewSmartCard = ItemNewSmartCardBinding.bind(itemNewSmartCard);

      // The cast requires a ScrollView root and throws ClassCastException for any other type.
      return new FragmentSmartCardBinding((ScrollView) rootView, binding_itemActivateSmartCard,
          binding_itemDeactivateSmartCard, binding_itemNewSmartCard);
    }
    // Example: if item_deactivate_smart_card is absent, the first include has already been bound,
    // id holds R.id.item_deactivate_smart_card, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
