/*
 * Binds the fragment_pod_detail layout, a ScrollView root with fourteen required children: two
 * buttons, two FrameLayout containers, an ImageView, two LinearLayouts and seven TextViews. Either
 * inflate overload builds the tree and hands it to bind. bind resolves the children in declaration
 * order and stops at the first one it cannot find, reporting it by resource name in a
 * NullPointerException. When bind succeeds, all fourteen fields are non-null and fixed for the
 * instance's lifetime. Callers fill the text views, image and containers through these fields.
 */
package com.solrimex.modulesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulesearch.R;

public final class FragmentPodDetailBinding implements ViewBinding {
  /**
   * A ScrollView, so the root is the scrolling container itself and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPdOpenInDirection;

  @NonNull
  public final Button btnPdOpenInMaps;

  /**
   * fragmentContainerPdMap and mapFragmentContainerParent are separate lookups with separate ids,
   * and both must exist or bind throws.
   */
  @NonNull
  public final FrameLayout fragmentContainerPdMap;

  @NonNull
  public final ImageView imgPdPartner;

  @NonNull
  public final LinearLayout layoutPdPartner;

  @NonNull
  public final FrameLayout mapFragmentContainerParent;

  @NonNull
  public final LinearLayout sectionPdPodSurcharge;

  @NonNull
  public final TextView titleGetDirection;

  @NonNull
  public final TextView txtPdDescriptionInfo;

  @NonNull
  public final TextView txtPdOpeningHours;

  @NonNull
  public final TextView txtPdOutBayDescriptionInfo;

  @NonNull
  public final TextView txtPdPartner;

  @NonNull
  public final TextView txtPdPodSurcharge;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private; only bind calls it, and only after each of the fourteen lookups has returned a view.
   */
  private FragmentPodDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnPdOpenInDirection, @NonNull Button btnPdOpenInMaps,
      @NonNull FrameLayout fragmentContainerPdMap, @NonNull ImageView imgPdPartner,
      @NonNull LinearLayout layoutPdPartner, @NonNull FrameLayout mapFragmentContainerParent,
      @NonNull LinearLayout sectionPdPodSurcharge, @NonNull TextView titleGetDirection,
      @NonNull TextView txtPdDescriptionInfo, @NonNull TextView txtPdOpeningHours,
      @NonNull TextView txtPdOutBayDescriptionInfo, @NonNull TextView txtPdPartner,
      @NonNull TextView txtPdPodSurcharge, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnPdOpenInDirection = btnPdOpenInDirection;
    this.btnPdOpenInMaps = btnPdOpenInMaps;
    this.fragmentContainerPdMap = fragmentContainerPdMap;
    this.imgPdPartner = imgPdPartner;
    this.layoutPdPartner = layoutPdPartner;
    this.mapFragmentContainerParent = mapFragmentContainerParent;
    this.sectionPdPodSurcharge = sectionPdPodSurcharge;
    this.titleGetDirection = titleGetDirection;
    this.txtPdDescriptionInfo = txtPdDescriptionInfo;
    this.txtPdOpeningHours = txtPdOpeningHours;
    this.txtPdOutBayDescriptionInfo = txtPdOutBayDescriptionInfo;
    this.txtPdPartner = txtPdPartner;
    this.txtPdPodSurcharge = txtPdPodSurcharge;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so the returned view is the layout's
    // ScrollView root that bind expects. Attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pod_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block and skips the constructor call. For example, if
    // every lookup through txt_pd_opening_hours succeeds and txt_pd_out_bay_description_info is
    // absent, id holds R.id.txt_pd_out_bay_description_info when control reaches the throw.
    missingId: {
      // Lookups run in field declaration order. When more than one view is missing, only the
      // earliest in this sequence is reported.
      id = R.id.btn_pd_open_in_direction;
      Button btnPdOpenInDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnPdOpenInDirection == null) {
        break missingId;
      }

      id = R.id.btn_pd_open_in_maps;
      Button btnPdOpenInMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnPdOpenInMaps == null) {
        break missingId;
      }

      id = R.id.fragment_container_pd_map;
      FrameLayout fragmentContainerPdMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerPdMap == null) {
        break missingId;
      }

      id = R.id.img_pd_partner;
      ImageView imgPdPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPdPartner == null) {
        break missingId;
      }

      id = R.id.layout_pd_partner;
      LinearLayout layoutPdPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdPartner == null) {
        break missingId;
      }

      id = R.id.map_fragment_container_parent;
      FrameLayout mapFragmentContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainerParent == null) {
        break missingId;
      }

      id = R.id.section_pd_pod_surcharge;
      LinearLayout sectionPdPodSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (sectionPdPodSurcharge == null) {
        break missingId;
      }

      id = R.id.title_get_direction;
      TextView titleGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (titleGetDirection == null) {
        break missingId;
      }

      id = R.id.txt_pd_description_info;
      TextView txtPdDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPdDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.txt_pd_opening_hours;
      TextView txtPdOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (txtPdOpeningHours == null) {
        break missingId;
      }

      id = R.id.txt_pd_out_bay_description_info;
      TextView txtPdOutBayDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPdOutBayDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.txt_pd_partner;
      TextView txtPdPartner = ViewBindings.findChildViewById(rootView, id);
      if (txtPdPartner == null) {
        break missingId;
      }

      id = R.id.txt_pd_pod_surcharge;
      TextView txtPdPodSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (txtPdPodSurcharge == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The root is cast to ScrollView without a
      // check, so another root type throws ClassCastException.
      return new FragmentPodDetailBinding((ScrollView) rootView, btnPdOpenInDirection,
          btnPdOpenInMaps, fragmentContainerPdMap, imgPdPartner, layoutPdPartner,
          mapFragmentContainerParent, sectionPdPodSurcharge, titleGetDirection,
          txtPdDescriptionInfo, txtPdOpeningHours, txtPdOutBayDescriptionInfo, txtPdPartner,
          txtPdPodSurcharge, txtTerms);
    }
    // id is the single id whose lookup just failed; getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException rather than a checked exception, so callers of bind or
    // inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
