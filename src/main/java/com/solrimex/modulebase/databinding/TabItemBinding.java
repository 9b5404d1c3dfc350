/*
 * Wraps the tab_item layout, whose root view is itself an AppCompatTextView. The binding therefore
 * exposes that one view both through getRoot and as tabTextview. inflate creates the layout
 * detached, attaches it only on request, and passes the root to bind, which does no child lookup.
 */
package com.solrimex.modulebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solrimex.modulebase.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tabTextview;

  private TabItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tabTextview) {
    this.rootView = rootView;
    this.tabTextview = tabTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, a null rootView is caught here and reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and tabTextview are the same object. The cast throws ClassCastException if the passed
    // view is not an AppCompatTextView.
    AppCompatTextView tabTextview = (AppCompatTextView) rootView;

    return new TabItemBinding((AppCompatTextView) rootView, tabTextview);
  }
}
