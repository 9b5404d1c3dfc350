/*
 * Wraps the views of the dialog_lock_damage_cover layout. Its ConstraintLayout root holds a change
 * button, a close text view and close icon, three bullet and three description text views, a
 * title, and two included dividers. inflate creates the layout and hands its root to bind. bind
 * checks twelve child ids in a fixed order and builds the binding only when all are present;
 * otherwise it throws with the name of the first absent id. The included dividers are exposed as
 * DivHorizontalBinding objects rather than raw views.
 */
package com.solrimex.moduleinsurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebase.databinding.DivHorizontalBinding;
import com.solrimex.moduleinsurance.R;

public final class DialogLockDamageCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final TextView btnClose;

  /**
   * Holds the binding of an included layout, not the view itself; its root is the view found under
   * the divider1 id.
   */
  @NonNull
  public final DivHorizontalBinding divider1;

  @NonNull
  public final DivHorizontalBinding divider2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvBullet1;

  @NonNull
  public final TextView tvBullet2;

  @NonNull
  public final TextView tvBullet3;

  @NonNull
  public final AppCompatTextView tvDesc1;

  @NonNull
  public final AppCompatTextView tvDesc2;

  @NonNull
  public final AppCompatTextView tvDesc3;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * field for null.
   */
  private DialogLockDamageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull TextView btnClose, @NonNull DivHorizontalBinding divider1,
      @NonNull DivHorizontalBinding divider2, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvBullet1, @NonNull TextView tvBullet2, @NonNull TextView tvBullet3,
      @NonNull AppCompatTextView tvDesc1, @NonNull AppCompatTextView tvDesc2,
      @NonNull AppCompatTextView tvDesc3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnClose = btnClose;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivClose = ivClose;
    this.tvBullet1 = tvBullet1;
    this.tvBullet2 = tvBullet2;
    this.tvBullet3 = tvBullet3;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockDamageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockDamageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_lock_damage_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockDamageCoverBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      // The included divider is bound right after its lookup, before the later ids are checked, so
      // anything DivHorizontalBinding.bind throws surfaces ahead of later missing-id checks.
      DivHorizontalBinding binddivider1 = DivHorizontalBinding.bind(divider1);

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      // As with divider1, the second included divider gets its own DivHorizontalBinding instance.
      DivHorizontalBinding binddivider2 = DivHorizontalBinding.bind(divider2);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBullet1;
      TextView tvBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet1 == null) {
        break missingId;
      }

      id = R.id.tvBullet2;
      TextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tvBullet3;
      TextView tvBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet3 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      AppCompatTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      AppCompatTextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      AppCompatTextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several share a type (three TextView bullets,
      // four AppCompatTextView), so a swapped pair would still compile.
      return new DialogLockDamageCoverBinding((ConstraintLayout) rootView, btnChange, btnClose,
          binddivider1, binddivider2, ivClose, tvBullet1, tvBullet2, tvBullet3, tvDesc1, tvDesc2,
          tvDesc3, tvTitle);
    }
    // Reached only by a break, so id is the first missing one. For example, if btnChange and
    // btnClose exist but divider1 does not, the divider1 name is reported and nothing after it is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
