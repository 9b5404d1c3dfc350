/*
 * Holds typed references to the root LinearLayout and eight child views of the
 * item_deactivate_smart_card layout. The inflate overloads inflate the layout and delegate to
 * bind, which is also the entry point for a view tree that was inflated elsewhere. bind looks the
 * children up in a fixed order, keeps the ID currently being resolved in a local, and turns the
 * first failed lookup into a NullPointerException that names that ID. Every field is final and
 * non-null, so callers never need to check for missing views after construction.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemDeactivateSmartCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTitleDeactivate;

  /**
   * Typed as a Button, so the layout must declare a Button or a subclass under buttonDeactivate.
   */
  @NonNull
  public final Button buttonDeactivate;

  @NonNull
  public final LinearLayout deactivateDropDownBodyLayout;

  @NonNull
  public final ImageView deactivateDropDownImg;

  @NonNull
  public final LinearLayout deactivateDropDownLayout;

  @NonNull
  public final TextView deactivateDropDownTxt;

  /**
   * Typed as an EditText, which lets callers read and edit its text without casting.
   */
  @NonNull
  public final EditText deactivateSmartCardEdt;

  @NonNull
  public final TextView descriptionDeactivate;

  private ItemDeactivateSmartCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTitleDeactivate, @NonNull Button buttonDeactivate,
      @NonNull LinearLayout deactivateDropDownBodyLayout, @NonNull ImageView deactivateDropDownImg,
      @NonNull LinearLayout deactivateDropDownLayout, @NonNull TextView deactivateDropDownTxt,
      @NonNull EditText deactivateSmartCardEdt, @NonNull TextView descriptionDeactivate) {
    this.rootView = rootView;
    this.actionTitleDeactivate = actionTitleDeactivate;
    this.buttonDeactivate = buttonDeactivate;
    this.deactivateDropDownBodyLayout = deactivateDropDownBodyLayout;
    this.deactivateDropDownImg = deactivateDropDownImg;
    this.deactivateDropDownLayout = deactivateDropDownLayout;
    this.deactivateDropDownTxt = deactivateDropDownTxt;
    this.deactivateSmartCardEdt = deactivateSmartCardEdt;
    this.descriptionDeactivate = descriptionDeactivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeactivateSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets default layout params and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached keeps the returned view the layout's own root, which bind then casts;
   * attaching happens afterwards only when attachToParent is true, and parent must then be
   * non-null.
   */
  @NonNull
  public static ItemDeactivateSmartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deactivate_smart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeactivateSmartCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so when a tree lacks deactivateSmartCardEdt the break
    // leaves id holding that ID, and the thrown message names it even if later views are also
    // absent.
    missingId: {
      id = R.id.actionTitleDeactivate;
      TextView actionTitleDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleDeactivate == null) {
        break missingId;
      }

      id = R.id.buttonDeactivate;
      Button buttonDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeactivate == null) {
        break missingId;
      }

      id = R.id.deactivateDropDownBodyLayout;
      LinearLayout deactivateDropDownBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deactivateDropDownBodyLayout == null) {
        break missingId;
      }

      id = R.id.deactivateDropDownImg;
      ImageView deactivateDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (deactivateDropDownImg == null) {
        break missingId;
      }

      id = R.id.deactivateDropDownLayout;
      LinearLayout deactivateDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (deactivateDropDownLayout == null) {
        break missingId;
      }

      id = R.id.deactivateDropDownTxt;
      TextView deactivateDropDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (deactivateDropDownTxt == null) {
        break missingId;
      }

      id = R.id.deactivateSmartCardEdt;
      EditText deactivateSmartCardEdt = ViewBindings.findChildViewById(rootView, id);
      if (deactivateSmartCardEdt == null) {
        break missingId;
      }

      id = R.id.descriptionDeactivate;
      TextView descriptionDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDeactivate == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root of another type fails
      // with ClassCastException.
      return new ItemDeactivateSmartCardBinding((LinearLayout) rootView, actionTitleDeactivate,
          buttonDeactivate, deactivateDropDownBodyLayout, deactivateDropDownImg,
          deactivateDropDownLayout, deactivateDropDownTxt, deactivateSmartCardEdt,
          descriptionDeactivate);
    }
    // getResourceName gives the package:type/entry form of the ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
