/*
 * Binds a booking card: a CardView root holding text, image and progress views, ConstraintLayout
 * helpers such as barriers, groups and a guideline, and one nested layout that has a binding of
 * its own. The inflate overloads read the layout and pass its root to bind. bind resolves
 * twenty-nine children by id in a fixed order, wraps the nested one, and passes everything with
 * the root into the private constructor. Every field is final and set once, so a holder always
 * refers to the views of the single tree it was bound from.
 */
package com.solrimex.modulebooking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrimex.modulebooking.R;

public final class ItemUpcomingBookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierSystemGenerated;

  @NonNull
  public final TextView btnCancelBooking;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnExtend;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one field shows or hides that whole set together.
   */
  @NonNull
  public final Group currentBookingProgressView;

  @NonNull
  public final ConstraintLayout endDateView;

  /**
   * Also a Group. Its visibility is set independently of currentBookingProgressView and affects
   * only the views this group references.
   */
  @NonNull
  public final Group futureBookingProgressView;

  /**
   * A Guideline only positions other views, yet bind requires it like any other child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDriverImg;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so this field
   * and getRoot() are interchangeable.
   */
  @NonNull
  public final CardView rootUpComing;

  @NonNull
  public final ConstraintLayout startDateView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView txvCapacityPlateNumber;

  @NonNull
  public final TextView txvCurrentBookingId;

  @NonNull
  public final TextView txvDriverName;

  @NonNull
  public final TextView txvPodAddress;

  @NonNull
  public final ImageView txvPodImg;

  @NonNull
  public final TextView txvStartTime;

  @NonNull
  public final TextView txvSystemGeneratedBooking;

  @NonNull
  public final TextView txvVehicleName;

  @NonNull
  public final ConstraintLayout vInfo;

  /**
   * Holds the nested layout's binding rather than a View, so that layout's children are reached
   * through this object's own fields. It is built from the view found under
   * R.id.viewDateIDComment.
   */
  @NonNull
  public final ViewTripMergedDataBinding viewDateIDComment;

  /**
   * Only bind calls this constructor. Arguments follow field order, and the root arrives twice:
   * once as rootView and once as rootUpComing.
   */
  private ItemUpcomingBookingBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrierSystemGenerated, @NonNull TextView btnCancelBooking,
      @NonNull TextView btnEdit, @NonNull TextView btnExtend,
      @NonNull Group currentBookingProgressView, @NonNull ConstraintLayout endDateView,
      @NonNull Group futureBookingProgressView, @NonNull Guideline guideline,
      @NonNull ImageView ivDriverImg, @NonNull ImageView ivNext, @NonNull ImageView ivVehicle,
      @NonNull ProgressBar pbProgress, @NonNull CardView rootUpComing,
      @NonNull ConstraintLayout startDateView, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeRemain, @NonNull TextView txvCapacityPlateNumber,
      @NonNull TextView txvCurrentBookingId, @NonNull TextView txvDriverName,
      @NonNull TextView txvPodAddress, @NonNull ImageView txvPodImg,
      @NonNull TextView txvStartTime, @NonNull TextView txvSystemGeneratedBooking,
      @NonNull TextView txvVehicleName, @NonNull ConstraintLayout vInfo,
      @NonNull ViewTripMergedDataBinding viewDateIDComment) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierSystemGenerated = barrierSystemGenerated;
    this.btnCancelBooking = btnCancelBooking;
    this.btnEdit = btnEdit;
    this.btnExtend = btnExtend;
    this.currentBookingProgressView = currentBookingProgressView;
    this.endDateView = endDateView;
    this.futureBookingProgressView = futureBookingProgressView;
    this.guideline = guideline;
    this.ivDriverImg = ivDriverImg;
    this.ivNext = ivNext;
    this.ivVehicle = ivVehicle;
    this.pbProgress = pbProgress;
    this.rootUpComing = rootUpComing;
    this.startDateView = startDateView;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTimeRemain = tvTimeRemain;
    this.txvCapacityPlateNumber = txvCapacityPlateNumber;
    this.txvCurrentBookingId = txvCurrentBookingId;
    this.txvDriverName = txvDriverName;
    this.txvPodAddress = txvPodAddress;
    this.txvPodImg = txvPodImg;
    this.txvStartTime = txvStartTime;
    this.txvSystemGeneratedBooking = txvSystemGeneratedBooking;
    this.txvVehicleName = txvVehicleName;
    this.vInfo = vInfo;
    this.viewDateIDComment = viewDateIDComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's XML layout params are not
    // applied until the card is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so the returned root is always the card
    // itself. A true attachToParent relies on parent being non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_upcoming_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpcomingBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before searching, so when a view is absent and the block is left, id names
    // that view. findChildViewById returns a generic type, so a view of the wrong class fails at
    // the assignment with ClassCastException rather than with the message below.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierSystemGenerated;
      Barrier barrierSystemGenerated = ViewBindings.findChildViewById(rootView, id);
      if (barrierSystemGenerated == null) {
        break missingId;
      }

      id = R.id.btnCancelBooking;
      TextView btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnExtend;
      TextView btnExtend = ViewBindings.findChildViewById(rootView, id);
      if (btnExtend == null) {
        break missingId;
      }

      id = R.id.currentBookingProgressView;
      Group currentBookingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (currentBookingProgressView == null) {
        break missingId;
      }

      id = R.id.endDateView;
      ConstraintLayout endDateView = ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.futureBookingProgressView;
      Group futureBookingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (futureBookingProgressView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivDriverImg;
      ImageView ivDriverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverImg == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The root fills rootUpComing with no lookup and no null check. The cast throws
      // ClassCastException before any later lookup runs if the root is not a CardView.
      CardView rootUpComing = (CardView) rootView;

      // Example: if startDateView and vInfo were both missing, the block leaves here with id =
      // R.id.startDateView and vInfo is never searched.
      id = R.id.startDateView;
      ConstraintLayout startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimeRemain;
      TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
        break missingId;
      }

      id = R.id.txvCapacityPlateNumber;
      TextView txvCapacityPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (txvCapacityPlateNumber == null) {
        break missingId;
      }

      id = R.id.txvCurrentBookingId;
      TextView txvCurrentBookingId = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentBookingId == null) {
        break missingId;
      }

      id = R.id.txvDriverName;
      TextView txvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (txvDriverName == null) {
        break missingId;
      }

      id = R.id.txvPodAddress;
      TextView txvPodAddress = ViewBindings.findChildViewById(rootView, id);
      if (txvPodAddress == null) {
        break missingId;
      }

      id = R.id.txvPodImg;
      ImageView txvPodImg = ViewBindings.findChildViewById(rootView, id);
      if (txvPodImg == null) {
        break missingId;
      }

      id = R.id.txvStartTime;
      TextView txvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txvStartTime == null) {
        break missingId;
      }

      id = R.id.txvSystemGeneratedBooking;
      TextView txvSystemGeneratedBooking = ViewBindings.findChildViewById(rootView, id);
      if (txvSystemGeneratedBooking == null) {
        break missingId;
      }

      id = R.id.txvVehicleName;
      TextView txvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txvVehicleName == null) {
        break missingId;
      }

      id = R.id.vInfo;
      ConstraintLayout vInfo = ViewBindings.findChildViewById(rootView, id);
      if (vInfo == null) {
        break missingId;
      }

      id = R.id.viewDateIDComment;
      // Kept as a plain View because only its binding is stored. The lookup must still succeed
      // before the nested bind runs.
      View viewDateIDComment = ViewBindings.findChildViewById(rootView, id);
      if (viewDateIDComment == null) {
        break missingId;
      }
      // Wrapping comes after the null check, so a missing nested root is reported here as
      // R.id.viewDateIDComment. Any failure inside the nested bind is raised by that call instead.
      ViewTripMergedDataBinding binding_viewDateIDComment = ViewTripMergedDataBinding.bind(viewDateIDComment);

      // Success returns from inside the block, so reaching the code after it always means some
      // break fired and id holds the id of a missing view.
      return new ItemUpcomingBookingBinding((CardView) rootView, barrier, barrierSystemGenerated,
          btnCancelBooking, btnEdit, btnExtend, currentBookingProgressView, endDateView,
          futureBookingProgressView, guideline, ivDriverImg, ivNext, ivVehicle, pbProgress,
          rootUpComing, startDateView, tvEndDate, tvEndTime, tvStartDate, tvStartTime, tvTimeRemain,
          txvCapacityPlateNumber, txvCurrentBookingId, txvDriverName, txvPodAddress, txvPodImg,
          txvStartTime, txvSystemGeneratedBooking, txvVehicleName, vInfo, binding_viewDateIDComment);
    }
    // The name lookup runs only on this failure path, so a successful bind never converts ids to
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
