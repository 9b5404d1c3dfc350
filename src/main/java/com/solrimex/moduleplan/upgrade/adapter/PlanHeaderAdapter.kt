/*
 * Displays each offered plan as a card in a horizontal list, using the plans carried by the given
 * AccountPlans. onBindViewHolder looks up the plan for a row, hands it to the holder's bind to
 * fill the card's text views, and passes the same plan to the listener. It also records the row
 * index as position, which PlanHeaderFragment reads for its arrow buttons. Both values are
 * overwritten on every bind.
 */
package com.solrimex.moduleplan.upgrade.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.moduleplan.R
import com.solrimex.moduleplan.upgrade.fragment.PlanHeaderFragment

class PlanHeaderAdapter (private val accountPlans: AccountPlans,
                         private val callback: PlanHeaderFragment.OnPlanSelectedListener):
    RecyclerView.Adapter<PlanHeaderAdapter.PlanHeaderHolder>() {

    /**
     * Holds the plan from the most recent bind. It is not necessarily the plan on screen, because
     * RecyclerView can bind rows ahead of scrolling.
     */
    private var availablePlan: AvailablePlans? = null

    /**
     * Holds the index of the most recently bound row. Only this adapter writes it.
     * PlanHeaderFragment reads it to pick the next or previous row to scroll to.
     */
    var position: Int = 0
        private set

    fun getAvailablePlan(): AvailablePlans? { return availablePlan }

    /**
     * Looks up the card's text views once at construction. Each view is nullable, so a layout
     * without one of these ids skips that field instead of failing.
     */
    class PlanHeaderHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.item_available_plan,parent,false)){

        private val dollarSign : String = "$"

        // account view
        private var planName : TextView?
        private var planMonthly : TextView?
        private var planDailyHourly : TextView?
        private var planNumberOfDrivers : TextView?
        private var currentPlan : TextView?

        init {
            planName = itemView.findViewById<TextView>(R.id.plan_name)
            planMonthly = itemView.findViewById<TextView>(R.id.plan_monthly)
            planDailyHourly = itemView.findViewById<TextView>(R.id.plan_daily_hourly)
            planNumberOfDrivers = itemView.findViewById<TextView>(R.id.number_of_drivers)
            currentPlan = itemView.findViewById<TextView>(R.id.plan_current)
        }

        fun bind(availablePlan: AvailablePlans) {
            // Colours the first two characters (span 0 to 2) with colorPrimary, but only when the
            // name has at least three characters. For example, "Basic" gets "Ba" coloured. Shorter
            // names are shown plain.
            val colorStyledName : SpannableString = SpannableString(String.format("%s",availablePlan.name)).also {
                if (it.length >= 3)
                    it.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(itemView.context,R.color.colorPrimary)), 0,2,0)
            }
            if ( colorStyledName.length >= 3) planName?.text = colorStyledName else planName?.text = availablePlan.name

            // Uses the singular "month" when the interval is below 2. A missing interval counts as
            // -1, so it also gets "month".
            val chargingIntervalPlural : String = if ((availablePlan?.chargingInterval ?: -1) < 2) "month" else "months"
            val recurringFee: String = dollarSign + String.format("%.2f",availablePlan.recurringFee ).let { "$it every $chargingIntervalPlural" }

            val hourRate = dollarSign + String.format("%.2f",availablePlan.hourRate )
            val kmRate = String.format("%.2f",availablePlan.kmRate )
            val dailyRate = dollarSign + String.format("%.2f",availablePlan.dayRate )
            val dailyFreeKm = availablePlan.dayFreeKm

            // Builds a two-line rate summary. For example, hourRate 5, kmRate 0.3, dayRate 60 and
            // dayFreeKm 100 give "From $5.00/hr + $0.30/km" and then "$60.00/day inc. 100km".
            val hourlyKilometerCost = StringBuilder()
                .append("From ")
                .append(hourRate)
                .append("/hr + $")
                .append(kmRate)
                .append("/km \n")
                .append(dailyRate)
                .append("/day inc. ")
                .append(dailyFreeKm)
                .append("km")
                .toString()

            planMonthly?.text = recurringFee
            planDailyHourly?.text = hourlyKilometerCost
            val numberOfDriver : String = "Up to ${availablePlan.noDrivers} drivers"
            planNumberOfDrivers?.text = numberOfDriver
            // A plan without upgrade details is labelled as the current plan. Every other card
            // clears the label, so a recycled view does not keep a stale label.
            if (availablePlan?.upgradeDetails == null) {
                currentPlan?.text = "Current plan"
            }
            else {
                currentPlan?.text = ""
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHeaderAdapter.PlanHeaderHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PlanHeaderHolder(inflater,parent)
    }

    /**
     * Each bind also reports its plan to the listener, so the listener hears about whichever row
     * was bound last.
     */
    override fun onBindViewHolder(holder: PlanHeaderAdapter.PlanHeaderHolder, position: Int) {
        this.position = position
        this.availablePlan = accountPlans.availablePlans?.get(position)

        // A missing list or a null entry falls back to a default-constructed AvailablePlans, so
        // both bind and the listener always receive a non-null plan.
        holder.bind(availablePlan ?: AvailablePlans())
        callback.onPlanSelected(availablePlan ?: AvailablePlans())
    }

    /**
     * A null plan list yields zero rows.
     */
    override fun getItemCount(): Int {
        return accountPlans.availablePlans?.size ?: 0
    }


}
