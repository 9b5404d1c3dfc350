/*
 * Binds the fragment_drawer_account layout: a ConstraintLayout root with a divider, a profile
 * image and name, a progress bar, a RecyclerView for the account list, and a text view named
 * txvGoFrequent. Callers use inflate or bind; bind resolves the six ids in field order and either
 * returns a binding holding them all or throws naming the first absent id. The binding sets no
 * adapter on the list and no text or visibility on the other views.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class FragmentDrawerAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the divider node may be any view class and can never fail the implicit
   * cast in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAccountList;

  /**
   * txvGoFrequent and txvProfileName share the TextView type, so the compiler would accept them
   * swapped in the constructor; bind passes them in field order.
   */
  @NonNull
  public final TextView txvGoFrequent;

  @NonNull
  public final TextView txvProfileName;

  private FragmentDrawerAccountBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivProfileImage, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAccountList, @NonNull TextView txvGoFrequent,
      @NonNull TextView txvProfileName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivProfileImage = ivProfileImage;
    this.progressBar = progressBar;
    this.rvAccountList = rvAccountList;
    this.txvGoFrequent = txvGoFrequent;
    this.txvProfileName = txvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAccountList;
      // A found view that is not a RecyclerView throws ClassCastException here rather than the
      // missing-view exception.
      RecyclerView rvAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountList == null) {
        break missingId;
      }

      id = R.id.txvGoFrequent;
      TextView txvGoFrequent = ViewBindings.findChildViewById(rootView, id);
      if (txvGoFrequent == null) {
        break missingId;
      }

      id = R.id.txvProfileName;
      TextView txvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txvProfileName == null) {
        break missingId;
      }

      return new FragmentDrawerAccountBinding((ConstraintLayout) rootView, divider, ivProfileImage,
          progressBar, rvAccountList, txvGoFrequent, txvProfileName);
    }
    // Example: with progressBar absent, divider and ivProfileImage are found, the third check
    // breaks out, id still holds R.id.progressBar, and the message ends in :id/progressBar while
    // the remaining three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
