/*
 * Binds the fragment_contact layout, rooted in a ConstraintLayout, to typed fields: four included
 * sections become nested binding objects and the rest stay plain views. inflate creates the tree
 * and hands it to bind. bind walks the IDs in a fixed order and binds each included section as
 * soon as its view is found. It then either returns a fully populated instance or throws naming
 * the first missing ID. The progress section's binding type comes from the base module, while
 * every ID is resolved through this module's R class.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;
import com.solrimex.modulebase.databinding.LayoutProgressBinding;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutPrimaryAddressBinding addressLayout;

  @NonNull
  public final LayoutPrimaryEmailBinding emailLayout;

  @NonNull
  public final LinearLayout llContactView;

  @NonNull
  public final LayoutPrimaryMobileBinding mobileLayout;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final TextView txtAccountDeletionInProgress;

  @NonNull
  public final TextView txtCancelMembership;

  @NonNull
  public final TextView txtDeleteAccount;

  @NonNull
  public final TextView txtManagePlan;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPrimaryAddressBinding addressLayout,
      @NonNull LayoutPrimaryEmailBinding emailLayout, @NonNull LinearLayout llContactView,
      @NonNull LayoutPrimaryMobileBinding mobileLayout,
      @NonNull LayoutProgressBinding progressLayout,
      @NonNull TextView txtAccountDeletionInProgress, @NonNull TextView txtCancelMembership,
      @NonNull TextView txtDeleteAccount, @NonNull TextView txtManagePlan) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.emailLayout = emailLayout;
    this.llContactView = llContactView;
    this.mobileLayout = mobileLayout;
    this.progressLayout = progressLayout;
    this.txtAccountDeletionInProgress = txtAccountDeletionInProgress;
    this.txtCancelMembership = txtCancelMembership;
    this.txtDeleteAccount = txtDeleteAccount;
    this.txtManagePlan = txtManagePlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false: the parent only shapes layout parameters. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up ID as missing.
    int id;
    // The label marks the success path: reaching the end of the block means a lookup failed, and
    // id still holds the ID that failed.
    missingId: {
      id = R.id.addressLayout;
      View addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }
      // The address section is bound here, before emailLayout is searched, so any exception from
      // LayoutPrimaryAddressBinding.bind stops the whole bind before later IDs are checked.
      LayoutPrimaryAddressBinding binding_addressLayout = LayoutPrimaryAddressBinding.bind(addressLayout);

      id = R.id.emailLayout;
      View emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      LayoutPrimaryEmailBinding binding_emailLayout = LayoutPrimaryEmailBinding.bind(emailLayout);

      id = R.id.llContactView;
      LinearLayout llContactView = ViewBindings.findChildViewById(rootView, id);
      if (llContactView == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      View mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }
      LayoutPrimaryMobileBinding binding_mobileLayout = LayoutPrimaryMobileBinding.bind(mobileLayout);

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // LayoutProgressBinding is the base module's binding class, but it receives a view found
      // through this module's R.id.progressLayout.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      id = R.id.txtAccountDeletionInProgress;
      TextView txtAccountDeletionInProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountDeletionInProgress == null) {
        break missingId;
      }

      id = R.id.txtCancelMembership;
      TextView txtCancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelMembership == null) {
        break missingId;
      }

      id = R.id.txtDeleteAccount;
      TextView txtDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txtManagePlan;
      TextView txtManagePlan = ViewBindings.findChildViewById(rootView, id);
      if (txtManagePlan == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout. The cast runs only after all nine lookups
      // succeed.
      return new FragmentContactBinding((ConstraintLayout) rootView, binding_addressLayout,
          binding_emailLayout, llContactView, binding_mobileLayout, binding_progressLayout,
          txtAccountDeletionInProgress, txtCancelMembership, txtDeleteAccount, txtManagePlan);
    }
    // Example: if txtDeleteAccount is absent, id was last set to R.id.txtDeleteAccount, so the
    // message ends in id/txtDeleteAccount even if txtManagePlan is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
