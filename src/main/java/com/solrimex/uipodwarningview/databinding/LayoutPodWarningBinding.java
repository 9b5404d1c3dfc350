/*
 * Exposes the alert icon and warning text of a warning layout whose children are placed straight
 * into a container the caller supplies. inflate adds them to the given parent and binds that
 * parent, which becomes the root. bind looks up the icon first, then the text, and throws naming
 * the first one that is missing.
 */
package com.solrimex.uipodwarningview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uipodwarningview.R;

public final class LayoutPodWarningBinding implements ViewBinding {
  /**
   * Is whatever view bind received; when reached through inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final TextView warningContent;

  private LayoutPodWarningBinding(@NonNull View rootView, @NonNull ImageView iconAlert,
      @NonNull TextView warningContent) {
    this.rootView = rootView;
    this.iconAlert = iconAlert;
    this.warningContent = warningContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, so the ID lookups in bind run against parent.
    inflater.inflate(R.layout.layout_pod_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPodWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If icon_alert is missing, the search stops there and warning_content is never looked up, so
    // each call reports at most one missing ID.
    missingId: {
      id = R.id.icon_alert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      id = R.id.warning_content;
      TextView warningContent = ViewBindings.findChildViewById(rootView, id);
      if (warningContent == null) {
        break missingId;
      }

      return new LayoutPodWarningBinding(rootView, iconAlert, warningContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
