/*
 * Binds six views of view_floating_already_submit: two message texts, a container, yes and no
 * controls and a background view. inflate adds the layout into a required parent and binds against
 * that parent, so getRoot returns the parent itself. bind alone can wrap any view that already
 * holds all six ids. Lookups stop at the first absent id, which is then reported by resource name
 * in a NullPointerException.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ViewFloatingAlreadySubmitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView alreadySubmitMessage;

  @NonNull
  public final ConstraintLayout alreadySubmittedView;

  /**
   * btnSubmittedNo is declared TextView while btnSubmittedYes is a Button, so each id must carry a
   * view compatible with its own declared type.
   */
  @NonNull
  public final TextView btnSubmittedNo;

  @NonNull
  public final Button btnSubmittedYes;

  @NonNull
  public final AppCompatTextView otherMessage;

  @NonNull
  public final View submittedBgView;

  private ViewFloatingAlreadySubmitBinding(@NonNull View rootView,
      @NonNull AppCompatTextView alreadySubmitMessage,
      @NonNull ConstraintLayout alreadySubmittedView, @NonNull TextView btnSubmittedNo,
      @NonNull Button btnSubmittedYes, @NonNull AppCompatTextView otherMessage,
      @NonNull View submittedBgView) {
    this.rootView = rootView;
    this.alreadySubmitMessage = alreadySubmitMessage;
    this.alreadySubmittedView = alreadySubmittedView;
    this.btnSubmittedNo = btnSubmittedNo;
    this.btnSubmittedYes = btnSubmittedYes;
    this.otherMessage = otherMessage;
    this.submittedBgView = submittedBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with message parent before anything is inflated.
   */
  @NonNull
  public static ViewFloatingAlreadySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the layout's views to parent, so the
    // lookups in bind run against parent.
    inflater.inflate(R.layout.view_floating_already_submit, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFloatingAlreadySubmitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order; the first missing id breaks out of the block with id still set
    // to it.
    missingId: {
      id = R.id.alreadySubmitMessage;
      AppCompatTextView alreadySubmitMessage = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmitMessage == null) {
        break missingId;
      }

      id = R.id.alreadySubmittedView;
      ConstraintLayout alreadySubmittedView = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmittedView == null) {
        break missingId;
      }

      id = R.id.btnSubmittedNo;
      TextView btnSubmittedNo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmittedNo == null) {
        break missingId;
      }

      id = R.id.btnSubmittedYes;
      Button btnSubmittedYes = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmittedYes == null) {
        break missingId;
      }

      id = R.id.otherMessage;
      AppCompatTextView otherMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherMessage == null) {
        break missingId;
      }

      id = R.id.submittedBgView;
      View submittedBgView = ViewBindings.findChildViewById(rootView, id);
      if (submittedBgView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root here.
      return new ViewFloatingAlreadySubmitBinding(rootView, alreadySubmitMessage,
          alreadySubmittedView, btnSubmittedNo, btnSubmittedYes, otherMessage, submittedBgView);
    }
    // For example, if otherMessage were absent, id would hold R.id.otherMessage and the message
    // would end in id/otherMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
