/*
 * Gives typed access to the fragment_plan_detail layout: three LinearLayout containers and seven
 * TextViews under a LinearLayout root. The inflate overloads create the tree and pass it to bind.
 * bind checks all ten ids in field order before calling the private constructor. A layout lacking
 * any of them therefore cannot produce a binding, and the error names the first one missing.
 */
package com.solrimex.moduleplan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleplan.R;

public final class FragmentPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row containers are resolved independently of the TextViews. findChildViewById searches whole
   * subtrees, so a TextView nested inside one of these rows is still found.
   */
  @NonNull
  public final LinearLayout layoutCurrentPlanCharge;

  @NonNull
  public final LinearLayout layoutNewPlanCharge;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final TextView textCurrentPlanCharge;

  @NonNull
  public final TextView textNewPlanCharge;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView titleCurrentPlanCharge;

  @NonNull
  public final TextView titleNewPlanCharge;

  @NonNull
  public final TextView titleTotal;

  /**
   * Only bind calls this, and only after every argument was checked non-null. The ten fields are
   * then fixed for the binding's lifetime.
   */
  private FragmentPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCurrentPlanCharge, @NonNull LinearLayout layoutNewPlanCharge,
      @NonNull LinearLayout layoutTotal, @NonNull TextView textCurrentPlanCharge,
      @NonNull TextView textNewPlanCharge, @NonNull TextView textNote, @NonNull TextView textTotal,
      @NonNull TextView titleCurrentPlanCharge, @NonNull TextView titleNewPlanCharge,
      @NonNull TextView titleTotal) {
    this.rootView = rootView;
    this.layoutCurrentPlanCharge = layoutCurrentPlanCharge;
    this.layoutNewPlanCharge = layoutNewPlanCharge;
    this.layoutTotal = layoutTotal;
    this.textCurrentPlanCharge = textCurrentPlanCharge;
    this.textNewPlanCharge = textNewPlanCharge;
    this.textNote = textNote;
    this.textTotal = textTotal;
    this.titleCurrentPlanCharge = titleCurrentPlanCharge;
    this.titleNewPlanCharge = titleNewPlanCharge;
    this.titleTotal = titleTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A supplied parent only shapes the layout
    // params, and addView adds the root afterwards when asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set.
    // Ten checks run, layout_current_plan_charge first and title_total last.
    missingId: {
      id = R.id.layout_current_plan_charge;
      LinearLayout layoutCurrentPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPlanCharge == null) {
        break missingId;
      }

      id = R.id.layout_new_plan_charge;
      LinearLayout layoutNewPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPlanCharge == null) {
        break missingId;
      }

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.text_current_plan_charge;
      TextView textCurrentPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentPlanCharge == null) {
        break missingId;
      }

      id = R.id.text_new_plan_charge;
      TextView textNewPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (textNewPlanCharge == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.title_current_plan_charge;
      TextView titleCurrentPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (titleCurrentPlanCharge == null) {
        break missingId;
      }

      id = R.id.title_new_plan_charge;
      TextView titleNewPlanCharge = ViewBindings.findChildViewById(rootView, id);
      if (titleNewPlanCharge == null) {
        break missingId;
      }

      id = R.id.title_total;
      TextView titleTotal = ViewBindings.findChildViewById(rootView, id);
      if (titleTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast then requires the inflated root to
      // be a LinearLayout, otherwise ClassCastException.
      return new FragmentPlanDetailBinding((LinearLayout) rootView, layoutCurrentPlanCharge,
          layoutNewPlanCharge, layoutTotal, textCurrentPlanCharge, textNewPlanCharge, textNote,
          textTotal, titleCurrentPlanCharge, titleNewPlanCharge, titleTotal);
    }
    // For example, with text_note absent, id equals R.id.text_note here, and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
