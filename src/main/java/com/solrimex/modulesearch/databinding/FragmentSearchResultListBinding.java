/*
 * Binds fragment_search_result_list, whose root is itself the rootSearchLayout view, to fields for
 * that root, a RecyclerView and a SwipeRefreshLayout. inflate creates the tree and hands it to
 * bind. bind casts the root and then looks up the two children, throwing with the id of whichever
 * is missing.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.widget.ApiViewStateConstraintLayout;
import com.solrimex.modulesearch.R;

public final class FragmentSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ApiViewStateConstraintLayout rootView;

  /**
   * Refers to the very same object as rootView, because the layout gives its root element this id.
   * No child lookup is made for it.
   */
  @NonNull
  public final ApiViewStateConstraintLayout rootSearchLayout;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSearchResultListBinding(@NonNull ApiViewStateConstraintLayout rootView,
      @NonNull ApiViewStateConstraintLayout rootSearchLayout, @NonNull RecyclerView rvSearchList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rootSearchLayout = rootSearchLayout;
    this.rvSearchList = rvSearchList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ApiViewStateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it cannot be missing. A root of
      // another type throws ClassCastException before any child is searched.
      ApiViewStateConstraintLayout rootSearchLayout = (ApiViewStateConstraintLayout) rootView;

      // If rvSearchList is missing, the block is left with id still set to it, and swipeRefresh is
      // never looked up.
      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, filling both the private root field and the
      // public rootSearchLayout field with one object.
      return new FragmentSearchResultListBinding((ApiViewStateConstraintLayout) rootView,
          rootSearchLayout, rvSearchList, swipeRefresh);
    }
    // The message is built from the resource name of the last id tried, for instance ending in
    // id/swipeRefresh when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
