/*
 * Hosts the help screen. The static entry point stores the reimbursement flag in a companion
 * field, then starts the activity with an enter animation. onCreate sets up the toolbar and puts
 * an InfoFragment built from that flag into the container. The flag travels through the companion
 * rather than the intent, so the latest startActivity call decides it for every instance.
 */
package com.solrimex.goget.screen.info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.solrimex.goget.R
import com.solrimex.modulebase.base.BaseActivity

class HaveAnIssueActivity : BaseActivity() {
  companion object {
    /**
     * Lives in the companion, so it is shared by all instances and lasts only as long as the
     * process.
     */
    var mReimbursementVisible = true
    fun startActivity(activity: Activity, reimbursement: Boolean) {
      mReimbursementVisible = reimbursement
      val intent = getStartIntent(activity)
      activity.startActivity(intent)
    }

    private fun getStartIntent(context: Activity): Intent {
      val intent = Intent(context, HaveAnIssueActivity::class.java)

      configEnterAnimation(context)

      return intent
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_have_an_issue)
    configActivity()
  }

  override fun onBackPressed() {
    super.onBackPressed()

    configExitAnimation()
  }

  private fun configActivity() {
    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    super.configToolbar(toolbar)

    val infoListFragment = InfoFragment.newInstance(mReimbursementVisible)
    replaceFragment(R.id.fragment_container_info_list, infoListFragment)
  }
}
