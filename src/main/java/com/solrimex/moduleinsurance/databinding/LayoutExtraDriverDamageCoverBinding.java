/*
 * Binds the layout_extra_driver_damage_cover layout: a RecyclerView for extra drivers, a text
 * view, and a header section that is itself wrapped in an ItemMemberHeaderBinding. bind resolves
 * the three ids in order, nests the header binding, and throws naming the first id it could not
 * find. It is reached from either inflate overload and is also called by
 * LayoutInitDamageCoverBinding on its viewManageExtraDriverDamageCover child.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the layout_extra_driver_damage_cover layout file.
 */
public final class LayoutExtraDriverDamageCoverBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExtraDriverList;

  @NonNull
  public final TextView tvManageDamageCoverExtraDriver;

  @NonNull
  public final ItemMemberHeaderBinding viewExtraDriverHeader;

  private LayoutExtraDriverDamageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExtraDriverList, @NonNull TextView tvManageDamageCoverExtraDriver,
      @NonNull ItemMemberHeaderBinding viewExtraDriverHeader) {
    this.rootView = rootView;
    this.rvExtraDriverList = rvExtraDriverList;
    this.tvManageDamageCoverExtraDriver = tvManageDamageCoverExtraDriver;
    this.viewExtraDriverHeader = viewExtraDriverHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraDriverDamageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraDriverDamageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only provides layout parameters, and addView below attaches it
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_extra_driver_damage_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraDriverDamageCoverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rvExtraDriverList;
      RecyclerView rvExtraDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvExtraDriverList == null) {
        break missingId;
      }

      id = R.id.tvManageDamageCoverExtraDriver;
      TextView tvManageDamageCoverExtraDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDamageCoverExtraDriver == null) {
        break missingId;
      }

      id = R.id.viewExtraDriverHeader;
      View viewExtraDriverHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraDriverHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then handed to ItemMemberHeaderBinding.bind, which
      // needs a LinearLayout; a wrong type there surfaces as ClassCastException, not as this
      // method's missing-id error.
      ItemMemberHeaderBinding binding_viewExtraDriverHeader = ItemMemberHeaderBinding.bind(viewExtraDriverHeader);

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutExtraDriverDamageCoverBinding((ConstraintLayout) rootView, rvExtraDriverList,
          tvManageDamageCoverExtraDriver, binding_viewExtraDriverHeader);
    }
    // Example: a root lacking tvManageDamageCoverExtraDriver leaves id at that value, so the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
