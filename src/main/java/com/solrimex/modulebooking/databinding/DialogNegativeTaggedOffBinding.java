/*
 * Binds the dialog_negative_tagged_off layout to typed fields: a ConstraintLayout root, a close
 * icon, a description and a title, with no buttons. inflate builds the view tree from the layout
 * and passes it to bind, which also accepts an already inflated tree. bind resolves the three ids
 * in order and constructs the object only when each is found, otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class DialogNegativeTaggedOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind supplies arguments it has already checked for null.
   */
  private DialogNegativeTaggedOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNegativeTaggedOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached tree with no parent for layout param resolution.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNegativeTaggedOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_negative_tagged_off, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNegativeTaggedOffBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The title is tvTitle in this layout, not dialog_title as in the other dialogs here, so the
      // id looked up differs.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogNegativeTaggedOffBinding((ConstraintLayout) rootView, ivClose, tvDesc,
          tvTitle);
    }
    // Example: if only tvTitle is absent, ivClose and tvDesc resolve first, id is left at
    // R.id.tvTitle, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
