/*
 * Binds the layout_interior_van layout. inflate builds the tree from the resource and hands the
 * root to bind. bind checks six text views and one LinearLayout by id in a fixed order and wraps
 * them with the LinearLayout root. FragmentInteriorBinding calls bind on the view found under
 * R.id.vanLayout. A missing view here therefore makes that outer bind throw, with this layout's id
 * in the message.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class LayoutInteriorVanBinding implements ViewBinding {
   /**
    * When this binding is nested, this root is the view found under R.id.vanLayout, which must
    * therefore be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView vanCargoArea;

   @NonNull
   public final TextView vanCenterConsole;

   @NonNull
   public final TextView vanDriverSideFront;

   /**
    * The only field that is not a TextView; the view under this id must be a LinearLayout, or the
    * assignment in bind throws ClassCastException.
    */
   @NonNull
   public final LinearLayout vanFrontLayout;

   @NonNull
   public final TextView vanFrontWindscreen;

   @NonNull
   public final TextView vanPassengerSideFront;

   @NonNull
   public final TextView vanRearWindscreenBoot;

   private LayoutInteriorVanBinding(@NonNull LinearLayout rootView, @NonNull TextView vanCargoArea,
       @NonNull TextView vanCenterConsole, @NonNull TextView vanDriverSideFront,
       @NonNull LinearLayout vanFrontLayout, @NonNull TextView vanFrontWindscreen,
       @NonNull TextView vanPassengerSideFront, @NonNull TextView vanRearWindscreenBoot) {
      this.rootView = rootView;
      this.vanCargoArea = vanCargoArea;
      this.vanCenterConsole = vanCenterConsole;
      this.vanDriverSideFront = vanDriverSideFront;
      this.vanFrontLayout = vanFrontLayout;
      this.vanFrontWindscreen = vanFrontWindscreen;
      this.vanPassengerSideFront = vanPassengerSideFront;
      this.vanRearWindscreenBoot = vanRearWindscreenBoot;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutInteriorVanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutInteriorVanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the returned view is the layout root and parent only
      // supplies layout parameters.
      View root = inflater.inflate(R.layout.layout_interior_van, parent, false);
      // With attachToParent true, a null parent fails on addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutInteriorVanBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.vanCargoArea;
        TextView vanCargoArea = ViewBindings.findChildViewById(rootView, id);
        if (vanCargoArea == null) {
          break missingId;
        }

        id = R.id.vanCenterConsole;
        TextView vanCenterConsole = ViewBindings.findChildViewById(rootView, id);
        if (vanCenterConsole == null) {
          break missingId;
        }

        id = R.id.vanDriverSideFront;
        TextView vanDriverSideFront = ViewBindings.findChildViewById(rootView, id);
        if (vanDriverSideFront == null) {
          break missingId;
        }

        // Example: if the first three views are found but vanFrontLayout is not, id is
        // R.id.vanFrontLayout at the break, and vanFrontWindscreen and the later ids are never
        // looked up.
        id = R.id.vanFrontLayout;
        LinearLayout vanFrontLayout = ViewBindings.findChildViewById(rootView, id);
        if (vanFrontLayout == null) {
          break missingId;
        }

        id = R.id.vanFrontWindscreen;
        TextView vanFrontWindscreen = ViewBindings.findChildViewById(rootView, id);
        if (vanFrontWindscreen == null) {
          break missingId;
        }

        id = R.id.vanPassengerSideFront;
        TextView vanPassengerSideFront = ViewBindings.findChildViewById(rootView, id);
        if (vanPassengerSideFront == null) {
          break missingId;
        }

        id = R.id.vanRearWindscreenBoot;
        TextView vanRearWindscreenBoot = ViewBindings.findChildViewById(rootView, id);
        if (vanRearWindscreenBoot == null) {
          break missingId;
        }

        // The root is cast only after all seven lookups pass; a root of another type throws
        // ClassCastException here.
        return new LayoutInteriorVanBinding((LinearLayout) rootView, vanCargoArea, vanCenterConsole,
            vanDriverSideFront, vanFrontLayout, vanFrontWindscreen, vanPassengerSideFront,
            vanRearWindscreenBoot);
      }
      // Converts the id held at the break into its resource name, so the exception message shows
      // which van view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
