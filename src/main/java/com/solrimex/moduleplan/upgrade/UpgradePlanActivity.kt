/*
 * Lets the user pick an upgrade plan and returns the choice as an activity result to the fragment
 * that launched it. startActivity puts the current Plan in the intent. onCreate then loads account
 * plans through AccountPlanViewModel and shows them in PlanHeaderFragment. That fragment reports
 * picks to onPlanSelected once onAttachFragment has registered this activity as its listener. A
 * pick with upgrade details shows PlanDetailFragment and the buttons, and the upgrade button sends
 * the last pick back under ACTIVITY_RESULT with RESULT_OK.
 */
package com.solrimex.moduleplan.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.solrimex.layerentity.data.Plan
import com.solrimex.layerentity.data.account.user.AccountPlans
import com.solrimex.layerentity.data.account.user.AvailablePlans
import com.solrimex.layerviewmodel.user.account.AccountPlanViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.util.button.ViewUpdate
import com.solrimex.moduleplan.R
import com.solrimex.moduleplan.upgrade.fragment.PlanDetailFragment
import com.solrimex.moduleplan.upgrade.fragment.PlanHeaderFragment

import kotlin.jvm.JvmStatic

class UpgradePlanActivity : BaseActivity(), PlanHeaderFragment.OnPlanSelectedListener {
  private var toolbar: Toolbar? = null
  private var fragmentContainer: FrameLayout? = null
  private var cancelButton: Button? = null
  private var upgradeButton: Button? = null

  /**
   * Holds the last plan picked in the header; it stays null until onPlanSelected runs, and the
   * result extra is then null.
   */
  private var availablePlans: AvailablePlans? = null

  /**
   * Created lazily on first access, which happens in onCreate after super.onCreate has run.
   */
  private val accountPlanViewModel: AccountPlanViewModel by lazy {
    viewModelFactory.create(AccountPlanViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_upgrade_plan)
    toolbar = findViewById(R.id.toolbar)
    fragmentContainer = findViewById(R.id.fragment_container_plan_details)
    cancelButton = findViewById(R.id.btn_cancel)
    upgradeButton = findViewById(R.id.btn_upgrade)
    configToolbar(toolbar)
    configButton()
    errorHandle()

    val currentPlan: Plan? = intent.getParcelableExtra(CURRENT_PLAN_KEY)
    // Each emission builds a new header fragment and replaces the old one, using the NULL
    // placeholders when the account plans or the current plan are missing.
    accountPlanViewModel.getAccountPlans().observe(this@UpgradePlanActivity, {

      val planHeaderFragment = PlanHeaderFragment.newInstance(it ?: AccountPlans.NULL, currentPlan ?: Plan.NULL)

      replaceFragment(R.id.fragment_container_plan_header, planHeaderFragment)
    })
  }

  /**
   * Wiring the listener here means any PlanHeaderFragment that attaches gets it, including one the
   * fragment manager restores.
   */
  override fun onAttachFragment(fragment: Fragment) {
    super.onAttachFragment(fragment)
    if (fragment is PlanHeaderFragment) fragment.setPlanSelectedListener(this)
  }

  override fun onPlanSelected(availablePlans: AvailablePlans) {
    this.availablePlans = availablePlans
    // Without upgrade details, the buttons and detail container become INVISIBLE, which keeps
    // their layout space, and the previous detail fragment is left in place.
    when (availablePlans.upgradeDetails) {
      null -> {
        configButtonVisibility(View.INVISIBLE)
        fragmentContainer?.visibility = View.INVISIBLE
      }
      else -> {
        configButtonVisibility(View.VISIBLE)
        fragmentContainer?.visibility = View.VISIBLE
        replaceFragment(R.id.fragment_container_plan_details, PlanDetailFragment.newInstance(availablePlans))
      }
    }
  }

  private fun errorHandle() {
    accountPlanViewModel.errorMessage.observe(this@UpgradePlanActivity, {
      if (it.userMessage.isNotEmpty()) {
        popMessage(it.userMessage)
      }
    })
  }

  private fun configButton() {
    cancelButton?.setOnClickListener { onBackPressed() }
    upgradeButton?.setOnClickListener {
      val intent = Intent().apply { putExtra(ACTIVITY_RESULT, availablePlans) }
      setResult(Activity.RESULT_OK, intent)
      finish()
    }
  }

  private fun configButtonVisibility(visibility: Int) {
    // While ViewUpdate reports a recent update, both buttons keep their current visibility.
    if (!ViewUpdate.isUpdateRecently()) {
      cancelButton?.visibility = visibility
      upgradeButton?.visibility = visibility
    }
  }

  companion object {
    private const val CURRENT_PLAN_KEY = "CURRENT_PLAN_KEY"
    const val ACTIVITY_REQUEST_CODE = 11
    const val ACTIVITY_RESULT = "ACTIVITY_RESULT"

    @JvmStatic
    fun startActivity(activity: Activity, fragment: Fragment?, plan: Plan) {
      val intent = Intent(activity, UpgradePlanActivity::class.java)
      intent.putExtra(CURRENT_PLAN_KEY, plan)
      fragment?.startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
    }
  }
}
