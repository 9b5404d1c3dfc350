/*
 * Builds a seven-step guided tour of bubble callouts over views on a fragment's screen, plus a
 * dialog that can end the tour early. displayCoachMarks creates one BubbleShowCaseBuilder per
 * target view, all with the same white background, black text and next-arrow close image and each
 * with its own showOnce key, then chains them into a BubbleShowCaseSequence shown in the order
 * they were added. In every step, tapping the bubble dismisses it and tapping the dimmed
 * background opens the dialog from getAlertDialog. That dialog's confirm button finishes the whole
 * sequence through the bubble that opened it. Both functions are Fragment extensions declared
 * inside an object, so callers need a Fragment receiver and CoachMarks in scope, for example
 * through with(CoachMarks).
 */
package com.solrimex.modulebase.coachmark

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solrimex.bubbleshowcase.BubbleShowCase
import com.solrimex.bubbleshowcase.BubbleShowCaseBuilder
import com.solrimex.bubbleshowcase.BubbleShowCaseListener
import com.solrimex.bubbleshowcase.BubbleShowCaseSequence
import com.solrimex.modulebase.R

/**
 * Holds no state of its own; it only scopes the two Fragment extensions, and displayCoachMarks
 * depends on getAlertDialog for its background-tap handling.
 */
object CoachMarks {

    /**
     * Returns null instead of a dialog when the fragment is not added, because the requireContext
     * calls below would throw on a detached fragment; every caller uses alertDialog?.show(), so a
     * detached fragment simply shows nothing.
     */
    fun Fragment.getAlertDialog(bubbleShowCase: BubbleShowCase): AlertDialog? {
        if (!isAdded) return null
        // The layout is inflated with a null root and handed straight to the dialog builder, so
        // any layout_ attributes on its root element are not applied by a parent.
        val vi: View = View.inflate(requireContext(), R.layout.layout_alert_coach_mark, null)
        val alertDialog = AlertDialog.Builder(requireContext())
                .setView(vi)
                .create()
        // A transparent window background keeps the platform's default dialog frame from drawing
        // behind the inflated layout, so only the layout's own background shows.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside the dialog do not close it, but the dialog is still cancelable, so the
        // back button can close it and leave the tour running.
        alertDialog.setCanceledOnTouchOutside(false)
        // Both lookups are null-safe, so if the layout lacks either id that button gets no
        // listener and does nothing; the no control is read as a TextView, so it need not be a
        // Button.
        val button = vi.findViewById<Button>(R.id.btn_yes)
        val noButton = vi.findViewById<TextView>(R.id.btn_no)
        // Confirm first calls finishSequence on the bubble passed in, which ends the tour from the
        // step where the background was tapped, and then closes the dialog.
        button?.setOnClickListener {
            bubbleShowCase.finishSequence()
            alertDialog.cancel()
        }
        // Decline only closes the dialog; the current bubble and the remaining steps are left as
        // they were.
        noButton?.setOnClickListener { alertDialog.cancel() }
        return alertDialog
    }


    /*
    * Show coach marks on screen
    * */
    fun Fragment.displayCoachMarks(locationTextView: View,
                                   dateTimeStartTextView: View,
                                   dateTimeEndTextView: View,
                                   miniAvailabilityBar: View,
                                   toggleLayoutListMap: View,
                                   toggleLayoutFilter: View,
                                   bottomNavigation: View) {
        // Every builder casts activity to Activity and calls requireContext and getString, so a
        // fragment without an activity or context throws here, and the catch at the end turns that
        // into a printed stack trace with no coach marks shown.
        try {

            /**
             * Build bubble list
             * */
            val builderLocation = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_location_text))
                    .targetView(locationTextView)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_LOCATION")
                    .listener(object : BubbleShowCaseListener {
                        // The target-tap and close-image callbacks run no code of their own in any
                        // of the seven steps; only bubble taps and background taps are handled
                        // here.
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        // Dismisses only this bubble; unlike the dialog's confirm button, it does
                        // not call finishSequence.
                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        // Each background tap builds a fresh dialog bound to this bubble, so
                        // tapping again after declining opens a new dialog rather than reusing the
                        // old one.
                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Second step, on the start date/time view, with the same styling and listener pattern
            // as the location step but its own title string and showOnce key.
            val builderStartDate = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_start_time_text))
                    .targetView(dateTimeStartTextView)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_START")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Third step, on the end date/time view; apart from its title, target and showOnce
            // key, it is configured like the first two.
            val builderEndDate = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_end_time_text))
                    .targetView(dateTimeEndTextView)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_END")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Fourth step, on the mini availability bar; it keeps the library's default arrow
            // position, as do the first three steps.
            val builderMiniAvailabilityBar = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_availability_text))
                    .targetView(miniAvailabilityBar)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_AVAILABILITY")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Fifth step, on the list/map toggle; it is the first step to set arrowPosition to
            // BOTTOM, which the filter and navigation steps also use.
            val builderMapList = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_map_list_text))
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .targetView(toggleLayoutListMap)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_LIST_MAP")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Sixth step, on the filter toggle; it has the same BOTTOM arrow as the list/map step
            // and its own showOnce key.
            val builderFilter = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_filter_text))
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .targetView(toggleLayoutFilter)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_FILTER")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            // Last of the seven builders. It calls arrowPosition after targetView, while the two
            // builders above call it before. The sequence below adds the steps in the order
            // location, start, end, availability, list/map, filter and navigation, and show()
            // starts it.
            val builderBottomNavigation = BubbleShowCaseBuilder(activity as Activity)
                    .title(getString(R.string.coach_mark_bottom_navigation_text))
                    .targetView(bottomNavigation)
                    .arrowPosition(BubbleShowCase.ArrowPosition.BOTTOM)
                    .backgroundColor(Color.WHITE)
                    .textColor(Color.BLACK)
                    .closeActionImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_coach_next))
                    .showOnce("BUBBLE_SHOW_CASE_NAVIGATION")
                    .listener(object : BubbleShowCaseListener {
                        override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {

                        }

                        override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                        }

                        // Matches the background handler of every other step, so the end-tour
                        // dialog is reachable from any of the seven bubbles.
                        override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {
                            val alertDialog = getAlertDialog(bubbleShowCase)
                            alertDialog?.show()
                        }
                    })

            /**
             * Chain list
             * */
            BubbleShowCaseSequence()
                    .addShowCase(builderLocation)
                    .addShowCase(builderStartDate)
                    .addShowCase(builderEndDate)
                    .addShowCase(builderMiniAvailabilityBar)
                    .addShowCase(builderMapList)
                    .addShowCase(builderFilter)
                    .addShowCase(builderBottomNavigation)
                    .show() //Call show method to start the sequence
        } catch (ex: Exception) {
            // The exception is printed and then swallowed, so the caller gets no signal that the
            // tour failed to build or start.
            ex.printStackTrace()
        }
    }
}
