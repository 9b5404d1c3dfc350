/*
 * Binds the fragment_location layout to its five views: two icons and three buttons. inflate
 * builds the tree from the resource and hands the root to bind. bind checks each id in order and
 * throws a NullPointerException naming the first one that finds no view. A returned instance
 * always has all five fields set.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class FragmentLocationBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView backIcon;

   @NonNull
   public final ImageView crossIcon;

   @NonNull
   public final Button locationInside;

   @NonNull
   public final Button locationOutside;

   @NonNull
   public final Button nextButton;

   /**
    * Private, so instances come only from bind after every view has been found.
    */
   private FragmentLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
       @NonNull ImageView crossIcon, @NonNull Button locationInside, @NonNull Button locationOutside,
       @NonNull Button nextButton) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.crossIcon = crossIcon;
      this.locationInside = locationInside;
      this.locationOutside = locationOutside;
      this.nextButton = nextButton;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // attachToRoot is false, so the returned view is the layout's root; parent only lends layout
      // parameters.
      View root = inflater.inflate(R.layout.fragment_location, parent, false);
      // An attachToParent of true with a null parent fails on the addView call.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentLocationBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.backIcon;
        ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
        if (backIcon == null) {
          break missingId;
        }

        id = R.id.crossIcon;
        ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
        if (crossIcon == null) {
          break missingId;
        }

        id = R.id.locationInside;
        // locationInside, locationOutside and nextButton are assigned to Button variables, so the
        // views under those ids must be Buttons; another view type throws ClassCastException at
        // the assignment.
        Button locationInside = ViewBindings.findChildViewById(rootView, id);
        if (locationInside == null) {
          break missingId;
        }

        id = R.id.locationOutside;
        Button locationOutside = ViewBindings.findChildViewById(rootView, id);
        if (locationOutside == null) {
          break missingId;
        }

        id = R.id.nextButton;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton == null) {
          break missingId;
        }

        // The cast to LinearLayout runs only after all five lookups pass; a different root type
        // throws ClassCastException here.
        return new FragmentLocationBinding((LinearLayout) rootView, backIcon, crossIcon, locationInside,
            locationOutside, nextButton);
      }
      // Example: if backIcon is found but crossIcon is not, the break leaves id as R.id.crossIcon,
      // the message ends in id/crossIcon, and the three buttons are never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
