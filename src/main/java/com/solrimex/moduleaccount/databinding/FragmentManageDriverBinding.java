/*
 * Binds the fragment_manage_driver layout to typed fields. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id, wraps the included
 * layout_account_owner view in an ItemDriverBinding and hands everything to the private
 * constructor. The root must be a ScrollView and all twenty-two looked-up ids must be present
 * under it, or bind throws before any object is built. Every field is final, so each one refers to
 * the same view for the object's whole lifetime.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentManageDriverBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * view it receives to ScrollView before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox chbDriver;

  @NonNull
  public final AppCompatCheckBox chbTrip;

  @NonNull
  public final ConstraintLayout driverShareView;

  @NonNull
  public final AppCompatEditText edtEmailInvitation;

  @NonNull
  public final AppCompatImageView imvShareSignupInfo;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Holds a nested binding rather than a View: the included layout's root is found by id and then
   * bound with ItemDriverBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ItemDriverBinding layoutAccountOwner;

  @NonNull
  public final LinearLayout llAddDriverView;

  @NonNull
  public final NestedScrollView llDriverList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleManageDriver;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView txtPlanDesc;

  @NonNull
  public final TextView txvAccountPreferenceLabel;

  @NonNull
  public final AppCompatButton txvAddDriver;

  @NonNull
  public final AppCompatTextView txvApplicationFee;

  @NonNull
  public final AppCompatTextView txvEmailInvitation;

  @NonNull
  public final AppCompatTextView txvInvitationLeft;

  @NonNull
  public final AppCompatTextView txvInvitationLeftInfo;

  @NonNull
  public final AppCompatTextView txvOR;

  @NonNull
  public final AppCompatTextView txvShareSignupLabel;

  @NonNull
  public final AppCompatTextView txvSignupLink;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores references and does no lookup or validation of its own.
   */
  private FragmentManageDriverBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox chbDriver, @NonNull AppCompatCheckBox chbTrip,
      @NonNull ConstraintLayout driverShareView, @NonNull AppCompatEditText edtEmailInvitation,
      @NonNull AppCompatImageView imvShareSignupInfo, @NonNull AppCompatImageView ivShare,
      @NonNull ItemDriverBinding layoutAccountOwner, @NonNull LinearLayout llAddDriverView,
      @NonNull NestedScrollView llDriverList, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleManageDriver, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView txtPlanDesc, @NonNull TextView txvAccountPreferenceLabel,
      @NonNull AppCompatButton txvAddDriver, @NonNull AppCompatTextView txvApplicationFee,
      @NonNull AppCompatTextView txvEmailInvitation, @NonNull AppCompatTextView txvInvitationLeft,
      @NonNull AppCompatTextView txvInvitationLeftInfo, @NonNull AppCompatTextView txvOR,
      @NonNull AppCompatTextView txvShareSignupLabel, @NonNull AppCompatTextView txvSignupLink) {
    this.rootView = rootView;
    this.chbDriver = chbDriver;
    this.chbTrip = chbTrip;
    this.driverShareView = driverShareView;
    this.edtEmailInvitation = edtEmailInvitation;
    this.imvShareSignupInfo = imvShareSignupInfo;
    this.ivShare = ivShare;
    this.layoutAccountOwner = layoutAccountOwner;
    this.llAddDriverView = llAddDriverView;
    this.llDriverList = llDriverList;
    this.recyclerView = recyclerView;
    this.titleManageDriver = titleManageDriver;
    this.tvSend = tvSend;
    this.txtPlanDesc = txtPlanDesc;
    this.txvAccountPreferenceLabel = txvAccountPreferenceLabel;
    this.txvAddDriver = txvAddDriver;
    this.txvApplicationFee = txvApplicationFee;
    this.txvEmailInvitation = txvEmailInvitation;
    this.txvInvitationLeft = txvInvitationLeft;
    this.txvInvitationLeftInfo = txvInvitationLeftInfo;
    this.txvOR = txvOR;
    this.txvShareSignupLabel = txvShareSignupLabel;
    this.txvSignupLink = txvSignupLink;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, which is the view a fragment hands back
    // as its content.
    return rootView;
  }

  @NonNull
  public static FragmentManageDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no container from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater uses parent only to build the
    // root's layout parameters and returns the layout root itself, which is what bind expects;
    // passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_manage_driver, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly;
      // the view is added before bind runs, so a failing bind still leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below; the successful path leaves through the return inside the block.
    missingId: {
      id = R.id.chbDriver;
      // findChildViewById searches the views below rootView for this id; null means no descendant
      // carries it, which triggers the break.
      AppCompatCheckBox chbDriver = ViewBindings.findChildViewById(rootView, id);
      if (chbDriver == null) {
        break missingId;
      }

      id = R.id.chbTrip;
      AppCompatCheckBox chbTrip = ViewBindings.findChildViewById(rootView, id);
      if (chbTrip == null) {
        break missingId;
      }

      id = R.id.driverShareView;
      ConstraintLayout driverShareView = ViewBindings.findChildViewById(rootView, id);
      if (driverShareView == null) {
        break missingId;
      }

      id = R.id.edtEmailInvitation;
      AppCompatEditText edtEmailInvitation = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailInvitation == null) {
        break missingId;
      }

      id = R.id.imvShareSignupInfo;
      AppCompatImageView imvShareSignupInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvShareSignupInfo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Example: if chbDriver through ivShare are all found but layout_account_owner is not, id
      // equals R.id.layout_account_owner at the break, and the exception names that id rather than
      // any later one.
      id = R.id.layout_account_owner;
      View layoutAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountOwner == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup and before the next id is checked, so
      // it exists even if a later lookup fails and the whole call throws.
      ItemDriverBinding binding_layoutAccountOwner = ItemDriverBinding.bind(layoutAccountOwner);

      id = R.id.llAddDriverView;
      LinearLayout llAddDriverView = ViewBindings.findChildViewById(rootView, id);
      if (llAddDriverView == null) {
        break missingId;
      }

      id = R.id.llDriverList;
      NestedScrollView llDriverList = ViewBindings.findChildViewById(rootView, id);
      if (llDriverList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_manage_driver;
      TextView titleManageDriver = ViewBindings.findChildViewById(rootView, id);
      if (titleManageDriver == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.txtPlanDesc;
      AppCompatTextView txtPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDesc == null) {
        break missingId;
      }

      id = R.id.txvAccountPreferenceLabel;
      TextView txvAccountPreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvAccountPreferenceLabel == null) {
        break missingId;
      }

      id = R.id.txvAddDriver;
      AppCompatButton txvAddDriver = ViewBindings.findChildViewById(rootView, id);
      if (txvAddDriver == null) {
        break missingId;
      }

      id = R.id.txvApplicationFee;
      AppCompatTextView txvApplicationFee = ViewBindings.findChildViewById(rootView, id);
      if (txvApplicationFee == null) {
        break missingId;
      }

      id = R.id.txvEmailInvitation;
      AppCompatTextView txvEmailInvitation = ViewBindings.findChildViewById(rootView, id);
      if (txvEmailInvitation == null) {
        break missingId;
      }

      id = R.id.txvInvitationLeft;
      AppCompatTextView txvInvitationLeft = ViewBindings.findChildViewById(rootView, id);
      if (txvInvitationLeft == null) {
        break missingId;
      }

      id = R.id.txvInvitationLeftInfo;
      AppCompatTextView txvInvitationLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (txvInvitationLeftInfo == null) {
        break missingId;
      }

      id = R.id.txvOR;
      AppCompatTextView txvOR = ViewBindings.findChildViewById(rootView, id);
      if (txvOR == null) {
        break missingId;
      }

      id = R.id.txvShareSignupLabel;
      AppCompatTextView txvShareSignupLabel = ViewBindings.findChildViewById(rootView, id);
      if (txvShareSignupLabel == null) {
        break missingId;
      }

      id = R.id.txvSignupLink;
      AppCompatTextView txvSignupLink = ViewBindings.findChildViewById(rootView, id);
      if (txvSignupLink == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentManageDriverBinding((ScrollView) rootView, chbDriver, chbTrip,
          driverShareView, edtEmailInvitation, imvShareSignupInfo, ivShare, binding_layoutAccountOwner,
          llAddDriverView, llDriverList, recyclerView, titleManageDriver, tvSend, txtPlanDesc,
          txvAccountPreferenceLabel, txvAddDriver, txvApplicationFee, txvEmailInvitation,
          txvInvitationLeft, txvInvitationLeftInfo, txvOR, txvShareSignupLabel, txvSignupLink);
    }
    // Reached only through a break, when id still holds the id whose lookup failed;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
