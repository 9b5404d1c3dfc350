/*
 * Binds the layout_linking_success_dialog layout, whose root is a ConstraintLayout, to typed
 * fields for one ImageView and two TextViews. Callers either inflate through one of the two
 * inflate overloads or pass an already inflated root to bind. In both cases bind resolves every
 * child before the private constructor runs, so the public fields are never null once an instance
 * exists. Any absent child makes bind throw a NullPointerException carrying the resource name of
 * that child's ID.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class LayoutLinkingSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtAccountLinking;

  private LayoutLinkingSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView6,
      @NonNull TextView txtAccountLinking) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView6 = textView6;
    this.txtAccountLinking = txtAccountLinking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. addView below attaches the
    // root only on request, and bind then runs on the root whether it is attached or not.
    View root = inflater.inflate(R.layout.layout_linking_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkingSuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txtAccountLinking;
      TextView txtAccountLinking = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLinking == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new LayoutLinkingSuccessDialogBinding((ConstraintLayout) rootView, imageView,
          textView6, txtAccountLinking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
