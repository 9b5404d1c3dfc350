/*
 * Wraps the activity_report_damage layout: a LinearLayout root holding a toolbar and a FrameLayout
 * container. Both inflate overloads pass the inflated view to bind. bind looks up
 * fragment_container_damage_page and then toolbar, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;

public final class ActivityReportDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerDamagePage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReportDamageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerDamagePage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainerDamagePage = fragmentContainerDamagePage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back instead of parent. Attaching, when
    // asked, is a separate addView call on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_report_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDamageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container_damage_page;
      FrameLayout fragmentContainerDamagePage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDamagePage == null) {
        break missingId;
      }

      // Reached only once the container was found, so a layout missing both views reports
      // fragment_container_damage_page.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReportDamageBinding((LinearLayout) rootView, fragmentContainerDamagePage,
          toolbar);
    }
    // Builds the message from the resource name of the id that failed rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
