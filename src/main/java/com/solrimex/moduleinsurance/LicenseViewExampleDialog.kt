/*
 * Shows an example image and title for one side of a driving licence, chosen by the tag the dialog
 * was shown with. FRONT_VIEW_TAG selects the front image and title, and any other tag, including
 * none, selects the back ones. onViewCreated binds the inflated view into the nullable binding,
 * fills it in and attaches the close handler, and onDestroyView clears the binding. onStart sizes
 * the window once the dialog exists.
 */
package com.solrimex.moduleinsurance

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solrimex.moduleinsurance.databinding.DialogLicenseViewExampleBinding

class LicenseViewExampleDialog : DialogFragment() {

    companion object {
        const val FRONT_VIEW_TAG: String = "FrontViewExampleTag"
        const val BACK_VIEW_TAG: String = "BackViewExampleTag"
    }

    private var binding: DialogLicenseViewExampleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding made here is not stored; onViewCreated binds the returned root again to fill
        // the field.
        val inflaterLicense = DialogLicenseViewExampleBinding.inflate(LayoutInflater.from(context), container, false)
        return inflaterLicense.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogLicenseViewExampleBinding.bind(view)
        // tag is nullable, and Kotlin's equals on a null receiver returns false, so a dialog shown
        // without a tag falls into the back branch.
        if (tag.equals(FRONT_VIEW_TAG)) {
            binding?.imvExampleView?.setImageResource(R.drawable.front_licence)
            binding?.dialogTitle?.setText(R.string.string_front_driver_license)
        } else {
            binding?.imvExampleView?.setImageResource(R.drawable.back_licence)
            binding?.dialogTitle?.setText(R.string.string_back_driver_license)
        }

        setListener()
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 90% of the screen width, truncated; for example, 1080 px gives 972 px.
            // WRAP_CONTENT lets the height follow the content.
            val width = ((resources.displayMetrics.widthPixels * 0.9).toInt())
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setLayout(width, height)
        }

    }
}
