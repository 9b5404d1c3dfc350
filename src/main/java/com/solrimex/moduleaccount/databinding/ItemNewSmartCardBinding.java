/*
 * Binds the views of the item_new_smart_card layout to typed final fields, so callers reach each
 * child without doing their own lookups. Control runs one way. Either inflate overload inflates
 * the layout and passes the new root to bind. bind finds each required child by id, stops at the
 * first one that is absent and throws; otherwise it hands all of them, with the root, to the
 * private constructor. The object keeps only these references, and getRoot returns the same root
 * every time.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

/**
 * Every instance comes from bind, because the constructor is private, so every field refers to a
 * view found in the inflated tree and none is null.
 */
public final class ItemNewSmartCardBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirmReplace;

  @NonNull
  public final LinearLayout newDropDownBodyLayout;

  @NonNull
  public final ImageView newDropDownImg;

  @NonNull
  public final LinearLayout newDropDownLayout;

  @NonNull
  public final TextView newDropDownTxt;

  @NonNull
  public final TextView newSmartCardDescriptionPick;

  /**
   * Typed as TextView despite its name, so callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView requestedDropDownBodyLayout;

  @NonNull
  public final TextView toggleBodyPick;

  @NonNull
  public final TextView toggleDescriptionPick;

  @NonNull
  public final TextView togglePick;

  @NonNull
  public final LinearLayout togglePickBodyLayout;

  @NonNull
  public final TextView togglePost;

  @NonNull
  public final LinearLayout togglePostBodyLayout;

  @NonNull
  public final Spinner togglePostSpinner;

  @NonNull
  public final TextView togglePostSubTitle;

  /**
   * Private. Only bind calls it, and only after every lookup has succeeded.
   */
  private ItemNewSmartCardBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirmReplace,
      @NonNull LinearLayout newDropDownBodyLayout, @NonNull ImageView newDropDownImg,
      @NonNull LinearLayout newDropDownLayout, @NonNull TextView newDropDownTxt,
      @NonNull TextView newSmartCardDescriptionPick, @NonNull TextView requestedDropDownBodyLayout,
      @NonNull TextView toggleBodyPick, @NonNull TextView toggleDescriptionPick,
      @NonNull TextView togglePick, @NonNull LinearLayout togglePickBodyLayout,
      @NonNull TextView togglePost, @NonNull LinearLayout togglePostBodyLayout,
      @NonNull Spinner togglePostSpinner, @NonNull TextView togglePostSubTitle) {
    this.rootView = rootView;
    this.buttonConfirmReplace = buttonConfirmReplace;
    this.newDropDownBodyLayout = newDropDownBodyLayout;
    this.newDropDownImg = newDropDownImg;
    this.newDropDownLayout = newDropDownLayout;
    this.newDropDownTxt = newDropDownTxt;
    this.newSmartCardDescriptionPick = newSmartCardDescriptionPick;
    this.requestedDropDownBodyLayout = requestedDropDownBodyLayout;
    this.toggleBodyPick = toggleBodyPick;
    this.toggleDescriptionPick = toggleDescriptionPick;
    this.togglePick = togglePick;
    this.togglePickBodyLayout = togglePickBodyLayout;
    this.togglePost = togglePost;
    this.togglePostBodyLayout = togglePostBodyLayout;
    this.togglePostSpinner = togglePostSpinner;
    this.togglePostSubTitle = togglePostSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSmartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is not added to any container and its layout
    // parameters are not resolved against one; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSmartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is still passed
    // so the inflater can build layout parameters for the root, and the attaching happens below
    // instead.
    View root = inflater.inflate(R.layout.item_new_smart_card, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemNewSmartCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the lookup, so after a break it
    // names the first missing view.
    int id;
    // Any break jumps past this labelled block to the code that reports the missing id; the return
    // at its end is the only normal exit. The label can share its name with the String below
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookups run in a fixed order. For example, if only togglePost were absent, the first
      // eleven lookups succeed, id holds R.id.togglePost at the break, and the message ends with
      // that view's resource name.
      id = R.id.buttonConfirmReplace;
      Button buttonConfirmReplace = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmReplace == null) {
        break missingId;
      }

      id = R.id.newDropDownBodyLayout;
      LinearLayout newDropDownBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDropDownBodyLayout == null) {
        break missingId;
      }

      id = R.id.newDropDownImg;
      ImageView newDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (newDropDownImg == null) {
        break missingId;
      }

      id = R.id.newDropDownLayout;
      LinearLayout newDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDropDownLayout == null) {
        break missingId;
      }

      id = R.id.newDropDownTxt;
      TextView newDropDownTxt = ViewBindings.findChildViewById(rootView, id);
      if (newDropDownTxt == null) {
        break missingId;
      }

      id = R.id.newSmartCardDescriptionPick;
      TextView newSmartCardDescriptionPick = ViewBindings.findChildViewById(rootView, id);
      if (newSmartCardDescriptionPick == null) {
        break missingId;
      }

      id = R.id.requestedDropDownBodyLayout;
      // The result is assigned as a TextView. If the view under this id has another type, that
      // assignment fails with ClassCastException at run time.
      TextView requestedDropDownBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestedDropDownBodyLayout == null) {
        break missingId;
      }

      id = R.id.toggleBodyPick;
      TextView toggleBodyPick = ViewBindings.findChildViewById(rootView, id);
      if (toggleBodyPick == null) {
        break missingId;
      }

      id = R.id.toggleDescriptionPick;
      TextView toggleDescriptionPick = ViewBindings.findChildViewById(rootView, id);
      if (toggleDescriptionPick == null) {
        break missingId;
      }

      id = R.id.togglePick;
      TextView togglePick = ViewBindings.findChildViewById(rootView, id);
      if (togglePick == null) {
        break missingId;
      }

      id = R.id.togglePickBodyLayout;
      LinearLayout togglePickBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (togglePickBodyLayout == null) {
        break missingId;
      }

      id = R.id.togglePost;
      TextView togglePost = ViewBindings.findChildViewById(rootView, id);
      if (togglePost == null) {
        break missingId;
      }

      id = R.id.togglePostBodyLayout;
      LinearLayout togglePostBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (togglePostBodyLayout == null) {
        break missingId;
      }

      id = R.id.togglePostSpinner;
      Spinner togglePostSpinner = ViewBindings.findChildViewById(rootView, id);
      if (togglePostSpinner == null) {
        break missingId;
      }

      id = R.id.togglePostSubTitle;
      TextView togglePostSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (togglePostSubTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The cast of rootView to LinearLayout
      // throws ClassCastException if the root is of another type.
      return new ItemNewSmartCardBinding((LinearLayout) rootView, buttonConfirmReplace,
          newDropDownBodyLayout, newDropDownImg, newDropDownLayout, newDropDownTxt,
          newSmartCardDescriptionPick, requestedDropDownBodyLayout, toggleBodyPick,
          toggleDescriptionPick, togglePick, togglePickBodyLayout, togglePost, togglePostBodyLayout,
          togglePostSpinner, togglePostSubTitle);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
