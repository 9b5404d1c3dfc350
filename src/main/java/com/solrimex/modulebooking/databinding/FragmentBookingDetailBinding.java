/*
 * Binds the fragment_booking_detail layout into typed fields: a LinearLayout root with two
 * AppCompatButtons and a FrameLayout. inflate creates the tree and passes it to bind, which looks
 * up the three children in order. bind then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class FragmentBookingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBcDetailMode;

  @NonNull
  public final AppCompatButton btnBcLocationMode;

  @NonNull
  public final FrameLayout fragmentContainerBcContent;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has been
   * checked non-null.
   */
  private FragmentBookingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBcDetailMode, @NonNull AppCompatButton btnBcLocationMode,
      @NonNull FrameLayout fragmentContainerBcContent) {
    this.rootView = rootView;
    this.btnBcDetailMode = btnBcDetailMode;
    this.btnBcLocationMode = btnBcLocationMode;
    this.fragmentContainerBcContent = fragmentContainerBcContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done separately. If
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_booking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.btn_bc_detail_mode;
      AppCompatButton btnBcDetailMode = ViewBindings.findChildViewById(rootView, id);
      if (btnBcDetailMode == null) {
        break missingId;
      }

      id = R.id.btn_bc_location_mode;
      AppCompatButton btnBcLocationMode = ViewBindings.findChildViewById(rootView, id);
      if (btnBcLocationMode == null) {
        break missingId;
      }

      id = R.id.fragment_container_bc_content;
      FrameLayout fragmentContainerBcContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerBcContent == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new FragmentBookingDetailBinding((LinearLayout) rootView, btnBcDetailMode,
          btnBcLocationMode, fragmentContainerBcContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id holds the first missing id. For example, if only
    // btnBcDetailMode exists, it holds R.id.btn_bc_location_mode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
