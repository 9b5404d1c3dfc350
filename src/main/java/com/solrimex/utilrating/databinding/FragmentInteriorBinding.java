/*
 * Binds the fragment_interior layout, which includes a car layout and a van layout, each wrapped
 * by calling that binding's own bind on the found view. bind walks the ids in a fixed order and
 * builds each nested binding as soon as its view is found. A failure inside the car layout
 * therefore surfaces before the later ids here are checked. The root also serves as
 * interiorLayout, so one view is reachable through both getRoot and that field. The first missing
 * id ends binding with a NullPointerException naming it.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class FragmentInteriorBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView backIcon;

   @NonNull
   public final LayoutInteriorCarBinding carLayout;

   @NonNull
   public final ImageView crossIcon;

   @NonNull
   public final ImageView interiorImage;

   /**
    * The same object as rootView; bind assigns the root here instead of searching for a child.
    */
   @NonNull
   public final LinearLayout interiorLayout;

   @NonNull
   public final TextView nextButton;

   @NonNull
   public final RecyclerView rvSelectedCarArea;

   @NonNull
   public final LayoutInteriorVanBinding vanLayout;

   private FragmentInteriorBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
       @NonNull LayoutInteriorCarBinding carLayout, @NonNull ImageView crossIcon,
       @NonNull ImageView interiorImage, @NonNull LinearLayout interiorLayout, @NonNull TextView nextButton,
       @NonNull RecyclerView rvSelectedCarArea, @NonNull LayoutInteriorVanBinding vanLayout) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.carLayout = carLayout;
      this.crossIcon = crossIcon;
      this.interiorImage = interiorImage;
      this.interiorLayout = interiorLayout;
      this.nextButton = nextButton;
      this.rvSelectedCarArea = rvSelectedCarArea;
      this.vanLayout = vanLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentInteriorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentInteriorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is always false, so root is the layout's own root view; parent only supplies
      // layout parameters.
      View root = inflater.inflate(R.layout.fragment_interior, parent, false);
      // parent must not be null when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentInteriorBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.backIcon;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) {
          break missingId;
        }

        id = R.id.carLayout;
        // Found as a plain View and then passed to LayoutInteriorCarBinding.bind, which checks its
        // own nine child views in turn.
        View carLayout = ViewBindings.findChildViewById(rootView, id);
        if (carLayout == null) {
          break missingId;
        }
        // If a car view such as carCenterConsole is missing, the exception comes from this call
        // and names that id; crossIcon and the rest of this layout are not yet checked.
        LayoutInteriorCarBinding binding_carLayout = LayoutInteriorCarBinding.bind(carLayout);

        id = R.id.crossIcon;
        ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
        if (crossIcon == null) {
          break missingId;
        }

        id = R.id.interiorImage;
        ImageView interiorImage = ViewBindings.findChildViewById(rootView, id);
        if (interiorImage == null) {
          break missingId;
        }

        // The root is cast here, between lookups, so a root that is not a LinearLayout throws
        // ClassCastException before nextButton, rvSelectedCarArea or vanLayout are looked up. id
        // is not updated for this step because nothing is searched.
        LinearLayout interiorLayout = (LinearLayout) rootView;

        id = R.id.nextButton;
        TextView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
          break missingId;
        }

        id = R.id.rvSelectedCarArea;
        RecyclerView rvSelectedCarArea = ViewBindings.findChildViewById(rootView, id);
        if (rvSelectedCarArea == null) {
          break missingId;
        }

        id = R.id.vanLayout;
        View vanLayout = ViewBindings.findChildViewById(rootView, id);
        if (vanLayout == null) {
          break missingId;
        }
        // Same pattern as the car layout: a missing van child throws from the nested bind with
        // that child's id.
        LayoutInteriorVanBinding binding_vanLayout = LayoutInteriorVanBinding.bind(vanLayout);

        // The root is cast a second time; this cannot fail here because the same cast already
        // succeeded above.
        return new FragmentInteriorBinding((LinearLayout) rootView, backIcon, binding_carLayout, crossIcon,
            interiorImage, interiorLayout, nextButton, rvSelectedCarArea, binding_vanLayout);
      }
      // Reached only through a break, and then id holds the last id assigned before it, such as
      // R.id.vanLayout if only that view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
