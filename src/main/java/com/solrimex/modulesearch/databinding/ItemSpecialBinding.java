/*
 * Wraps the item_special layout, a LinearLayout root with one Button and two TextViews, in typed
 * fields so callers skip repeated view lookups. inflate builds the tree and hands its root to
 * bind, while bind alone serves a root inflated elsewhere. Because bind resolves every child
 * before constructing, an instance never exists with a view missing.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button specialButton;

  @NonNull
  public final TextView specialDetail;

  @NonNull
  public final TextView specialTitle;

  private ItemSpecialBinding(@NonNull LinearLayout rootView, @NonNull Button specialButton,
                             @NonNull TextView specialDetail, @NonNull TextView specialTitle) {
    this.rootView = rootView;
    this.specialButton = specialButton;
    this.specialDetail = specialDetail;
    this.specialTitle = specialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching, so bind gets
    // the item root itself rather than parent.
    View root = inflater.inflate(R.layout.item_special, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first child that is not found breaks out with id still holding its resource id, which
    // skips the return below.
    missingId: {
      id = R.id.special_button;
      Button specialButton = ViewBindings.findChildViewById(rootView, id);
      if (specialButton == null) {
        break missingId;
      }

      id = R.id.special_detail;
      TextView specialDetail = ViewBindings.findChildViewById(rootView, id);
      if (specialDetail == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      return new ItemSpecialBinding((LinearLayout) rootView, specialButton, specialDetail,
          specialTitle);
    }
    // For example, with special_detail absent the message ends in that id's resource name, in the
    // package:id/special_detail form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
