/*
 * Binds the fragment_cleanliness_rating layout. inflate builds the tree and calls bind, which
 * looks up four plain views and one included layout by id. It wraps the included layout in its own
 * LayoutRatingFacesBinding as soon as that view is found. The first id that finds nothing ends
 * binding with a NullPointerException naming it. The result holds the LinearLayout root, the
 * looked-up views and the nested binding, each set once.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class FragmentCleanlinessRatingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView backIcon;

   @NonNull
   public final Button btnNext;

   @NonNull
   public final ImageView crossIcon;

   @NonNull
   public final TextView ratingBodyTitle;

   /**
    * The nested binding for the view under R.id.rating_face_layout; the views inside that included
    * layout are reached through this object, not as fields of this class.
    */
   @NonNull
   public final LayoutRatingFacesBinding ratingFaceLayout;

   private FragmentCleanlinessRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
       @NonNull Button btnNext, @NonNull ImageView crossIcon, @NonNull TextView ratingBodyTitle,
       @NonNull LayoutRatingFacesBinding ratingFaceLayout) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.btnNext = btnNext;
      this.crossIcon = crossIcon;
      this.ratingBodyTitle = ratingBodyTitle;
      this.ratingFaceLayout = ratingFaceLayout;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FragmentCleanlinessRatingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentCleanlinessRatingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so the returned view is the layout's root; a given parent
      // only supplies layout parameters.
      View root = inflater.inflate(R.layout.fragment_cleanliness_rating, parent, false);
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentCleanlinessRatingBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
         id = R.id.backIcon;
         ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) {
            break missingId;
         }

         id = R.id.btnNext;
         Button btnNext = ViewBindings.findChildViewById(rootView, id);
         if (btnNext == null) {
            break missingId;
         }

         id = R.id.crossIcon;
         ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
         if (crossIcon == null) {
            break missingId;
         }

         id = R.id.ratingBodyTitle;
         TextView ratingBodyTitle = ViewBindings.findChildViewById(rootView, id);
         if (ratingBodyTitle == null) {
            break missingId;
         }

         id = R.id.rating_face_layout;
         // Looked up as a plain View because only LayoutRatingFacesBinding.bind needs its concrete
         // type.
         View ratingFaceLayout = ViewBindings.findChildViewById(rootView, id);
         if (ratingFaceLayout == null) {
            break missingId;
         }
         // The nested bind runs only after the lookup found the view, so a missing include is
         // reported here under rating_face_layout before the nested binding is ever built.
         LayoutRatingFacesBinding binding_ratingFaceLayout = LayoutRatingFacesBinding.bind(ratingFaceLayout);

         // The root is cast to LinearLayout only after every check; a root of another type throws
         // ClassCastException here.
         return new FragmentCleanlinessRatingBinding((LinearLayout) rootView, backIcon, btnNext, crossIcon,
             ratingBodyTitle, binding_ratingFaceLayout);
      }
      // Example: if btnNext is absent, backIcon passes, id is R.id.btnNext at the break, and the
      // message ends in id/btnNext.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
