/*
 * Binds fragment_special, a LinearLayout with a header, a search row, a spinner, a
 * swipe-to-refresh list and an empty-state text, to typed fields. inflate creates the tree and
 * passes its root to bind. bind searches for all eight children in a fixed order and constructs
 * the binding only when none is missing.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class FragmentSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this field is declared as a TextView, and the lookup below returns it as
   * one.
   */
  @NonNull
  public final TextView emptyLayout;

  @NonNull
  public final TextView headerBody;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdt;

  /**
   * A child LinearLayout distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyLayout,
      @NonNull TextView headerBody, @NonNull TextView headerText,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdt,
      @NonNull LinearLayout searchLayout, @NonNull Spinner spinner,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerBody = headerBody;
    this.headerText = headerText;
    this.recyclerView = recyclerView;
    this.searchEdt = searchEdt;
    this.searchLayout = searchLayout;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView below handles attachment, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id so that a break on any of the eight null checks leaves the
      // failing id for the message.
      id = R.id.empty_layout;
      TextView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.header_body;
      TextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The same id name as in fragment_promotions. The lookup resolves it only within this root,
      // so the two layouts do not clash at runtime.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_edt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Checked last, so if both spinner and swipe_refresh are missing, only spinner is named in
      // the exception.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout. Any other type throws ClassCastException
      // at this cast.
      return new FragmentSpecialBinding((LinearLayout) rootView, emptyLayout, headerBody,
          headerText, recyclerView, searchEdt, searchLayout, spinner, swipeRefresh);
    }
    // Example: when search_edt is absent, the first four lookups succeed, and the fifth break
    // leaves id as R.id.search_edt. That id is then named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
