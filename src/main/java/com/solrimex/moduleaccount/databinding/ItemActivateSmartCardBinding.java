/*
 * Holds typed references to the root LinearLayout and ten child views of the
 * item_activate_smart_card layout. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the children one at a time in a fixed order and stops at the first one it
 * cannot find. An instance exists only when all ten views were found, which is why every field can
 * be marked non-null. Nothing is cached between calls, so each bind call searches the tree again.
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

public final class ItemActivateSmartCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activateDropDownBodyLayout;

  @NonNull
  public final ImageView activateDropDownImg;

  @NonNull
  public final LinearLayout activateDropDownLayout;

  @NonNull
  public final TextView activateDropDownTxt;

  @NonNull
  public final EditText activateSmartCardEdt;

  @NonNull
  public final TextView bodyActivate;

  @NonNull
  public final Button buttonActivate;

  @NonNull
  public final TextView cardActivatedHint;

  /**
   * Typed as a TextView even though its name reads like a layout, because that is the class the
   * lookup in bind casts it to.
   */
  @NonNull
  public final TextView excessDropDownBodyLayout;

  /**
   * Bound from the ID radio_image_activate, so the layout uses that snake-case name rather than
   * the field's spelling.
   */
  @NonNull
  public final ImageView radioImageActivate;

  private ItemActivateSmartCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activateDropDownBodyLayout, @NonNull ImageView activateDropDownImg,
      @NonNull LinearLayout activateDropDownLayout, @NonNull TextView activateDropDownTxt,
      @NonNull EditText activateSmartCardEdt, @NonNull TextView bodyActivate,
      @NonNull Button buttonActivate, @NonNull TextView cardActivatedHint,
      @NonNull TextView excessDropDownBodyLayout, @NonNull ImageView radioImageActivate) {
    this.rootView = rootView;
    this.activateDropDownBodyLayout = activateDropDownBodyLayout;
    this.activateDropDownImg = activateDropDownImg;
    this.activateDropDownLayout = activateDropDownLayout;
    this.activateDropDownTxt = activateDropDownTxt;
    this.activateSmartCardEdt = activateSmartCardEdt;
    this.bodyActivate = bodyActivate;
    this.buttonActivate = buttonActivate;
    this.cardActivatedHint = cardActivatedHint;
    this.excessDropDownBodyLayout = excessDropDownBodyLayout;
    this.radioImageActivate = radioImageActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivateSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container, and attachToParent
    // is false so addView is never reached on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding afterwards means the root returned by inflate
   * is always the layout's own root, not the parent, so bind receives the view it expects; a true
   * flag with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemActivateSmartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activate_smart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivateSmartCardBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported: if both bodyActivate and buttonActivate are absent,
    // the break fires at bodyActivate and the message names it alone, because its ID was the last
    // one written to id.
    missingId: {
      id = R.id.activateDropDownBodyLayout;
      LinearLayout activateDropDownBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateDropDownBodyLayout == null) {
        break missingId;
      }

      id = R.id.activateDropDownImg;
      ImageView activateDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (activateDropDownImg == null) {
        break missingId;
      }

      id = R.id.activateDropDownLayout;
      LinearLayout activateDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateDropDownLayout == null) {
        break missingId;
      }

      id = R.id.activateDropDownTxt;
      TextView activateDropDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (activateDropDownTxt == null) {
        break missingId;
      }

      id = R.id.activateSmartCardEdt;
      EditText activateSmartCardEdt = ViewBindings.findChildViewById(rootView, id);
      if (activateSmartCardEdt == null) {
        break missingId;
      }

      id = R.id.bodyActivate;
      TextView bodyActivate = ViewBindings.findChildViewById(rootView, id);
      if (bodyActivate == null) {
        break missingId;
      }

      id = R.id.buttonActivate;
      Button buttonActivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonActivate == null) {
        break missingId;
      }

      id = R.id.cardActivatedHint;
      TextView cardActivatedHint = ViewBindings.findChildViewById(rootView, id);
      if (cardActivatedHint == null) {
        break missingId;
      }

      id = R.id.excessDropDownBodyLayout;
      TextView excessDropDownBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excessDropDownBodyLayout == null) {
        break missingId;
      }

      id = R.id.radio_image_activate;
      ImageView radioImageActivate = ViewBindings.findChildViewById(rootView, id);
      if (radioImageActivate == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new ItemActivateSmartCardBinding((LinearLayout) rootView, activateDropDownBodyLayout,
          activateDropDownImg, activateDropDownLayout, activateDropDownTxt, activateSmartCardEdt,
          bodyActivate, buttonActivate, cardActivatedHint, excessDropDownBodyLayout,
          radioImageActivate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
