/*
 * Holds typed references to the views of the item_account_list layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which looks up each required child by ID and
 * builds an instance only when every lookup succeeds. All fields are final, so a binding stays
 * tied to the single view tree it was built from.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView under a second name: bind casts the root itself instead of
   * searching below it for a child.
   */
  @NonNull
  public final LinearLayout clAccountListItem;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivRemoveAccount;

  @NonNull
  public final TextView textAccountTitle;

  @NonNull
  public final TextView textMemberPlanName;

  private ItemAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clAccountListItem, @NonNull ImageView imageView2,
      @NonNull ImageView ivRemoveAccount, @NonNull TextView textAccountTitle,
      @NonNull TextView textMemberPlanName) {
    this.rootView = rootView;
    this.clAccountListItem = clAccountListItem;
    this.imageView2 = imageView2;
    this.ivRemoveAccount = ivRemoveAccount;
    this.textAccountTitle = textAccountTitle;
    this.textMemberPlanName = textMemberPlanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that parent only supplies layout params, and the root is
   * then added by hand when attachToParent is true; in that case parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a null result breaks out with id still
    // naming the missing view; a tree without textAccountTitle, for example, fails with that
    // view's resource name in the message.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout clAccountListItem = (LinearLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivRemoveAccount;
      ImageView ivRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAccount == null) {
        break missingId;
      }

      id = R.id.textAccountTitle;
      TextView textAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAccountTitle == null) {
        break missingId;
      }

      id = R.id.textMemberPlanName;
      TextView textMemberPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textMemberPlanName == null) {
        break missingId;
      }

      return new ItemAccountListBinding((LinearLayout) rootView, clAccountListItem, imageView2,
          ivRemoveAccount, textAccountTitle, textMemberPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
