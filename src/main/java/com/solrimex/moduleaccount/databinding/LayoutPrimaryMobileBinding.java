/*
 * Binds the layout_primary_mobile layout: a LinearLayout root with three TextViews, an EditText
 * and a nested LinearLayout, each exposed as a final public field. inflate builds the tree and
 * hands it to bind, which resolves the five children by ID in order. bind constructs the binding
 * only when all five are present. A missing child surfaces as a NullPointerException naming its
 * ID, never as a null field later.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class LayoutPrimaryMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelEditPrimaryMobile;

  @NonNull
  public final EditText editPrimaryMobile;

  /**
   * groupEditPrimaryMobile is a LinearLayout found under the root; it is not the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout groupEditPrimaryMobile;

  @NonNull
  public final TextView primaryMobile;

  @NonNull
  public final TextView updateEditPrimaryMobile;

  private LayoutPrimaryMobileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelEditPrimaryMobile, @NonNull EditText editPrimaryMobile,
      @NonNull LinearLayout groupEditPrimaryMobile, @NonNull TextView primaryMobile,
      @NonNull TextView updateEditPrimaryMobile) {
    this.rootView = rootView;
    this.cancelEditPrimaryMobile = cancelEditPrimaryMobile;
    this.editPrimaryMobile = editPrimaryMobile;
    this.groupEditPrimaryMobile = groupEditPrimaryMobile;
    this.primaryMobile = primaryMobile;
    this.updateEditPrimaryMobile = updateEditPrimaryMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrimaryMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrimaryMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attachment is done separately
    // below, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.layout_primary_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrimaryMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup. If, say, the first four children resolve and
    // update_edit_primary_mobile does not, id holds that ID when control leaves the block, and the
    // message names it.
    missingId: {
      id = R.id.cancel_edit_primary_mobile;
      TextView cancelEditPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (cancelEditPrimaryMobile == null) {
        break missingId;
      }

      id = R.id.edit_primary_mobile;
      EditText editPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (editPrimaryMobile == null) {
        break missingId;
      }

      id = R.id.group_edit_primary_mobile;
      LinearLayout groupEditPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupEditPrimaryMobile == null) {
        break missingId;
      }

      id = R.id.primary_mobile;
      TextView primaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (primaryMobile == null) {
        break missingId;
      }

      id = R.id.update_edit_primary_mobile;
      TextView updateEditPrimaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (updateEditPrimaryMobile == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new LayoutPrimaryMobileBinding((LinearLayout) rootView, cancelEditPrimaryMobile,
          editPrimaryMobile, groupEditPrimaryMobile, primaryMobile, updateEditPrimaryMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
