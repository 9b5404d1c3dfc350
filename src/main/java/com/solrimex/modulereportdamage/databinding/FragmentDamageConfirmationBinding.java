/*
 * Finds the four required child views by id under a LinearLayout root and keeps them in final
 * fields. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then hands the root to bind. bind returns a binding only when every id is found;
 * otherwise it throws, naming the first missing one.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;

/**
 * Holds the damage report confirmation's texts and its call and done buttons.
 */
public final class FragmentDamageConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCallGoGet;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView textStep3;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentDamageConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCallGoGet, @NonNull Button btnDone, @NonNull TextView textStep3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnCallGoGet = btnCallGoGet;
    this.btnDone = btnDone;
    this.textStep3 = textStep3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand lets both cases go through the same bind path;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_damage_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error below; lookups run in
    // field order and stop at the first miss.
    missingId: {
      id = R.id.btn_call_go_get;
      Button btnCallGoGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCallGoGet == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.text_step_3;
      TextView textStep3 = ViewBindings.findChildViewById(rootView, id);
      if (textStep3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new FragmentDamageConfirmationBinding((LinearLayout) rootView, btnCallGoGet, btnDone,
          textStep3, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btn_done fails here with that id's full resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
