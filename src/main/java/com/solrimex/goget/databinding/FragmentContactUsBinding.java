/*
 * Binds the fragment_contact_us layout, whose ScrollView root contains three buttons for email,
 * general enquiries and phone. A caller inflates or binds an existing view; bind looks the buttons
 * up in that order, returns a binding holding all three, and throws with the resource name of the
 * first one absent.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three button fields share a type, so only their order in bind's constructor call keeps
   * each field tied to its id; the compiler would accept any permutation.
   */
  @NonNull
  public final Button btnEmailUs;

  @NonNull
  public final Button btnGeneralEnquiries;

  @NonNull
  public final Button btnPhoneUs;

  private FragmentContactUsBinding(@NonNull ScrollView rootView, @NonNull Button btnEmailUs,
      @NonNull Button btnGeneralEnquiries, @NonNull Button btnPhoneUs) {
    this.rootView = rootView;
    this.btnEmailUs = btnEmailUs;
    this.btnGeneralEnquiries = btnGeneralEnquiries;
    this.btnPhoneUs = btnPhoneUs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_email_us;
      // The lookup runs findViewById down each child's subtree, so the buttons may sit at any
      // depth inside the scroll view's content, not only as its direct child.
      Button btnEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailUs == null) {
        break missingId;
      }

      id = R.id.btn_general_enquiries;
      Button btnGeneralEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralEnquiries == null) {
        break missingId;
      }

      id = R.id.btn_phone_us;
      Button btnPhoneUs = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneUs == null) {
        break missingId;
      }

      // Reached only with all three found; a root other than a ScrollView throws
      // ClassCastException here.
      return new FragmentContactUsBinding((ScrollView) rootView, btnEmailUs, btnGeneralEnquiries,
          btnPhoneUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
