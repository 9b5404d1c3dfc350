/*
 * Gives typed access to a ripple button made of a RippleBackground animation view and a TextView,
 * both added directly into a container the caller owns. inflate requires that container, inflates
 * into it and binds it as the root. bind looks up the animation view, then the text view, and
 * throws naming the first ID it cannot find.
 */
package com.solrimex.uiripplebutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uiripplebutton.R;
import com.skyfishjy.library.RippleBackground;

public final class LayoutRippleButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RippleBackground animRb;

  @NonNull
  public final TextView btnRb;

  private LayoutRippleButtonBinding(@NonNull View rootView, @NonNull RippleBackground animRb,
      @NonNull TextView btnRb) {
    this.rootView = rootView;
    this.animRb = animRb;
    this.btnRb = btnRb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRippleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the content has no root of its own to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ripple_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRippleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that after a break it names the failing view. For
    // example, with anim_rb present and btn_rb absent, the message ends with the btn_rb resource
    // name.
    missingId: {
      id = R.id.anim_rb;
      RippleBackground animRb = ViewBindings.findChildViewById(rootView, id);
      if (animRb == null) {
        break missingId;
      }

      id = R.id.btn_rb;
      TextView btnRb = ViewBindings.findChildViewById(rootView, id);
      if (btnRb == null) {
        break missingId;
      }

      return new LayoutRippleButtonBinding(rootView, animRb, btnRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
