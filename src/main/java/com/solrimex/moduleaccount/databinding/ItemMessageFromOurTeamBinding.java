/*
 * Holds typed references to the two text views of the item_message_from_our_team layout under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind,
 * which also accepts a view tree that was inflated elsewhere. bind finds both views by ID and
 * builds the binding, or throws with the name of the first ID it cannot find.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemMessageFromOurTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txvNoteCreatedAt;

  /**
   * Both fields are AppCompatTextView, so the layout must declare that class or a subclass for the
   * lookups in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView txvNoteMessage;

  private ItemMessageFromOurTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txvNoteCreatedAt, @NonNull AppCompatTextView txvNoteMessage) {
    this.rootView = rootView;
    this.txvNoteCreatedAt = txvNoteCreatedAt;
    this.txvNoteMessage = txvNoteMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFromOurTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no container layout params and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true, and parent must then be
   * non-null.
   */
  @NonNull
  public static ItemMessageFromOurTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_from_our_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFromOurTeamBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID is written to id, so if txvNoteMessage is absent the break leaves
    // id naming it and the message reports that view.
    missingId: {
      id = R.id.txvNoteCreatedAt;
      AppCompatTextView txvNoteCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txvNoteCreatedAt == null) {
        break missingId;
      }

      id = R.id.txvNoteMessage;
      AppCompatTextView txvNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (txvNoteMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemMessageFromOurTeamBinding((ConstraintLayout) rootView, txvNoteCreatedAt,
          txvNoteMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
