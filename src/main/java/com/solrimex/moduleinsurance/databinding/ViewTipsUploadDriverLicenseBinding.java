/*
 * Binds the view_tips_upload_driver_license layout to typed fields. Its ConstraintLayout root
 * holds two images, a title and four numbered bullet and text pairs. The inflate overloads produce
 * the view tree and pass it to bind. bind resolves every child by id in a fixed order and either
 * returns a fully populated holder or throws naming the first absent view. The root is exposed
 * both through getRoot and through wView.
 */
package com.solrimex.moduleinsurance.databinding;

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

import com.solrimex.moduleinsurance.R;

public final class ViewTipsUploadDriverLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four pairs are required. A bullet and its text are looked up separately, so a layout that
   * drops only a bullet still fails bind.
   */
  @NonNull
  public final AppCompatImageView ivCheckMark;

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
  public final AppCompatTextView tvWarn4Bullet;

  @NonNull
  public final AppCompatTextView tvWarn4Text;

  @NonNull
  public final AppCompatTextView tvWarnTitle;

  /**
   * Never looked up by id: bind assigns the cast root here, so wView and getRoot always return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout wView;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   * Many parameters share the type AppCompatTextView, so swapping two arguments would still
   * compile but wire fields to the wrong views.
   */
  private ViewTipsUploadDriverLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckMark, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatTextView tvWarn1Bullet, @NonNull AppCompatTextView tvWarn1Text,
      @NonNull AppCompatTextView tvWarn2Bullet, @NonNull AppCompatTextView tvWarn2Text,
      @NonNull AppCompatTextView tvWarn3Bullet, @NonNull AppCompatTextView tvWarn3Text,
      @NonNull AppCompatTextView tvWarn4Bullet, @NonNull AppCompatTextView tvWarn4Text,
      @NonNull AppCompatTextView tvWarnTitle, @NonNull ConstraintLayout wView) {
    this.rootView = rootView;
    this.ivCheckMark = ivCheckMark;
    this.leftImage = leftImage;
    this.tvWarn1Bullet = tvWarn1Bullet;
    this.tvWarn1Text = tvWarn1Text;
    this.tvWarn2Bullet = tvWarn2Bullet;
    this.tvWarn2Text = tvWarn2Text;
    this.tvWarn3Bullet = tvWarn3Bullet;
    this.tvWarn3Text = tvWarn3Text;
    this.tvWarn4Bullet = tvWarn4Bullet;
    this.tvWarn4Text = tvWarn4Text;
    this.tvWarnTitle = tvWarnTitle;
    this.wView = wView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipsUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsUploadDriverLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so that inflate returns the new root, not the parent.
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_tips_upload_driver_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsUploadDriverLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id set to the lookup that failed. For example, if tvWarn3Bullet and tvWarnTitle are
    // both absent, only tvWarn3Bullet is reported, because it is checked first.
    missingId: {
      id = R.id.ivCheckMark;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // assignment then casts the result, so a view with this id but the wrong widget class throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.leftImage;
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

      id = R.id.tvWarn4Bullet;
      AppCompatTextView tvWarn4Bullet = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn4Bullet == null) {
        break missingId;
      }

      id = R.id.tvWarn4Text;
      AppCompatTextView tvWarn4Text = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn4Text == null) {
        break missingId;
      }

      id = R.id.tvWarnTitle;
      AppCompatTextView tvWarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; the
      // same cast is repeated for the rootView argument below.
      ConstraintLayout wView = (ConstraintLayout) rootView;

      return new ViewTipsUploadDriverLicenseBinding((ConstraintLayout) rootView, ivCheckMark,
          leftImage, tvWarn1Bullet, tvWarn1Text, tvWarn2Bullet, tvWarn2Text, tvWarn3Bullet,
          tvWarn3Text, tvWarn4Bullet, tvWarn4Text, tvWarnTitle, wView);
    }
    // Resolves the numeric id to its package:type/name string so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
