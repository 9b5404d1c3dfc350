/*
 * Lists drivers, one row each, with standard, reduced and learner plan checkboxes. Standard and
 * reduced form a pair: choosing the unselected one sets its flag, clears the other on the shared
 * Drivers object, unchecks the other box and reports the driver through Callback. Each bind first
 * re-enables all three boxes, because rows are recycled. It then swaps in placeholder views for
 * boxes that do not apply. Learners lose standard and reduced, and non-learners lose learner.
 * Without the manage-damage-cover ACL value in aclLocalList, all three are replaced.
 */
package com.solrimex.moduleinsurance

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.account.user.Drivers
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.moduleinsurance.databinding.ItemMemberPlanStatusBinding

/**
 * Entries may be null, and the adapter changes the Drivers objects in place, so the caller's list
 * sees the new flags.
 */
class MemberAdapter(
    private val memberList: List<Drivers?>,
    private val callback: Callback,
    private val aclLocalList: List<String>
) :
    RecyclerView.Adapter<MemberAdapter.MemberHolder>() {

    inner class MemberHolder(val binding: ItemMemberPlanStatusBinding) :

        RecyclerView.ViewHolder(binding.root) {

        /**
         * For a null driver nothing is set, so the row keeps whatever an earlier bind left in it.
         */
        fun bind(driver: Drivers?) {
            driver?.let { drive ->

                binding.cbLearner.setOnClickListener {
                    // A click toggles the box before this listener runs, so forcing it back to
                    // checked keeps the user from unchecking it.
                    binding.cbLearner.isChecked = true
                }

                // For example, with isStandard false and isReduced true, a click sets isStandard
                // true and isReduced false, unchecks reduced and calls onItemClicked. If the
                // driver is already standard, the click's uncheck is simply undone.
                binding.cbStandard.setOnClickListener {
                    if (drive.isStandard) binding.cbStandard.isChecked = true
                    else {
                        drive.isStandard = true
                        drive.isReduced = false
                        binding.cbReduced.isChecked = false
                        callback.onItemClicked(drive)
                    }
                }

                binding.cbReduced.setOnClickListener {
                    // driver is smart-cast to non-null inside let and is the same object as drive.
                    if (driver.isReduced) binding.cbReduced.isChecked = true
                    else {
                        drive.isStandard = false
                        drive.isReduced = true
                        binding.cbStandard.isChecked = false
                        callback.onItemClicked(drive)
                    }
                }

                // Each space becomes a line break, so "Ann Lee" shows on two lines; a null name
                // shows empty.
                binding.tvMemberName.text = (drive.driverName ?: "").replace(" ", "\n")
                // Listeners are set first, but assigning isChecked does not fire an
                // OnClickListener, so restoring state here never calls the callback.
                binding.cbStandard.isChecked = drive.isStandard
                binding.cbReduced.isChecked = drive.isReduced

                // Start from all three enabled and shown, since the row may have been recycled.
                configDisableCheckbox(binding.tvMemberName.context, binding.cbStandard, binding.cbStandardHidden, true)
                configDisableCheckbox(binding.tvMemberName.context, binding.cbReduced, binding.cbReducedHidden, true)
                configDisableCheckbox(binding.tvMemberName.context, binding.cbLearner, binding.cbLearnerHidden, true)

                // Learner status comes only from the driver, never from a click on the learner
                // box.
                if (driver.isLearner) {
                    binding.cbLearner.isChecked = true
                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbStandard,
                        binding.cbStandardHidden,
                        false
                    )

                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbReduced,
                        binding.cbReducedHidden,
                        false
                    )

                } else {
                    binding.cbLearner.isChecked = false
                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbLearner,
                        binding.cbLearnerHidden,
                        false
                    )
                }

                // This runs last, so a missing ACL value overrides the enabling done above and
                // hides all three boxes.
                if (!aclLocalList.contains(ACL.ACL_MANAGE_DAMAGE_COVER.value)) {
                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbStandard,
                        binding.cbStandardHidden,
                        false
                    )

                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbReduced,
                        binding.cbReducedHidden,
                        false
                    )

                    configDisableCheckbox(
                        binding.tvMemberName.context,
                        binding.cbLearner,
                        binding.cbLearnerHidden,
                        false
                    )
                }

            }
        }

        /**
         * With false the checkbox is disabled, hidden with GONE and replaced by its visible
         * placeholder; with true it is enabled and shown again.
         */
        private fun configDisableCheckbox(
            mContext: Context,
            checkBox: AppCompatCheckBox,
            hiddenView: View,
            isEnable: Boolean
        ) {
            // Callers pass a checkbox together with its own placeholder view. With false the
            // checkbox is disabled and set to GONE while the placeholder is shown; with true the
            // checkbox is enabled and shown and the placeholder is hidden.
            checkBox.isEnabled = isEnable
            // The tint is listed under the disabled state only, with light blue when enabling and
            // grey when disabling.
            checkBox.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled)
                ), intArrayOf(
                    ContextCompat.getColor(
                        mContext,
                        if (isEnable) R.color.GGBlueLight else R.color.GGGrey
                    )
                )
            )
            // Enabling restores visibility, so a recycled row does not keep boxes hidden by an
            // earlier bind.
            if (!isEnable) {
                hiddenView.visibility = View.VISIBLE
                checkBox.visibility = View.GONE
            } else {
                hiddenView.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            }
            // Text colour is grey in both states.
            checkBox.setTextColor(ContextCompat.getColor(mContext, R.color.GGGrey))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberHolder {

        // The row is inflated through the base module's inflate extension and then bound, rather
        // than inflated by the binding itself.
        val binding = ItemMemberPlanStatusBinding.bind(
            parent.inflate(
                R.layout.item_member_plan_status
            )
        )
        return MemberHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MemberHolder,
        position: Int
    ) {
        holder.bind(memberList[position])
    }

    override fun getItemCount(): Int = memberList.size

    /**
     * Receives the driver after its standard and reduced flags have already been changed.
     */
    interface Callback {
        fun onItemClicked(driver: Drivers?)
    }

}
