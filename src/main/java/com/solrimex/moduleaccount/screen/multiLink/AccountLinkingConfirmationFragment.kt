/*
 * Shows the account linking confirmation as a bottom sheet dialog. onCreateDialog inflates the
 * content, sizes it and keeps the sheet's behavior in a field, and onStart then expands the sheet.
 * Dragging the sheet down to collapsed or hidden, or tapping the close icon, dismisses the dialog
 * and also finishes the host activity. The extra space view gets half the screen height as its
 * minimum, so the sheet opens tall.
 */
package com.solrimex.moduleaccount.screen.multiLink

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.solrimex.moduleaccount.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AccountLinkingConfirmationFragment : BottomSheetDialogFragment() {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val linkingConfirmationDialog = BottomSheetDialog(requireContext())

        val contentView = View.inflate(context, R.layout.fragment_confirm_account_linking, null)
        val extraSpaceView = contentView.findViewById<View>(R.id.extra_space)
        val closeIcon = contentView.findViewById<ImageView>(R.id.cross_login)
        linkingConfirmationDialog.setContentView(contentView)

        (contentView.parent as View).let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            // A 3-pixel peek leaves almost nothing of a collapsed sheet on screen, so the callback
            // below treats collapsed like hidden.
            bottomSheetBehavior?.peekHeight = 3
        }

        // Resources.getSystem() gives the whole display's height, not the window's height.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        extraSpaceView.minimumHeight = heightPixels / 2

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

             }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (STATE_COLLAPSED == newState) {
                    dismiss()
                    activity?.finish()
                }
                if (STATE_HIDDEN == newState) {
                    dismiss()
                    activity?.finish()
                }
            }
        })

        closeIcon.setOnClickListener {
            dismiss()
            activity?.finish()
        }

        return linkingConfirmationDialog
    }

    override fun onStart() {
        super.onStart()
        // Without this the sheet would open at the 3-pixel peek height.
        bottomSheetBehavior?.state = STATE_EXPANDED
    }
}
