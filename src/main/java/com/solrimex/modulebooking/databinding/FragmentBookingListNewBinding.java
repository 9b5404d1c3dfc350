/*
 * Wraps the booking-list layout so its views can be reached as typed fields. inflate turns the
 * layout resource into a view tree and hands the root to bind, which finds each required child by
 * id, binds the nested empty-state layout through its own binding, and builds the instance through
 * the private constructor. The root doubles as rootBookingLayout, so both fields refer to the same
 * object. A missing child stops construction with a NullPointerException naming that id, so any
 * instance that exists holds non-null references.
 */
package com.solrimex.modulebooking.databinding;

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
import com.solrimex.modulebooking.R;

public final class FragmentBookingListNewBinding implements ViewBinding {
  @NonNull
  private final ApiViewStateConstraintLayout rootView;

  @NonNull
  public final FragmentBookingListEmptyBinding emptyView;

  @NonNull
  public final ApiViewStateConstraintLayout rootBookingLayout;

  @NonNull
  public final RecyclerView rvBookingList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentBookingListNewBinding(@NonNull ApiViewStateConstraintLayout rootView,
      @NonNull FragmentBookingListEmptyBinding emptyView,
      @NonNull ApiViewStateConstraintLayout rootBookingLayout,
      @NonNull RecyclerView rvBookingList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rootBookingLayout = rootBookingLayout;
    this.rvBookingList = rvBookingList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ApiViewStateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingListNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a null check breaks out of this block, id
    // still holds the id that was not found and the code after the block reports it.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      FragmentBookingListEmptyBinding binding_emptyView = FragmentBookingListEmptyBinding.bind(emptyView);

      // The root is not looked up by id but cast directly, which throws ClassCastException if the
      // layout's root is of another class.
      ApiViewStateConstraintLayout rootBookingLayout = (ApiViewStateConstraintLayout) rootView;

      id = R.id.rvBookingList;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentBookingListNewBinding((ApiViewStateConstraintLayout) rootView,
          binding_emptyView, rootBookingLayout, rvBookingList, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
