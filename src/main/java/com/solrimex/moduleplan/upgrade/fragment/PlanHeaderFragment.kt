/*
 * Shows the account's offered plans, plus the current plan, as a horizontally snapping carousel
 * with left and right arrow buttons. onCreate reads the plans and current plan from arguments.
 * onViewCreated appends the current plan to a copy of the offered list and builds a
 * PlanHeaderAdapter from it. The arrows scroll by one from the adapter's recorded position.
 * Whenever a scroll settles, all rows are rebound, so that position and the selection listener are
 * refreshed. setPlanSelectedListener must be called before the view is created.
 */
package com.solrimex.moduleplan.upgrade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.moduleplan.databinding.FragmentPlanHeaderBinding
import com.solrimex.moduleplan.upgrade.adapter.PlanHeaderAdapter
import kotlin.jvm.JvmStatic

class PlanHeaderFragment : BaseFragment() {

    private var _binding: FragmentPlanHeaderBinding? = null
    private val binding get() = _binding

    private var accountPlans: AccountPlans? = null
    private var currentPlan : Plan? = null
    /**
     * Keeps the list exactly as it came from the arguments. Each view creation copies it before
     * appending the current plan, so recreating the view adds only one current-plan entry.
     */
    private var originalAvailablePlans: List<AvailablePlans?>? = null

    private var planHeaderAdapter: PlanHeaderAdapter? = null

    /**
     * This is lateinit, so it must be set through setPlanSelectedListener before onViewCreated
     * builds the adapter. Otherwise reading it throws.
     */
    private lateinit var callback: OnPlanSelectedListener

    interface OnPlanSelectedListener {
        fun onPlanSelected(availablePlans: AvailablePlans)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            accountPlans = it.getParcelable(ACCOUNT_PLANS_KEY)
            originalAvailablePlans = accountPlans?.availablePlans
            currentPlan = it.getParcelable(CURRENT_PLAN_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentPlanHeaderBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
            ?.recyclerView
            ?.apply {
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The plain let runs even when currentPlan is null. getAccountPlan then replaces the
            // account's list with the copy that ends with the current plan. When accountPlans is
            // null, AccountPlans.NULL is used instead.
            adapter =
                PlanHeaderAdapter(
                    accountPlans = currentPlan
                        .let {
                            originalAvailablePlans
                                ?.toMutableList()
                                .let { list ->
                                    getAccountPlan(it,
                                        list
                                    )
                                }
                        } ?: AccountPlans.NULL,
                    callback = callback
                )
            // The snap helper and this listener together make rows rebind after each settled
            // scroll.
            addOnScrollListener(configScrollListener())
            planHeaderAdapter = adapter as PlanHeaderAdapter
        }

        // Snaps the list to a single card after a fling or drag stops.
        PagerSnapHelper().apply {
            attachToRecyclerView(binding?.recyclerView)
        }

        configButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configButton() {

        binding?.apply {
            // Scrolls back one row unless the recorded position is already the first.
            arrowLeft?.setOnClickListener {
                planHeaderAdapter?.position?.let {
                    if (it > 0)
                        binding?.recyclerView?.smoothScrollToPosition(it - 1)
                }
            }

            arrowRight?.setOnClickListener {
                planHeaderAdapter?.apply {
                    // The count includes the appended current-plan entry. For example, 3 offered
                    // plans plus the current plan give 4, so the right arrow scrolls while
                    // position is below 3.
                    val total = this@PlanHeaderFragment.accountPlans?.availablePlans?.size

                    if (total != null && this.position < total - 1) {
                        binding?.recyclerView?.smoothScrollToPosition(this.position + 1)
                    }
                }
            }
        }
    }

    /**
     * The current plan, built by availablePlansBuilder, is added last. The list is stored back
     * into accountPlans, so later size checks see it. A null list adds nothing and leaves
     * availablePlans null.
     */
    private fun getAccountPlan(currentPlan: Plan?, availablePlans: MutableList<AvailablePlans?>?): AccountPlans? {
        availablePlans?.add(AvailablePlans.availablePlansBuilder(currentPlan))
        accountPlans?.availablePlans = availablePlans
        return accountPlans
    }

    fun setPlanSelectedListener(callback: OnPlanSelectedListener) {
        this.callback = callback
    }

    private fun configScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Rebinding every row on idle refreshes the adapter's position and calls the
                // listener again after each scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    planHeaderAdapter?.notifyDataSetChanged()

                }
            }
        }
    }

    companion object {
        private const val ACCOUNT_PLANS_KEY = "ACCOUNT_PLANS_KEY"
        private const val CURRENT_PLAN_KEY = "CURRENT_PLANS_KEY"
        /**
         * Stores both values in the arguments Bundle under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(accountPlans: AccountPlans, currentPlan: Plan) =
            PlanHeaderFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ACCOUNT_PLANS_KEY, accountPlans)
                    putParcelable(CURRENT_PLAN_KEY, currentPlan)
                }
            }
    }
}
