/*
 * Inflates or wraps the fragment_report_damage layout and gives typed access to its LinearLayout
 * root and its two buttons. Both inflate overloads end in bind, which finds each button by id
 * among the root's descendants. It builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first id that was not found. Callers then read btnCallGoGet and
 * btnReportMinorDamage straight from the public fields.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;

/**
 * Holds the report damage screen's two choices: call support, or report minor damage.
 */
public final class FragmentReportDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallGoGet;

  @NonNull
  public final Button btnReportMinorDamage;

  private FragmentReportDamageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallGoGet, @NonNull Button btnReportMinorDamage) {
    this.rootView = rootView;
    this.btnCallGoGet = btnCallGoGet;
    this.btnReportMinorDamage = btnReportMinorDamage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so the parent only supplies layout
    // params; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDamageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the id just looked
    // up, so the message names btn_call_go_get when both are missing.
    missingId: {
      id = R.id.btn_call_go_get;
      Button btnCallGoGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCallGoGet == null) {
        break missingId;
      }

      id = R.id.btn_report_minor_damage;
      Button btnReportMinorDamage = ViewBindings.findChildViewById(rootView, id);
      if (btnReportMinorDamage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentReportDamageBinding((LinearLayout) rootView, btnCallGoGet,
          btnReportMinorDamage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
