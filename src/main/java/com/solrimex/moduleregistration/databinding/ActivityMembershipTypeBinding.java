/*
 * Wraps the activity_membership_type layout so its ConstraintLayout root and ten required child
 * views can be reached as typed fields. A caller either inflates the layout through one of the
 * inflate methods or hands an already-inflated view to bind, and both paths end in bind. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find. The
 * private constructor is reached only from bind, so every instance holds a non-null reference in
 * each field.
 */
package com.solrimex.moduleregistration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleregistration.R;
import com.skyfishjy.library.RippleBackground;

public final class ActivityMembershipTypeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as a ConstraintLayout, so callers get the root
   * without a cast; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout lytRootContainer;

  @NonNull
  public final RelativeLayout lytTitleContainer;

  @NonNull
  public final RecyclerView membershipList;

  @NonNull
  public final RippleBackground ripple;

  @NonNull
  public final RelativeLayout rippleContainer;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private ActivityMembershipTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull LinearLayout lytRootContainer,
      @NonNull RelativeLayout lytTitleContainer, @NonNull RecyclerView membershipList,
      @NonNull RippleBackground ripple, @NonNull RelativeLayout rippleContainer,
      @NonNull TextView txtFooter, @NonNull TextView txtPrompt, @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.lytRootContainer = lytRootContainer;
    this.lytTitleContainer = lytTitleContainer;
    this.membershipList = membershipList;
    this.ripple = ripple;
    this.rippleContainer = rippleContainer;
    this.txtFooter = txtFooter;
    this.txtPrompt = txtPrompt;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied; use the three-argument form when the view goes into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because the inflater would then return parent
    // instead of the inflated view, and bind needs the inflated root; parent is still passed so
    // the root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_membership_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it still holds that view's id when the lookup
      // returns null. For example, if btn_close is found but lyt_root_container is not, the break
      // leaves id equal to R.id.lyt_root_container, and the later views are never looked up.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.lyt_root_container;
      LinearLayout lytRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytRootContainer == null) {
        break missingId;
      }

      id = R.id.lyt_title_container;
      RelativeLayout lytTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytTitleContainer == null) {
        break missingId;
      }

      id = R.id.membership_list;
      RecyclerView membershipList = ViewBindings.findChildViewById(rootView, id);
      if (membershipList == null) {
        break missingId;
      }

      id = R.id.ripple;
      RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.ripple_container;
      RelativeLayout rippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainer == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMembershipTypeBinding((ConstraintLayout) rootView, btnClose,
          lytRootContainer, lytTitleContainer, membershipList, ripple, rippleContainer, txtFooter,
          txtPrompt, txtSubtitle, txtTitle);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
