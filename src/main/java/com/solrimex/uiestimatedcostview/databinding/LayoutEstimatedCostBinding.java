/*
 * Binds the layout_estimated_cost layout's fifteen cost views: five container layouts and ten text
 * views, grouped under the current, new and total cost names plus a normal and a detailed view.
 * Unlike the other bindings, inflate takes a required parent, adds the layout's views into it, and
 * binds the parent itself as the root. bind finds each view by id in a fixed order, and the first
 * view that is absent ends the search with an exception that names its resource.
 */
package com.solrimex.uiestimatedcostview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiestimatedcostview.R;

public final class LayoutEstimatedCostBinding implements ViewBinding {
  /**
   * This is the parent ViewGroup that was passed to inflate, or whatever view was handed to bind.
   * It is kept as a plain View because bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout llTotalCost;

  @NonNull
  public final LinearLayout lytCurrentCost;

  @NonNull
  public final LinearLayout lytDetailedView;

  @NonNull
  public final LinearLayout lytExtendCost;

  @NonNull
  public final RelativeLayout lytNormalView;

  @NonNull
  public final TextView textCost;

  @NonNull
  public final TextView textCostSubTitle;

  @NonNull
  public final TextView textCostTitle;

  @NonNull
  public final TextView txtCurrentCostTitle;

  @NonNull
  public final TextView txtCurrentCostValue;

  @NonNull
  public final TextView txtNewCostTitle;

  @NonNull
  public final TextView txtNewCostValue;

  @NonNull
  public final TextView txvTotalCostSubTitle;

  @NonNull
  public final TextView txvTotalCostTitle;

  @NonNull
  public final TextView txvTotalCostValue;

  private LayoutEstimatedCostBinding(@NonNull View rootView, @NonNull RelativeLayout llTotalCost,
      @NonNull LinearLayout lytCurrentCost, @NonNull LinearLayout lytDetailedView,
      @NonNull LinearLayout lytExtendCost, @NonNull RelativeLayout lytNormalView,
      @NonNull TextView textCost, @NonNull TextView textCostSubTitle,
      @NonNull TextView textCostTitle, @NonNull TextView txtCurrentCostTitle,
      @NonNull TextView txtCurrentCostValue, @NonNull TextView txtNewCostTitle,
      @NonNull TextView txtNewCostValue, @NonNull TextView txvTotalCostSubTitle,
      @NonNull TextView txvTotalCostTitle, @NonNull TextView txvTotalCostValue) {
    this.rootView = rootView;
    this.llTotalCost = llTotalCost;
    this.lytCurrentCost = lytCurrentCost;
    this.lytDetailedView = lytDetailedView;
    this.lytExtendCost = lytExtendCost;
    this.lytNormalView = lytNormalView;
    this.textCost = textCost;
    this.textCostSubTitle = textCostSubTitle;
    this.textCostTitle = textCostTitle;
    this.txtCurrentCostTitle = txtCurrentCostTitle;
    this.txtCurrentCostValue = txtCurrentCostValue;
    this.txtNewCostTitle = txtNewCostTitle;
    this.txtNewCostValue = txtNewCostValue;
    this.txvTotalCostSubTitle = txvTotalCostSubTitle;
    this.txvTotalCostTitle = txvTotalCostTitle;
    this.txvTotalCostValue = txvTotalCostValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatedCostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, so a null parent cannot work, and this check
    // rejects it with a message that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. The inflated views
    // therefore become children of parent, and the return value is ignored.
    inflater.inflate(R.layout.layout_estimated_cost, parent);
    // The parent is bound, not the inflated view, so getRoot returns the caller's own container,
    // and the lookups search everything in it, including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static LayoutEstimatedCostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The fifteen lookups run in the order of the constructor arguments. If, for example, both
      // lyt_extend_cost and txt_new_cost_value are absent, only lyt_extend_cost is reported,
      // because it is checked fourth and the other is checked twelfth.
      id = R.id.llTotalCost;
      RelativeLayout llTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCost == null) {
        break missingId;
      }

      id = R.id.lyt_current_cost;
      LinearLayout lytCurrentCost = ViewBindings.findChildViewById(rootView, id);
      if (lytCurrentCost == null) {
        break missingId;
      }

      id = R.id.lyt_detailed_view;
      LinearLayout lytDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (lytDetailedView == null) {
        break missingId;
      }

      id = R.id.lyt_extend_cost;
      LinearLayout lytExtendCost = ViewBindings.findChildViewById(rootView, id);
      if (lytExtendCost == null) {
        break missingId;
      }

      id = R.id.lyt_normal_view;
      RelativeLayout lytNormalView = ViewBindings.findChildViewById(rootView, id);
      if (lytNormalView == null) {
        break missingId;
      }

      id = R.id.text_cost;
      TextView textCost = ViewBindings.findChildViewById(rootView, id);
      if (textCost == null) {
        break missingId;
      }

      id = R.id.text_cost_sub_title;
      TextView textCostSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCostSubTitle == null) {
        break missingId;
      }

      id = R.id.text_cost_title;
      TextView textCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCostTitle == null) {
        break missingId;
      }

      id = R.id.txt_current_cost_title;
      TextView txtCurrentCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCostTitle == null) {
        break missingId;
      }

      id = R.id.txt_current_cost_value;
      TextView txtCurrentCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCostValue == null) {
        break missingId;
      }

      id = R.id.txt_new_cost_title;
      TextView txtNewCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCostTitle == null) {
        break missingId;
      }

      id = R.id.txt_new_cost_value;
      TextView txtNewCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCostValue == null) {
        break missingId;
      }

      id = R.id.txvTotalCostSubTitle;
      TextView txvTotalCostSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalCostSubTitle == null) {
        break missingId;
      }

      id = R.id.txvTotalCostTitle;
      TextView txvTotalCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalCostTitle == null) {
        break missingId;
      }

      id = R.id.txvTotalCostValue;
      TextView txvTotalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (txvTotalCostValue == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null views. The root goes in uncast, so
      // any View type is accepted as the root.
      return new LayoutEstimatedCostBinding(rootView, llTotalCost, lytCurrentCost, lytDetailedView,
          lytExtendCost, lytNormalView, textCost, textCostSubTitle, textCostTitle,
          txtCurrentCostTitle, txtCurrentCostValue, txtNewCostTitle, txtNewCostValue,
          txvTotalCostSubTitle, txvTotalCostTitle, txvTotalCostValue);
    }
    // The name comes from the id of the lookup that broke out of the block, which is always the
    // first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
