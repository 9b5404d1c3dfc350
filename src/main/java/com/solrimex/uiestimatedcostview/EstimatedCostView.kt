/*
 * Shows an estimated cost in one of two layouts. The normal layout shows a single formatted cost,
 * and the detailed layout compares a current cost with a new cost under per-km titles. setCostText
 * and setDetailedCost each switch to their own layout and first reset that layout's texts to
 * defaultText, which is the cost text captured from the inflated XML. setTotalCost works
 * separately: it toggles the total-cost row and moves the title between centred and start-aligned
 * placement. isReset compares the main value of each layout with defaultText.
 */
package com.solrimex.uiestimatedcostview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class EstimatedCostView : LinearLayout {

    private var costTextView: TextView? = null
    private var titleTextView: TextView? = null
    private var subTitleTextView: TextView? = null
    /**
     * Captured once in init, so every reset restores whatever placeholder text the layout XML
     * gives text_cost.
     */
    private var defaultText: CharSequence? = null
    private var normalLayout: View? = null
    private var detailedLayout: View? = null
    private var currentCostTitle: TextView? = null
    private var newCostTitle: TextView? = null
    private var currentCostValue: TextView? = null
    private var newCostValue: TextView? = null
    private var llTotalCost: RelativeLayout? = null
    private var totalCostTextView: TextView? = null
    private var totalCostSubTitle: TextView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // The orientation is set before inflating so that the inflated children stack vertically.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_estimated_cost, this)

        totalCostTextView = findViewById(R.id.txvTotalCostValue)

        llTotalCost = findViewById(R.id.llTotalCost)
        costTextView = findViewById(R.id.text_cost)
        titleTextView = findViewById(R.id.text_cost_title)
        subTitleTextView = findViewById(R.id.text_cost_sub_title)
        totalCostSubTitle = findViewById(R.id.txvTotalCostSubTitle)

        normalLayout = findViewById(R.id.lyt_normal_view)
        detailedLayout = findViewById(R.id.lyt_detailed_view)
        currentCostTitle = findViewById(R.id.txt_current_cost_title)
        newCostTitle = findViewById(R.id.txt_new_cost_title)
        currentCostValue = findViewById(R.id.txt_current_cost_value)
        newCostValue = findViewById(R.id.txt_new_cost_value)
        // This must run after costTextView is found; otherwise defaultText would be null.
        defaultText = costTextView?.text
    }

    fun resetCostText() {
        costTextView?.text = defaultText
        // In normal mode the total-cost value mirrors the main cost text, and setNormalCost writes
        // both the same way.
        totalCostTextView?.text = defaultText
    }

    fun resetDetailCostTexts() {
        currentCostValue?.text = defaultText
        newCostValue?.text = defaultText
        // The titles are formatted again with 0.0 as their per-km argument.
        currentCostTitle?.text = context.getString(R.string.title_current_cost, 0.0)
        newCostTitle?.text = context.getString(R.string.title_new_cost, 0.0)
    }

    private fun setNormalView() {
        resetCostText()
        normalLayout?.visibility = VISIBLE
        detailedLayout?.visibility = GONE
    }

    private fun setDetailedView() {
        resetDetailCostTexts()
        normalLayout?.visibility = GONE
        detailedLayout?.visibility = VISIBLE
    }

    val isReset: Boolean
        get() {
            // Texts are compared as strings because TextView text is a CharSequence. Only
            // currentCostValue is checked for the detailed layout; newCostValue is not.
            val costIsCorrect = defaultText.toString() == costTextView?.text.toString()
            val detailedCostIsCorrect =
                defaultText.toString() == currentCostValue?.text.toString()
            return costIsCorrect && detailedCostIsCorrect
        }

    fun setCostText(cost: Double) {
        setNormalCost(cost)
    }

    fun setSubTitleText(subTitle: String?) {
        subTitleTextView?.text = subTitle
        // The subtitle goes to both the plain subtitle and the total-cost row, so it stays correct
        // whichever of the two is visible.
        totalCostSubTitle?.text = subTitle
    }

    fun setTitleText(title: String?) {
        titleTextView?.text = title
    }

    fun setDetailedCost(
        currentCost: Double,
        newCost: Double,
        currentCostPerKM: Double,
        newCostPerKM: Double
    ) {
        val estimatedCostResId = R.string.estimated_cost_format
        // Switching and resetting happen first, and the four texts below then overwrite the reset
        // values.
        setDetailedView()
        currentCostTitle?.text = context.getString(R.string.title_current_cost, currentCostPerKM)
        currentCostValue?.text = resources.getString(estimatedCostResId, currentCost)
        newCostTitle?.text = context.getString(R.string.title_new_cost, newCostPerKM)
        newCostValue?.text = resources.getString(estimatedCostResId, newCost)
        // A negative new cost picks the refund color, so -3.5 uses ect_color_cost_refund, while 0
        // or 2.0 use ect_color_cost.
        val colorRes =
            if (newCost < 0) R.color.ect_color_cost_refund else R.color.ect_color_cost
        // API 23 and later call Context.getColor directly; older levels resolve the color through
        // ContextCompat.
        val color =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) context.getColor(colorRes) else ContextCompat.getColor(
                context,
                colorRes
            )
        newCostValue?.setTextColor(color)
    }

    private fun setNormalCost(cost: Double) {
        setNormalView()
        val costText = resources.getString(R.string.estimated_cost_format, cost)
        costTextView?.text = costText
        totalCostTextView?.text = costText
    }

    fun setTotalCost(title : String, subTitle : String, additionalCost : Double, isVisibleTotalCost : Boolean) {
        // The two visibilities are always opposite: a shown total row hides the plain subtitle,
        // and a hidden total row shows it.
        llTotalCost?.visibility = if(isVisibleTotalCost) View.VISIBLE else View.GONE
        subTitleTextView?.visibility = if(isVisibleTotalCost) View.GONE else View.VISIBLE

        if (isVisibleTotalCost) {
            // The cast requires the title's parent to be a RelativeLayout. The -1 value is
            // RelativeLayout.TRUE, which turns the rule on.
            val params: RelativeLayout.LayoutParams = titleTextView?.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
            titleTextView?.layoutParams = params
            // Only costTextView gets additionalCost here; totalCostTextView keeps the value last
            // set by setNormalCost or resetCostText.
            costTextView?.text = resources.getString(R.string.estimated_cost_format, additionalCost)
        } else {
            val params: RelativeLayout.LayoutParams = titleTextView?.layoutParams as RelativeLayout.LayoutParams
            // Centring is removed before start alignment is added, so toggling back and forth
            // never leaves both rules set.
            params.removeRule(RelativeLayout.CENTER_IN_PARENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
            titleTextView?.layoutParams = params
        }
        // The title and subtitle are set in both branches, after the layout rules change.
        setTitleText(title)
        setSubTitleText(subTitle)
    }


}
