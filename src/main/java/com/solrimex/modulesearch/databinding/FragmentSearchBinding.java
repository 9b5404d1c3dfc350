/*
 * Binds the fragment_search layout to typed fields: a search bar, a reset button, two text views,
 * a count row, two frame containers and an embedded toggle layout. inflate creates the view tree
 * and hands its root to bind. bind looks up each child in a fixed order and stops at the first one
 * missing. The toggle child is wrapped in its own ToggleLayoutBinding rather than stored as a
 * plain view, so its inner views are reached one level down through toggleView.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;
import com.solrimex.uisearchbarview.SearchBarView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final FrameLayout resultFragmentContainer;

  @NonNull
  public final FrameLayout resultFragmentContainerParent;

  /**
   * Holds a nested binding, not a view. The toggle's own children are found by ToggleLayoutBinding
   * when this object is built.
   */
  @NonNull
  public final ToggleLayoutBinding toggleView;

  @NonNull
  public final TextView txtFilteredResultsCount;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final LinearLayout viewFilteredResultCount;

  @NonNull
  public final SearchBarView viewSearchBar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetFilter, @NonNull FrameLayout resultFragmentContainer,
      @NonNull FrameLayout resultFragmentContainerParent, @NonNull ToggleLayoutBinding toggleView,
      @NonNull TextView txtFilteredResultsCount, @NonNull TextView txtTerms,
      @NonNull LinearLayout viewFilteredResultCount, @NonNull SearchBarView viewSearchBar) {
    this.rootView = rootView;
    this.btnResetFilter = btnResetFilter;
    this.resultFragmentContainer = resultFragmentContainer;
    this.resultFragmentContainerParent = resultFragmentContainerParent;
    this.toggleView = toggleView;
    this.txtFilteredResultsCount = txtFilteredResultsCount;
    this.txtTerms = txtTerms;
    this.viewFilteredResultCount = viewFilteredResultCount;
    this.viewSearchBar = viewSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards lets a non-null parent
    // provide layout parameters without attaching the root twice. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in declaration order, and each overwrites id first, so the reported id is
      // always the earliest one that is absent.
      id = R.id.btn_reset_filter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.result_fragment_container;
      FrameLayout resultFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentContainer == null) {
        break missingId;
      }

      id = R.id.result_fragment_container_parent;
      FrameLayout resultFragmentContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (resultFragmentContainerParent == null) {
        break missingId;
      }

      id = R.id.toggleView;
      // Found as a plain View because what is stored is not this view but the binding built from
      // it on the next line.
      View toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }
      // ToggleLayoutBinding.bind runs its own checks on this subtree, so a view missing inside the
      // toggle is reported from there, not through this method's missingId path.
      ToggleLayoutBinding binding_toggleView = ToggleLayoutBinding.bind(toggleView);

      id = R.id.txt_filtered_results_count;
      TextView txtFilteredResultsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilteredResultsCount == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.view_filtered_result_count;
      LinearLayout viewFilteredResultCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFilteredResultCount == null) {
        break missingId;
      }

      id = R.id.view_search_bar;
      SearchBarView viewSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Binding any other root
      // throws ClassCastException here, after all eight lookups have already succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, btnResetFilter,
          resultFragmentContainer, resultFragmentContainerParent, binding_toggleView,
          txtFilteredResultsCount, txtTerms, viewFilteredResultCount, viewSearchBar);
    }
    // Reached only through a break. For example, with every view present except view_search_bar,
    // the message ends in id/view_search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
