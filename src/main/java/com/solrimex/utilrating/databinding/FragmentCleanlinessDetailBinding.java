/*
 * Binds the fragment_cleanliness_detail layout to typed view references. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind, which a caller can
 * also use on a root it already holds, looks up fourteen child views by id and hands them with the
 * root to the private constructor. Lookups run in a fixed order, and the first id that finds
 * nothing ends binding with a NullPointerException naming that id. A returned object therefore has
 * every field filled, and each field is final and set once.
 */
package com.solrimex.utilrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.utilrating.R;

public final class FragmentCleanlinessDetailBinding implements ViewBinding {
   /**
    * The outermost view of the layout, which is the argument bind received, cast to ScrollView;
    * getRoot returns it for callers that need the whole tree, for example to attach it.
    */
   @NonNull
   private final ScrollView rootView;

   @NonNull
   public final ImageView backIcon;

   @NonNull
   public final ImageView cameraImage;

   @NonNull
   public final LinearLayout cameraLayout;

   @NonNull
   public final ImageView crossIcon;

   @NonNull
   public final TextView detailTitle;

   @NonNull
   public final LinearLayout editLayout;

   @NonNull
   public final EditText edtIssueDetail;

   @NonNull
   public final TextView pictureBody;

   @NonNull
   public final RecyclerView rvSelectedImages;

   @NonNull
   public final RecyclerView rvSelectedIssue;

   @NonNull
   public final Button submitButton;

   @NonNull
   public final TextView tvDescTitle;

   @NonNull
   public final AppCompatImageView tvMenuDelete;

   @NonNull
   public final AppCompatImageView tvMenuEdit;

   /**
    * Private, so every instance comes through bind, which has already rejected each null view
    * before calling here.
    */
   private FragmentCleanlinessDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView backIcon,
         @NonNull ImageView cameraImage, @NonNull LinearLayout cameraLayout, @NonNull ImageView crossIcon,
         @NonNull TextView detailTitle, @NonNull LinearLayout editLayout, @NonNull EditText edtIssueDetail,
         @NonNull TextView pictureBody, @NonNull RecyclerView rvSelectedImages,
         @NonNull RecyclerView rvSelectedIssue, @NonNull Button submitButton, @NonNull TextView tvDescTitle,
         @NonNull AppCompatImageView tvMenuDelete, @NonNull AppCompatImageView tvMenuEdit) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.cameraImage = cameraImage;
      this.cameraLayout = cameraLayout;
      this.crossIcon = crossIcon;
      this.detailTitle = detailTitle;
      this.editLayout = editLayout;
      this.edtIssueDetail = edtIssueDetail;
      this.pictureBody = pictureBody;
      this.rvSelectedImages = rvSelectedImages;
      this.rvSelectedIssue = rvSelectedIssue;
      this.submitButton = submitButton;
      this.tvDescTitle = tvDescTitle;
      this.tvMenuDelete = tvMenuDelete;
      this.tvMenuEdit = tvMenuEdit;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }

   /**
    * Same as inflating with no parent and no attaching; the root then gets no layout parameters
    * from a parent and is not added to any view.
    */
   @NonNull
   public static FragmentCleanlinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentCleanlinessDetailBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
      // parent only supplies layout parameters here, and attaching is done separately below.
      View root = inflater.inflate(R.layout.fragment_cleanliness_detail, parent, false);
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      if (attachToParent) {
         parent.addView(root);
      }
      // Binding runs after the attach, so if a view is missing the exception is thrown with root
      // already added to parent.
      return bind(root);
   }

   @NonNull
   public static FragmentCleanlinessDetailBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
         id = R.id.backIcon;
         ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) {
            break missingId;
         }

         id = R.id.cameraImage;
         ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
         if (cameraImage == null) {
            break missingId;
         }

         // Example: if backIcon and cameraImage are found but cameraLayout is not, id holds
         // R.id.cameraLayout when the break runs, that id is the one reported below, and crossIcon
         // and the later ids are never looked up.
         id = R.id.cameraLayout;
         LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
         if (cameraLayout == null) {
            break missingId;
         }

         id = R.id.crossIcon;
         ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
         if (crossIcon == null) {
            break missingId;
         }

         id = R.id.detailTitle;
         TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
         if (detailTitle == null) {
            break missingId;
         }

         id = R.id.editLayout;
         LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
         if (editLayout == null) {
            break missingId;
         }

         id = R.id.edtIssueDetail;
         EditText edtIssueDetail = ViewBindings.findChildViewById(rootView, id);
         if (edtIssueDetail == null) {
            break missingId;
         }

         id = R.id.pictureBody;
         TextView pictureBody = ViewBindings.findChildViewById(rootView, id);
         if (pictureBody == null) {
            break missingId;
         }

         id = R.id.rvSelectedImages;
         RecyclerView rvSelectedImages = ViewBindings.findChildViewById(rootView, id);
         if (rvSelectedImages == null) {
            break missingId;
         }

         id = R.id.rvSelectedIssue;
         RecyclerView rvSelectedIssue = ViewBindings.findChildViewById(rootView, id);
         if (rvSelectedIssue == null) {
            break missingId;
         }

         id = R.id.submitButton;
         Button submitButton = ViewBindings.findChildViewById(rootView, id);
         if (submitButton == null) {
            break missingId;
         }

         id = R.id.tvDescTitle;
         TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvDescTitle == null) {
            break missingId;
         }

         id = R.id.tvMenuDelete;
         // tvMenuDelete and tvMenuEdit are declared as AppCompatImageView, so the views under
         // these ids must be that class or a subclass; otherwise the assignment throws
         // ClassCastException instead of the missing-view error.
         AppCompatImageView tvMenuDelete = ViewBindings.findChildViewById(rootView, id);
         if (tvMenuDelete == null) {
            break missingId;
         }

         id = R.id.tvMenuEdit;
         AppCompatImageView tvMenuEdit = ViewBindings.findChildViewById(rootView, id);
         if (tvMenuEdit == null) {
            break missingId;
         }

         // The cast to ScrollView happens only after all fourteen lookups succeed. A root of
         // another type fails here with ClassCastException, not with the missing-view message.
         return new FragmentCleanlinessDetailBinding((ScrollView) rootView, backIcon, cameraImage, cameraLayout,
             crossIcon, detailTitle, editLayout, edtIssueDetail, pictureBody, rvSelectedImages, rvSelectedIssue,
             submitButton, tvDescTitle, tvMenuDelete, tvMenuEdit);
      }
      // Turns the numeric id into its resource name in package:type/entry form, so the message
      // ends in something like id/cameraLayout and shows which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      // Every missing view raises the same exception type, so only the message tells callers which
      // id it was.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
