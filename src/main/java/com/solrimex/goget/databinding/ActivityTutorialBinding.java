/*
 * Binds the activity_tutorial layout under a RelativeLayout root: a ViewPager for the pages,
 * previous and next images, a LinearLayout for the page indicator, a checkbox and a finish button.
 * Callers get an instance from inflate or bind; bind looks up the six children one by one in field
 * order and stops at the first one absent, throwing with its resource name. Once built, the
 * binding only holds references and sets no listeners, adapters or state on the views.
 */
package com.solrimex.goget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solrimex.goget.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTutorialFinish;

  @NonNull
  public final CheckBox checkboxTutorial;

  /**
   * imgNext and imgPrev share a type, so the compiler would not flag them swapped in the
   * constructor call; bind passes them as next, then prev.
   */
  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrev;

  @NonNull
  public final ViewPager pagerTutorial;

  /**
   * Typed as LinearLayout, so the indicator node in the layout must be a LinearLayout or subclass;
   * any other view found under that id fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewPagerIndicator;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTutorialFinish, @NonNull CheckBox checkboxTutorial,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPrev,
      @NonNull ViewPager pagerTutorial, @NonNull LinearLayout viewPagerIndicator) {
    this.rootView = rootView;
    this.btnTutorialFinish = btnTutorialFinish;
    this.checkboxTutorial = checkboxTutorial;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.pagerTutorial = pagerTutorial;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_tutorial_finish;
      Button btnTutorialFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialFinish == null) {
        break missingId;
      }

      id = R.id.checkbox_tutorial;
      CheckBox checkboxTutorial = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTutorial == null) {
        break missingId;
      }

      id = R.id.img_next;
      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_prev;
      AppCompatImageView imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.pager_tutorial;
      ViewPager pagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pagerTutorial == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      LinearLayout viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((RelativeLayout) rootView, btnTutorialFinish,
          checkboxTutorial, imgNext, imgPrev, pagerTutorial, viewPagerIndicator);
    }
    // Example: if img_prev and pager_tutorial are both absent, the finish button, checkbox and
    // img_next are found, the fourth check breaks out, and the message names only img_prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
