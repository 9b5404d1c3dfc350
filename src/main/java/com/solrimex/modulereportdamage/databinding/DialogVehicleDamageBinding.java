/*
 * Wraps the dialog_vehicle_damage layout, exposing its ConstraintLayout root, a button, an image
 * view and two text views. inflate builds the view and passes it on to bind. bind finds the four
 * children by id in order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.solrimex.modulereportdamage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulereportdamage.R;

public final class DialogVehicleDamageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCallGoGet;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Field names follow the layout ids exactly, since bind looks these up as R.id.textView and
   * R.id.textView4.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  private DialogVehicleDamageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCallGoGet, @NonNull AppCompatImageView ivClose, @NonNull TextView textView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnCallGoGet = btnCallGoGet;
    this.ivClose = ivClose;
    this.textView = textView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the dialog's root rather than parent because attachToRoot is false. parent only
    // shapes the root's layout params, unless attachToParent asks for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_vehicle_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleDamageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With btn_call_go_get present and iv_close
      // missing, id ends as R.id.iv_close and the text views are never looked up.
      id = R.id.btn_call_go_get;
      Button btnCallGoGet = ViewBindings.findChildViewById(rootView, id);
      if (btnCallGoGet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // All four children were found; the cast requires a ConstraintLayout root.
      return new DialogVehicleDamageBinding((ConstraintLayout) rootView, btnCallGoGet, ivClose,
          textView, textView4);
    }
    // id is the failing lookup's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
