/*
 * Shows a bundled example fuel receipt PDF with a toolbar whose navigation button goes back.
 * onCreate inflates the layout, binds the shared toolbar layout onto the same root view, renders
 * the PDF asset into the pager and then sets up the toolbar. The title string is copied into the
 * layout's own title TextView, and the action bar's default title is hidden so the text appears
 * only once.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivityFuelReimbursementExampleBinding
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.databinding.LayoutToolbarBackBinding

class FuelReimbursementExampleActivity : BaseActivity() {

    private lateinit var binding : ActivityFuelReimbursementExampleBinding
    private lateinit var mergeBinding : LayoutToolbarBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFuelReimbursementExampleBinding.inflate(layoutInflater)

        // Bound from the activity root, so this layout's root must contain the toolbar layout's
        // views, or binding fails.
        mergeBinding = LayoutToolbarBackBinding.bind(binding.root)
        setContentView(binding.root)
        binding.pdfViewPager.fromAsset("fuel_receipt_example.pdf").show()
        configToolBar(mergeBinding.toolbar)
    }

    private fun configToolBar(toolbar: Toolbar?) {

        setSupportActionBar(toolbar)
        toolbar?.title = getString(R.string.title_receipt_example)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar?.findViewById<TextView>(com.solrimex.modulebase.R.id.toolbarTitle)?.text = toolbar?.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
