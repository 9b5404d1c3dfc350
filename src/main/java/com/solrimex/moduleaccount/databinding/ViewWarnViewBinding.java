/*
 * Binds the warning layout, a ConstraintLayout holding a title, an icon, a left image and three
 * bullet-and-text rows, to typed fields. Unlike a layout merged into a parent, its inflate creates
 * its own root view, so it can be inflated without a parent and optionally added to one
 * afterwards. bind finds nine children by id in declaration order, throws naming the first missing
 * one, and takes the root itself as wView.
 */
package com.solrimex.moduleaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.moduleaccount.R;

public final class ViewWarnViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it
   * without further casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView tvWarn1Bullet;

  @NonNull
  public final AppCompatTextView tvWarn1Text;

  @NonNull
  public final AppCompatTextView tvWarn2Bullet;

  @NonNull
  public final AppCompatTextView tvWarn2Text;

  @NonNull
  public final AppCompatTextView tvWarn3Bullet;

  @NonNull
  public final AppCompatTextView tvWarn3Text;

  @NonNull
  public final AppCompatImageView tvWarnIcon;

  @NonNull
  public final AppCompatTextView tvWarnTitle;

  /**
   * The same object as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout wView;

  private ViewWarnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView leftImage, @NonNull AppCompatTextView tvWarn1Bullet,
      @NonNull AppCompatTextView tvWarn1Text, @NonNull AppCompatTextView tvWarn2Bullet,
      @NonNull AppCompatTextView tvWarn2Text, @NonNull AppCompatTextView tvWarn3Bullet,
      @NonNull AppCompatTextView tvWarn3Text, @NonNull AppCompatImageView tvWarnIcon,
      @NonNull AppCompatTextView tvWarnTitle, @NonNull ConstraintLayout wView) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.tvWarn1Bullet = tvWarn1Bullet;
    this.tvWarn1Text = tvWarn1Text;
    this.tvWarn2Bullet = tvWarn2Bullet;
    this.tvWarn2Text = tvWarn2Text;
    this.tvWarn3Bullet = tvWarn3Bullet;
    this.tvWarn3Text = tvWarn3Text;
    this.tvWarnIcon = tvWarnIcon;
    this.tvWarnTitle = tvWarnTitle;
    this.wView = wView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWarnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attaching is always done
    // by hand below, which keeps the inflated root as the returned view.
    View root = inflater.inflate(R.layout.view_warn_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWarnViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Worked case: if tvWarn2Text is absent, five lookups succeed, id is left at R.id.tvWarn2Text,
    // and tvWarn3Bullet onward are never looked up.
    missingId: {
      id = R.id.leftImage;
      // The generic result type is inferred from the variable, so a view with this id but another
      // class fails here with a ClassCastException.
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.tvWarn1Bullet;
      AppCompatTextView tvWarn1Bullet = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn1Bullet == null) {
        break missingId;
      }

      id = R.id.tvWarn1Text;
      AppCompatTextView tvWarn1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn1Text == null) {
        break missingId;
      }

      id = R.id.tvWarn2Bullet;
      AppCompatTextView tvWarn2Bullet = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn2Bullet == null) {
        break missingId;
      }

      id = R.id.tvWarn2Text;
      AppCompatTextView tvWarn2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn2Text == null) {
        break missingId;
      }

      id = R.id.tvWarn3Bullet;
      AppCompatTextView tvWarn3Bullet = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn3Bullet == null) {
        break missingId;
      }

      id = R.id.tvWarn3Text;
      AppCompatTextView tvWarn3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn3Text == null) {
        break missingId;
      }

      id = R.id.tvWarnIcon;
      AppCompatImageView tvWarnIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnIcon == null) {
        break missingId;
      }

      id = R.id.tvWarnTitle;
      AppCompatTextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      // wView needs no lookup because it is the root; if the root is not a ConstraintLayout this
      // cast throws a ClassCastException.
      ConstraintLayout wView = (ConstraintLayout) rootView;

      // Every lookup succeeded, so all fields are non-null, and rootView and wView hold the same
      // view.
      return new ViewWarnViewBinding((ConstraintLayout) rootView, leftImage, tvWarn1Bullet,
          tvWarn1Text, tvWarn2Bullet, tvWarn2Text, tvWarn3Bullet, tvWarn3Text, tvWarnIcon,
          tvWarnTitle, wView);
    }
    // Turns the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
