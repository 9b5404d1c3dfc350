/*
 * Binds the activity_splash layout: a ConstraintLayout root, a RippleBackground from the skyfishjy
 * library, and two text views for the logo and the message. The inflate overloads build the tree
 * and call bind, which collects the three children by id and returns the binding, or throws naming
 * the first id it could not find.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.goget.R;
import com.skyfishjy.library.RippleBackground;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private rootView; bind stores the root in both fields.
   */
  @NonNull
  public final ConstraintLayout backgroundSplash;

  @NonNull
  public final RippleBackground content;

  @NonNull
  public final TextView logoSplash;

  @NonNull
  public final TextView textSplashMessage;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundSplash, @NonNull RippleBackground content,
      @NonNull TextView logoSplash, @NonNull TextView textSplashMessage) {
    this.rootView = rootView;
    this.backgroundSplash = backgroundSplash;
    this.content = content;
    this.logoSplash = logoSplash;
    this.textSplashMessage = textSplashMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup because findChildViewById searches only the
      // root's descendants, so it could never match the root's own id.
      ConstraintLayout backgroundSplash = (ConstraintLayout) rootView;

      id = R.id.content;
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.logo_splash;
      TextView logoSplash = ViewBindings.findChildViewById(rootView, id);
      if (logoSplash == null) {
        break missingId;
      }

      // Checks run in a fixed order, content, logo_splash, text_splash_message, so if the logo and
      // the message are both absent the exception names logo_splash alone and the message is never
      // looked up.
      id = R.id.text_splash_message;
      TextView textSplashMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSplashMessage == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, backgroundSplash, content,
          logoSplash, textSplashMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
