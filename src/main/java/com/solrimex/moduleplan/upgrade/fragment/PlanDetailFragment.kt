/*
 * Shows the charges for switching to one plan. The plan is passed in the argument Bundle by
 * newInstance and read in onCreate. configText then writes its upgrade figures into the bound
 * views once the view exists. The binding lives only between onCreateView and onDestroyView.
 */
package com.solrimex.moduleplan.upgrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.moduleplan.databinding.FragmentPlanDetailBinding
import kotlin.jvm.JvmStatic

class PlanDetailFragment : BaseFragment() {

    // view binding
    private var _binding: FragmentPlanDetailBinding? = null
    /**
     * The getter is nullable, so every view access becomes a no-op once onDestroyView has cleared
     * the binding.
     */
    private val binding get() = _binding

    // parameter
    private var availablePlans: AvailablePlans? = null

    /**
     * Reads the plan stored by newInstance. Without arguments, availablePlans stays null and
     * configText writes nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            availablePlans = it.getParcelable(AVAILABLE_PLAN_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPlanDetailBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Fills the current-plan credit, the new recurring charge, the total and a note. All of them
     * come from the plan's upgradeDetails, with two leading spaces added for layout.
     */
    private fun configText () {
        availablePlans?.run {
            val currentPlanValue = "  " + this.upgradeDetails?.creditForExistingPlanText
            binding?.textCurrentPlanCharge?.text = currentPlanValue

            val newPlanValue = "  " + this.upgradeDetails?.newPlanRecurringChargeText
            binding?.textNewPlanCharge?.text = newPlanValue

            // When totalCost is present, the total shows it. Otherwise the total shows
            // creditApplied after a minus sign, marking the amount as a credit.
            val totalCostValue = StringBuilder().apply {
                if (upgradeDetails?.totalCost != null) {
                    append("  ").append(upgradeDetails?.totalCost)
                } else {
                    append("  - ").append(upgradeDetails?.creditApplied)
                }
            }.toString()
            binding?.textTotal?.text = totalCostValue

            // The note follows the same choice as the total. A present totalCost is charged to the
            // card on file; otherwise creditApplied is added to the next invoice.
            val noteString = if (upgradeDetails?.totalCost != null) {
                StringBuilder().apply {
                    append(
                        "<b>Note:</b>" + "<br>"
                    ).append(upgradeDetails?.totalCost)
                        .append(
                            " will be charged to the credit card on file"
                        )
                }.toString()
            } else {
                StringBuilder().apply {
                    append(
                        "<b>Note:</b>" + "<br>"
                    ).append(upgradeDetails?.creditApplied)
                        .append(
                            " credit will be added to your next invoice"
                        )
                }.toString()
            }
            // The note contains <b> and <br> markup and is passed through toHtml before display.
            binding?.textNote?.text = noteString.toHtml()
        }
    }

    companion object {
        private const val AVAILABLE_PLAN_KEY = "AVAILABLE_PLAN_KEY"

        /**
         * Use this factory instead of the constructor, because onCreate only finds the plan under
         * AVAILABLE_PLAN_KEY in the arguments.
         */
        @JvmStatic
        fun newInstance(availablePlans: AvailablePlans) =
            PlanDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(AVAILABLE_PLAN_KEY, availablePlans)
                }
            }
    }
}
