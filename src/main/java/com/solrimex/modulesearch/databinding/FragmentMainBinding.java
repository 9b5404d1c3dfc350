/*
 * Binds the fragment_main layout: two AppCompatButtons and a FrameLayout container under a
 * LinearLayout root. Both inflate overloads end in bind. bind fetches the three children in order,
 * throws on the first missing one, and otherwise returns an instance whose fields all hold the
 * found views. Nothing here reacts to clicks or fills the container; callers use the fields for
 * that.
 */
package com.solrimex.modulesearch.databinding;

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

import com.solrimex.modulesearch.R;

/**
 * Holds references only. Every field is final and set once in the private constructor, so an
 * instance always reflects the tree it was bound to.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPodSpecialsMode;

  @NonNull
  public final AppCompatButton btnPromotionMode;

  @NonNull
  public final FrameLayout fragmentContainerSpecialsInnerContent;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPodSpecialsMode, @NonNull AppCompatButton btnPromotionMode,
      @NonNull FrameLayout fragmentContainerSpecialsInnerContent) {
    this.rootView = rootView;
    this.btnPodSpecialsMode = btnPodSpecialsMode;
    this.btnPromotionMode = btnPromotionMode;
    this.fragmentContainerSpecialsInnerContent = fragmentContainerSpecialsInnerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the returned root has no parent and no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. When attachToParent is true,
    // addView attaches it afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks to the code after this block. id was assigned just before the
    // failing lookup, so it names exactly that view.
    missingId: {
      id = R.id.btn_pod_specials_mode;
      AppCompatButton btnPodSpecialsMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPodSpecialsMode == null) {
        break missingId;
      }

      id = R.id.btn_promotion_mode;
      AppCompatButton btnPromotionMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotionMode == null) {
        break missingId;
      }

      id = R.id.fragment_container_specials_inner_content;
      FrameLayout fragmentContainerSpecialsInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerSpecialsInnerContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentMainBinding((LinearLayout) rootView, btnPodSpecialsMode, btnPromotionMode,
          fragmentContainerSpecialsInnerContent);
    }
    // Converts the id to its full resource name for the message; the exception is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
