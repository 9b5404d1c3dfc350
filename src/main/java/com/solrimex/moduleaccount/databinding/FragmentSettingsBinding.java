/*
 * Binds the fragment_settings layout, rooted in a ScrollView, to a LinearLayout, a ListView and
 * two TextViews found by id. Callers either inflate the layout through the two inflate overloads,
 * which end in bind, or call bind on an existing root. bind fails with the name of the first
 * absent id if any of the four views is missing.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemSettingNotification;

  @NonNull
  public final ListView listSettings;

  @NonNull
  public final TextView toggleNotification;

  @NonNull
  public final TextView toggleSms;

  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemSettingNotification, @NonNull ListView listSettings,
      @NonNull TextView toggleNotification, @NonNull TextView toggleSms) {
    this.rootView = rootView;
    this.itemSettingNotification = itemSettingNotification;
    this.listSettings = listSettings;
    this.toggleNotification = toggleNotification;
    this.toggleSms = toggleSms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is always the layout root; parent, if given, only
    // supplies layout parameters, and addView below needs it non-null when attaching.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null from any of the four lookups jumps out of this block with id naming that view, and
    // the later lookups are not attempted.
    missingId: {
      id = R.id.item_setting_notification;
      LinearLayout itemSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingNotification == null) {
        break missingId;
      }

      id = R.id.list_settings;
      ListView listSettings = ViewBindings.findChildViewById(rootView, id);
      if (listSettings == null) {
        break missingId;
      }

      id = R.id.toggle_notification;
      TextView toggleNotification = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotification == null) {
        break missingId;
      }

      id = R.id.toggle_sms;
      TextView toggleSms = ViewBindings.findChildViewById(rootView, id);
      if (toggleSms == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; any other type throws
      // ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, itemSettingNotification, listSettings,
          toggleNotification, toggleSms);
    }
    // Reached only after a break; the id's resource name goes into the exception message, so a
    // missing toggle_sms is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
