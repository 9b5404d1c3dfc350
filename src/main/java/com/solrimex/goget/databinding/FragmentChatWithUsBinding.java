/*
 * Binds the fragment_chat_with_us layout, exposing its chatWithUs floating action button from the
 * Material Components library inside a ConstraintLayout root. The inflate overloads build the
 * views and defer to bind, which resolves the button or throws when the layout lacks it.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChatWithUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton chatWithUs;

  private FragmentChatWithUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton chatWithUs) {
    this.rootView = rootView;
    this.chatWithUs = chatWithUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout params; attachment happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_with_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatWithUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatWithUs;
      // Returns null when no descendant of the root carries this id, which sends control to the
      // throw after the block.
      FloatingActionButton chatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (chatWithUs == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentChatWithUsBinding((ConstraintLayout) rootView, chatWithUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
