/*
 * Binds the layout_manage_damage_cover section: a lock switch with its label and a Group around
 * them, heading and description texts, and an account-owner list under a header wrapped in
 * ItemMemberHeaderBinding. Either inflate overload leads to bind, which looks up seven ids in
 * order, nests the header binding and throws on the first missing id. It is also bound by
 * LayoutInitDamageCoverBinding for that layout's viewManageDamageCover child, and its fields are
 * then reached through the parent binding.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleinsurance.R;

/**
 * A view binding to the layout_manage_damage_cover layout file.
 */
public final class LayoutManageDamageCoverBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group with no content of its own; changing its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group groupLockUnlockSwitch;

  @NonNull
  public final RecyclerView rvAccountOwnerList;

  /**
   * Typed as the framework android.widget.Switch; the layout's view with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swLockDamageCover;

  @NonNull
  public final TextView tvLockSwitchText;

  @NonNull
  public final TextView tvManageDamageCover;

  @NonNull
  public final TextView tvManageDamageCoverDesc;

  @NonNull
  public final ItemMemberHeaderBinding viewAccountOwnerHeader;

  private LayoutManageDamageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLockUnlockSwitch, @NonNull RecyclerView rvAccountOwnerList,
      @NonNull Switch swLockDamageCover, @NonNull TextView tvLockSwitchText,
      @NonNull TextView tvManageDamageCover, @NonNull TextView tvManageDamageCoverDesc,
      @NonNull ItemMemberHeaderBinding viewAccountOwnerHeader) {
    this.rootView = rootView;
    this.groupLockUnlockSwitch = groupLockUnlockSwitch;
    this.rvAccountOwnerList = rvAccountOwnerList;
    this.swLockDamageCover = swLockDamageCover;
    this.tvLockSwitchText = tvLockSwitchText;
    this.tvManageDamageCover = tvManageDamageCover;
    this.tvManageDamageCoverDesc = tvManageDamageCoverDesc;
    this.viewAccountOwnerHeader = viewAccountOwnerHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManageDamageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManageDamageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters; attachment is left to the addView
    // below.
    View root = inflater.inflate(R.layout.layout_manage_damage_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManageDamageCoverBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if swLockDamageCover is absent, the block exits after the third lookup, and the
    // remaining four ids are never searched.
    missingId: {
      id = R.id.groupLockUnlockSwitch;
      Group groupLockUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupLockUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.rvAccountOwnerList;
      RecyclerView rvAccountOwnerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountOwnerList == null) {
        break missingId;
      }

      id = R.id.swLockDamageCover;
      Switch swLockDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (swLockDamageCover == null) {
        break missingId;
      }

      id = R.id.tvLockSwitchText;
      TextView tvLockSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockSwitchText == null) {
        break missingId;
      }

      id = R.id.tvManageDamageCover;
      TextView tvManageDamageCover = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDamageCover == null) {
        break missingId;
      }

      id = R.id.tvManageDamageCoverDesc;
      TextView tvManageDamageCoverDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDamageCoverDesc == null) {
        break missingId;
      }

      id = R.id.viewAccountOwnerHeader;
      View viewAccountOwnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountOwnerHeader == null) {
        break missingId;
      }
      // The header must be a LinearLayout, since ItemMemberHeaderBinding.bind casts it; the
      // resulting binding is kept in place of the raw view.
      ItemMemberHeaderBinding binding_viewAccountOwnerHeader = ItemMemberHeaderBinding.bind(viewAccountOwnerHeader);

      // Reached only after all seven lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new LayoutManageDamageCoverBinding((ConstraintLayout) rootView, groupLockUnlockSwitch,
          rvAccountOwnerList, swLockDamageCover, tvLockSwitchText, tvManageDamageCover,
          tvManageDamageCoverDesc, binding_viewAccountOwnerHeader);
    }
    // getResourceName resolves the failing id to its resource name, so the exception message shows
    // a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
