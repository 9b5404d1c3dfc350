/*
 * Exposes the views of the linked-accounts layout, rooted at a RelativeLayout, including two
 * nested bindings: one for the included account header and one for the included footer. inflate
 * builds the tree and bind resolves nine ids in a fixed order. Each included view is wrapped in
 * its own binding as soon as it is found, and the holder is constructed only after every lookup
 * succeeds. The first absent id causes an exception naming it, so no partial instance is returned.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ActivityMultiLinkAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding of the included header layout, built in bind from the view found under
   * R.id.account_header; views inside the header are reached through it.
   */
  @NonNull
  public final IncludeAccountHeaderBinding accountHeader;

  @NonNull
  public final Button btnAddAnotherAccount;

  @NonNull
  public final Button btnRemoveAccount;

  /**
   * Uses the same footer binding type and id as the login screen's footer, but it is resolved only
   * within this layout's tree.
   */
  @NonNull
  public final LayoutLoginFooterBinding footer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout llCurrentMember;

  @NonNull
  public final RecyclerView rvLinkedAccount;

  @NonNull
  public final TextView textCurrentMember;

  @NonNull
  public final TextView textCurrentMemberPlanName;

  /**
   * Private; only bind calls it, and only after all nine lookups have succeeded.
   */
  private ActivityMultiLinkAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeAccountHeaderBinding accountHeader, @NonNull Button btnAddAnotherAccount,
      @NonNull Button btnRemoveAccount, @NonNull LayoutLoginFooterBinding footer,
      @NonNull ImageView imageView2, @NonNull LinearLayout llCurrentMember,
      @NonNull RecyclerView rvLinkedAccount, @NonNull TextView textCurrentMember,
      @NonNull TextView textCurrentMemberPlanName) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.btnAddAnotherAccount = btnAddAnotherAccount;
    this.btnRemoveAccount = btnRemoveAccount;
    this.footer = footer;
    this.imageView2 = imageView2;
    this.llCurrentMember = llCurrentMember;
    this.rvLinkedAccount = rvLinkedAccount;
    this.textCurrentMember = textCurrentMember;
    this.textCurrentMemberPlanName = textCurrentMemberPlanName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets parent supply layout params while the inflater still returns the layout
    // root, which bind needs. Attachment is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLinkAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The header is checked first, so if it is absent the exception names account_header,
      // whatever else is missing. Its binding is built immediately after it is found, before
      // btnAddAnotherAccount is looked up.
      id = R.id.account_header;
      View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }
      IncludeAccountHeaderBinding binding_accountHeader = IncludeAccountHeaderBinding.bind(accountHeader);

      id = R.id.btnAddAnotherAccount;
      Button btnAddAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnotherAccount == null) {
        break missingId;
      }

      id = R.id.btnRemoveAccount;
      Button btnRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAccount == null) {
        break missingId;
      }

      id = R.id.footer;
      // The footer is fetched as a plain View because LayoutLoginFooterBinding.bind on the next
      // line resolves its contents.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      LayoutLoginFooterBinding binding_footer = LayoutLoginFooterBinding.bind(footer);

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llCurrentMember;
      LinearLayout llCurrentMember = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentMember == null) {
        break missingId;
      }

      id = R.id.rvLinkedAccount;
      RecyclerView rvLinkedAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedAccount == null) {
        break missingId;
      }

      id = R.id.textCurrentMember;
      TextView textCurrentMember = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMember == null) {
        break missingId;
      }

      id = R.id.textCurrentMemberPlanName;
      TextView textCurrentMemberPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentMemberPlanName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException after all views were found.
      return new ActivityMultiLinkAccountBinding((RelativeLayout) rootView, binding_accountHeader,
          btnAddAnotherAccount, btnRemoveAccount, binding_footer, imageView2, llCurrentMember,
          rvLinkedAccount, textCurrentMember, textCurrentMemberPlanName);
    }
    // id still holds the id whose lookup failed; a missing rvLinkedAccount gives a message ending
    // in id/rvLinkedAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
