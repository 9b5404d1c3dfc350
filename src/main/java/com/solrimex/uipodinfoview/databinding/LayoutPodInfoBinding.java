/*
 * Typed handles to the pod info views (a name section and six text views) that a layout places
 * directly into a container the caller supplies. inflate adds the layout's children to the given
 * parent and then passes that same parent to bind, so the parent becomes the root. bind looks up
 * every required child by ID in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first one it could not find.
 */
package com.solrimex.uipodinfoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.uipodinfoview.R;

public final class LayoutPodInfoBinding implements ViewBinding {
  /**
   * Holds the container the children were found in. After inflate this is the parent that was
   * passed in, not a view the layout created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout sectionPodName;

  @NonNull
  public final TextView textPodAddress;

  @NonNull
  public final TextView textPodName;

  @NonNull
  public final TextView textPodSpecial;

  @NonNull
  public final TextView textPodSurcharge;

  @NonNull
  public final TextView textPodTimeDifference;

  @NonNull
  public final TextView textWalkingDistance;

  private LayoutPodInfoBinding(@NonNull View rootView, @NonNull LinearLayout sectionPodName,
      @NonNull TextView textPodAddress, @NonNull TextView textPodName,
      @NonNull TextView textPodSpecial, @NonNull TextView textPodSurcharge,
      @NonNull TextView textPodTimeDifference, @NonNull TextView textWalkingDistance) {
    this.rootView = rootView;
    this.sectionPodName = sectionPodName;
    this.textPodAddress = textPodAddress;
    this.textPodName = textPodName;
    this.textPodSpecial = textPodSpecial;
    this.textPodSurcharge = textPodSurcharge;
    this.textPodTimeDifference = textPodTimeDifference;
    this.textWalkingDistance = textWalkingDistance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no inflate variant without a parent, because the children need a container to be
    // added to. A null parent fails here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind below searches
    // parent itself.
    inflater.inflate(R.layout.layout_pod_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPodInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if text_pod_name is absent, the first two lookups succeed, id is
    // R.id.text_pod_name at the break, and the error reports that name.
    missingId: {
      id = R.id.section_pod_name;
      LinearLayout sectionPodName = ViewBindings.findChildViewById(rootView, id);
      if (sectionPodName == null) {
        break missingId;
      }

      id = R.id.text_pod_address;
      TextView textPodAddress = ViewBindings.findChildViewById(rootView, id);
      if (textPodAddress == null) {
        break missingId;
      }

      id = R.id.text_pod_name;
      TextView textPodName = ViewBindings.findChildViewById(rootView, id);
      if (textPodName == null) {
        break missingId;
      }

      id = R.id.text_pod_special;
      TextView textPodSpecial = ViewBindings.findChildViewById(rootView, id);
      if (textPodSpecial == null) {
        break missingId;
      }

      id = R.id.text_pod_surcharge;
      TextView textPodSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (textPodSurcharge == null) {
        break missingId;
      }

      id = R.id.text_pod_timeDifference;
      TextView textPodTimeDifference = ViewBindings.findChildViewById(rootView, id);
      if (textPodTimeDifference == null) {
        break missingId;
      }

      id = R.id.text_walking_distance;
      TextView textWalkingDistance = ViewBindings.findChildViewById(rootView, id);
      if (textWalkingDistance == null) {
        break missingId;
      }

      return new LayoutPodInfoBinding(rootView, sectionPodName, textPodAddress, textPodName,
          textPodSpecial, textPodSurcharge, textPodTimeDifference, textWalkingDistance);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
