/*
 * Binds the layout_interior_car layout. An instance can come from the layout resource through
 * inflate, or from an existing root through bind. FragmentInteriorBinding calls bind on the view
 * it finds under R.id.carLayout. bind checks seven text views and two LinearLayouts in a fixed
 * order and throws a NullPointerException naming the first missing id. A caller that nests this
 * binding sees that exception through its own bind. The finished object holds the LinearLayout
 * root and all nine views.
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

public final class LayoutInteriorCarBinding implements ViewBinding {
   /**
    * When this binding is nested, this root is the view FragmentInteriorBinding found under
    * R.id.carLayout, so the view carrying that id must itself be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView carCenterConsole;

   @NonNull
   public final TextView carDriverSideFront;

   @NonNull
   public final TextView carDriverSideRear;

   @NonNull
   public final TextView carFrontWindscreen;

   @NonNull
   public final TextView carPassengerSideFront;

   @NonNull
   public final TextView carPassengerSideRear;

   @NonNull
   public final TextView carRearWindscreenBoot;

   /**
    * These two are containers held as LinearLayout, unlike the seven TextView fields.
    */
   @NonNull
   public final LinearLayout carSideFrontLayout;

   @NonNull
   public final LinearLayout carSideRearLayout;

   private LayoutInteriorCarBinding(@NonNull LinearLayout rootView,
       @NonNull TextView carCenterConsole, @NonNull TextView carDriverSideFront,
       @NonNull TextView carDriverSideRear, @NonNull TextView carFrontWindscreen,
       @NonNull TextView carPassengerSideFront, @NonNull TextView carPassengerSideRear,
       @NonNull TextView carRearWindscreenBoot, @NonNull LinearLayout carSideFrontLayout,
       @NonNull LinearLayout carSideRearLayout) {
      this.rootView = rootView;
      this.carCenterConsole = carCenterConsole;
      this.carDriverSideFront = carDriverSideFront;
      this.carDriverSideRear = carDriverSideRear;
      this.carFrontWindscreen = carFrontWindscreen;
      this.carPassengerSideFront = carPassengerSideFront;
      this.carPassengerSideRear = carPassengerSideRear;
      this.carRearWindscreenBoot = carRearWindscreenBoot;
      this.carSideFrontLayout = carSideFrontLayout;
      this.carSideRearLayout = carSideRearLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutInteriorCarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutInteriorCarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the layout's own root comes back; parent only supplies
      // layout parameters.
      View root = inflater.inflate(R.layout.layout_interior_car, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutInteriorCarBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.carCenterConsole;
        TextView carCenterConsole = ViewBindings.findChildViewById(rootView, id);
        if (carCenterConsole == null) {
          break missingId;
        }

        id = R.id.carDriverSideFront;
        TextView carDriverSideFront = ViewBindings.findChildViewById(rootView, id);
        if (carDriverSideFront == null) {
          break missingId;
        }

        id = R.id.carDriverSideRear;
        TextView carDriverSideRear = ViewBindings.findChildViewById(rootView, id);
        if (carDriverSideRear == null) {
          break missingId;
        }

        id = R.id.carFrontWindscreen;
        TextView carFrontWindscreen = ViewBindings.findChildViewById(rootView, id);
        if (carFrontWindscreen == null) {
          break missingId;
        }

        id = R.id.carPassengerSideFront;
        TextView carPassengerSideFront = ViewBindings.findChildViewById(rootView, id);
        if (carPassengerSideFront == null) {
          break missingId;
        }

        id = R.id.carPassengerSideRear;
        TextView carPassengerSideRear = ViewBindings.findChildViewById(rootView, id);
        if (carPassengerSideRear == null) {
          break missingId;
        }

        id = R.id.carRearWindscreenBoot;
        TextView carRearWindscreenBoot = ViewBindings.findChildViewById(rootView, id);
        if (carRearWindscreenBoot == null) {
          break missingId;
        }

        // Example: if all seven text views are found but carSideFrontLayout is not, id is
        // R.id.carSideFrontLayout when the break runs, and carSideRearLayout is never looked up.
        id = R.id.carSideFrontLayout;
        LinearLayout carSideFrontLayout = ViewBindings.findChildViewById(rootView, id);
        if (carSideFrontLayout == null) {
          break missingId;
        }

        id = R.id.carSideRearLayout;
        LinearLayout carSideRearLayout = ViewBindings.findChildViewById(rootView, id);
        if (carSideRearLayout == null) {
          break missingId;
        }

        // The cast runs after all nine lookups; a root that is not a LinearLayout throws
        // ClassCastException here instead of the missing-view error.
        return new LayoutInteriorCarBinding((LinearLayout) rootView, carCenterConsole,
            carDriverSideFront, carDriverSideRear, carFrontWindscreen, carPassengerSideFront,
            carPassengerSideRear, carRearWindscreenBoot, carSideFrontLayout, carSideRearLayout);
      }
      // The resource name gives the message a readable id, and the same message reaches a caller
      // such as FragmentInteriorBinding.bind unchanged.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
