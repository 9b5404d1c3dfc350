/*
 * Binds the item_settings layout, a RelativeLayout root with a check box and two text views, to
 * final fields. inflate creates the tree and calls bind. bind finds the three children in order
 * and throws a NullPointerException naming the first one absent; otherwise it passes them, with
 * the root, to the private constructor.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel-case forms of the snake-case ids; for example, checkboxSi is looked up
   * as R.id.checkbox_si.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSi;

  @NonNull
  public final TextView textSiDetail;

  @NonNull
  public final TextView textSiTitle;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxSi, @NonNull TextView textSiDetail,
      @NonNull TextView textSiTitle) {
    this.rootView = rootView;
    this.checkboxSi = checkboxSi;
    this.textSiDetail = textSiDetail;
    this.textSiTitle = textSiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching, if requested, is done by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is checkbox_si, text_si_detail, text_si_title. If the check box is present
    // and both text views are absent, the break leaves id at R.id.text_si_detail and that name is
    // reported.
    missingId: {
      id = R.id.checkbox_si;
      AppCompatCheckBox checkboxSi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSi == null) {
        break missingId;
      }

      id = R.id.text_si_detail;
      TextView textSiDetail = ViewBindings.findChildViewById(rootView, id);
      if (textSiDetail == null) {
        break missingId;
      }

      id = R.id.text_si_title;
      TextView textSiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSiTitle == null) {
        break missingId;
      }

      // Reached only when all three were found. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemSettingsBinding((RelativeLayout) rootView, checkboxSi, textSiDetail,
          textSiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
