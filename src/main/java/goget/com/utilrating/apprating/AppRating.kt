/*
 * Decides when to ask the user to rate the app, and shows a three-button dialog that can open the
 * store listing. Its state lives in a private SharedPreferences file: a per-user don't-show flag,
 * the last seen version code, and a launch count with a first-launch time. appLaunched clears the
 * flag whenever the installed version code differs from the stored one, and showRatingOnBooking
 * shows the dialog unless the flag is set. Choosing rate or no sets the flag, while later leaves
 * it unchanged. The context is held weakly, so once it has been collected each step does nothing.
 */
package goget.com.utilrating.apprating

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.ContextThemeWrapper
import com.solrimex.utilpackageinfo.getVersionCode
import com.solrimex.utilrating.R
import java.lang.ref.WeakReference

class AppRating(packageName: String, uniqueUserId: String, context: Context) {

    companion object {
        const val ON_LAUNCH_RATING = false // whether the rating prompt is also shown on app launch
        const val PREFERENCES_FILE = "APP_RATING"
        const val DONT_SHOW_KEY_PREFIX = "DONT_SHOW"
        const val LAUNCH_COUNT_KEY = "LAUNCH_COUNT"
        const val LAUNCH_DATE_KEY = "LAUNCH_DATE"
        const val APP_VERSION_CODE_KEY = "APP_VERSION_CODE"
        const val LAUNCHES_UNTIL_PROMPT = 3
        const val DAYS_UNTIL_PROMPT = 3
    }

    /**
     * Held weakly so this object does not keep an Activity alive; every preference read and write
     * goes through it.
     */
    private val context: WeakReference<Context> = WeakReference(context)
    private val launchUri: String = "market://details?id=$packageName"
    /**
     * The don't-show flag is keyed per user, so one user's choice does not silence the prompt for
     * another.
     */
    private val disableRatingKey: String = "$DONT_SHOW_KEY_PREFIX$uniqueUserId"

    /**
     * Fetched again on each read; it is null once the context is gone.
     */
    private val preferences: SharedPreferences?
        get() = context.get()?.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    private val isAFreshLaunch: Boolean
        get() {
            val context = context.get()
            val preferences = preferences
            if (preferences != null && context != null) {
                val currentVersionCode = context.getVersionCode()
                val storedVersionCode = this.preferences?.getInt(APP_VERSION_CODE_KEY, 0)
                // With no stored value, getInt returns the default 0, so a first run counts as
                // fresh unless the version code itself is 0.
                return storedVersionCode == null || currentVersionCode != storedVersionCode
            }
            return false
        }

    private val isRatingDisabled: Boolean
        get() = preferences?.getBoolean(disableRatingKey, false) ?: false

    /**
     * Call on every launch: after a version change it clears the don't-show flag and stores the
     * new code, so a user who declined can be asked again.
     */
    fun appLaunched() {
        if(isAFreshLaunch) {
            enableRating()
            updateStoredVersionCode()
            if(ON_LAUNCH_RATING) { showOnLaunchRating() }
        }
    }

    private fun showOnLaunchRating() {
        val preferences = preferences ?: return
        val launchCount = preferences.getLong(LAUNCH_COUNT_KEY, 0) + 1
        var launchDate = preferences.getLong(LAUNCH_DATE_KEY, 0)

        if (this.isRatingDisabled) {
            return
        }
        val editor = preferences.edit()
        editor.putLong(LAUNCH_COUNT_KEY, launchCount)
        if (launchDate == 0L) {
            launchDate = System.currentTimeMillis()
            editor.putLong(LAUNCH_DATE_KEY, launchDate)
        }

        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            // Example: the first counted launch is at time T; the dialog needs the third launch
            // and a time of at least T plus 259,200,000 ms, which is three days.
            if (System.currentTimeMillis() >= launchDate + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
                showRatingDialog(null)
                disableRating()
            }
        }
        editor.apply()
    }

    private fun showRatingDialog(context: Context?) {
        // Passing null falls back to the weakly held context; with neither context, nothing is
        // shown.
        val activity = context ?: this.context.get() ?: return
        this.preferences ?: return
        val title = activity.getString(R.string.rating_title)
        val message = activity.getString(R.string.rating_message)
        val positive = activity.getString(R.string.positive_title)
        val negative = activity.getString(R.string.negative_title)
        val later = activity.getString(R.string.later_title)

        val clickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // The flag is set before the store is launched, so the prompt stays off even
                    // when no app handles the link.
                    disableRating()
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(launchUri)))
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the store link; the dialog is simply dismissed.
                    }
                    dialog.dismiss()
                }
                // Later only dismisses the dialog and leaves the flag clear, so the next booking
                // prompts again.
                DialogInterface.BUTTON_NEUTRAL -> dialog.dismiss()
                DialogInterface.BUTTON_NEGATIVE -> {
                    disableRating()
                    dialog.dismiss()
                }
            }
        }

        AlertDialog
            .Builder(ContextThemeWrapper(activity, com.solrimex.modulebase.R.style.CustomDialogTheme))
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive,clickListener)
            .setNeutralButton(later, clickListener)
            .setNegativeButton(negative, clickListener)
            .create()
            .show()
    }

    private fun updateStoredVersionCode() {
        val context = context.get()
        if (preferences != null && context != null) {
            val currentVersionCode = context.getVersionCode()
            val preferences = preferences
            val editor = preferences?.edit()
            editor?.putInt(APP_VERSION_CODE_KEY, currentVersionCode)
            editor?.apply()
        }
    }

    /**
     * Uses the given context, or the stored one when it is null, and skips the dialog once the
     * user has rated or declined.
     */
    fun showRatingOnBooking(context: Context?) {
        if(!isRatingDisabled) {// if shown during launch have it disabled
            showRatingDialog(context)
        }
    }

    private fun disableRating() {
        preferences?.let{
            val editor = it.edit()
            editor.putBoolean(disableRatingKey, true)
            editor.apply()
        }
    }

    /**
     * Only appLaunched calls this, and only on a version change.
     */
    private fun enableRating() {
        preferences?.let{
            val editor = it.edit()
            editor.putBoolean(disableRatingKey, false)
            editor.apply()
        }
    }
}
