/*
 * Adds Play Core immediate in-app updates to any activity that extends it. On creation it asks the
 * update manager for update info and, when an update is available and the immediate type is
 * allowed, starts the blocking update flow. On every resume it asks again and restarts the flow if
 * a developer-triggered update is still in progress, so an update the user left midway is picked
 * up again. Both starts use IN_APP_REQUEST_CODE, which subclasses can match when handling activity
 * results.
 */
package com.solrimex.goget.inapp.update

import android.os.Bundle
import com.solrimex.drawer.DrawerActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability

open class InAppUpdateActivity : DrawerActivity() {

  /**
   * Assigned in onCreate; onResume reads it and relies on the activity lifecycle calling onCreate
   * first.
   */
  private lateinit var appUpdateManager: AppUpdateManager

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    appUpdateManager = AppUpdateManagerFactory.create(this)

    // Checks that the platform will allow the specified type of update.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
        appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)
      ) {
        requestUpdate(appUpdateInfo)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Only the in-progress state is handled here; a fresh update that became available after
    // creation is not started until the next onCreate.
    appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
      // If an in-app update is already running, resume the update.
      if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        appUpdateManager.startUpdateFlowForResult(
          appUpdateInfo,
          IMMEDIATE,
          this,
          IN_APP_REQUEST_CODE
        )

      }
    }
  }

  /**
   * The null check is only a guard: the single caller passes the non-null info received by the
   * success listener.
   */
  private fun requestUpdate(appUpdateInfo: AppUpdateInfo?) {
    appUpdateInfo?.let {
      appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo,
        IMMEDIATE,
        this,
        IN_APP_REQUEST_CODE
      )
    }
  }

  companion object {
    private const val HIGH_PRIORITY_UPDATE = 3
    private const val DAYS_FOR_UPDATE = 3
    /**
     * Request code that the update flow's result comes back with; it is public so subclasses can
     * compare against it.
     */
    const val IN_APP_REQUEST_CODE = 160
  }

}
