/*
 * Shows the app settings screen: a list of switchable settings loaded through SettingViewModel,
 * and a two-button switch that picks push notifications or SMS as the member's preferred channel.
 * Each onStart registers on the event bus, reloads the settings map, rebuilds the list adapter and
 * asks MemberViewModel for the current member. List changes arrive as SettingChangeEvent on the
 * main thread; they update the cached map and are saved. setToggleState drives the channel switch:
 * it paints both buttons, and it saves the member unless the member's stored choice is only being
 * replayed.
 */
package com.solrimex.moduleaccount.screen.settings.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.settings.SettingItem
import com.solrimex.moduleaccount.settings.SettingsListAdapter
import com.solrimex.moduleaccount.settings.event.IOnSettingChangeEventHandler
import com.solrimex.moduleaccount.settings.event.SettingChangeEvent
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.common.Injectable
import com.solrimex.modulebase.helper.view.changeBackground
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppSettingsFragment : BaseFragment(),
    IOnSettingChangeEventHandler,
    Injectable {
    private var settingsListView: ListView? = null
    private var settings: HashMap<SettingEnum, Setting>? = null
    private var toggleSms: TextView? = null
    private var toggleNotifications: TextView? = null
    /**
     * isSMSActive and isPushActive record which side is lit, so a tap on the side that is already
     * active does nothing. Both start false, so the first selection of either side always applies.
     */
    private var isSMSActive: Boolean = false
    private var isPushActive: Boolean = false
    /**
     * Set only while the loaded member's channel is replayed into the switch, so that the replay
     * neither saves the member nor opens system notification settings.
     */
    private var isRestoringToggle: Boolean = false
    /**
     * Replaced by whatever the member observer delivers. While it is null, a toggle still repaints
     * the buttons but saves nothing.
     */
    private var member: Member? = Member.ANONYMOUS

    private val settingViewModel: SettingViewModel by lazy {
        viewModelFactory.create(
            SettingViewModel::class.java
        )
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(
            MemberViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so setting events are handled only between start
        // and stop.
        eventBus?.register(this)
        settings = settingViewModel.all
        // onViewCreated runs before onStart, so the list view and toggle fields that config uses
        // are already assigned.
        config()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.toggleNotifications = view.findViewById(R.id.toggle_notification)
        this.toggleSms = view.findViewById(R.id.toggle_sms)

        this.settingsListView = view.findViewById(R.id.list_settings)

        this.toggleNotifications?.setOnClickListener {
            // Passes the clicked button's own label. setToggleState compares it with the
            // push_notifications and sms strings, and a label matching neither changes nothing.
            setToggleState(this.toggleNotifications?.text.toString())
        }

        this.toggleSms?.setOnClickListener {
            setToggleState(this.toggleSms?.text.toString())
        }

    }

    override fun onStop() {
        eventBus?.unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onSettingChanged(event: SettingChangeEvent?) {
        // The item's id becomes the map key and its checked state the stored value, so the cached
        // map matches what is persisted.
        val setting = Setting(event?.item?.id, event?.item?.isChecked)
        settings?.put(
            event?.item?.id as SettingEnum,
            setting
        )
        settingViewModel.save(setting)
    }

    private fun config() {
        // The member request does not block: the list is built right away from settings, and the
        // toggle state is applied later in the observer.
        getCurrentMember()
        this.configSettingsListView(settings)
    }

    private fun configSettingsListView(settings: HashMap<SettingEnum, Setting>?) {
        this.settingsListView?.adapter =
            SettingsListAdapter(
                requireContext(),
                R.layout.item_dummy,
                getSettingItems(
                    settings,
                    getSettingEnumStringMap(requireContext(), SETTING_ENUMS, TITLE_ARRAY),
                    getSettingEnumStringMap(requireContext(), SETTING_ENUMS, BODY_ARRAY)
                )
            )
    }

    private fun saveMember(updatedMember: Member) {
        memberViewModel.updateCurrentMember(updatedMember)
    }

    private fun getCurrentMember() {
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce(
            Observer {
                member = it
                @Suppress("NAME_SHADOWING")
                val toggleSms = toggleSms?.text.toString()
                @Suppress("NAME_SHADOWING")
                val toggleNotifications = toggleNotifications?.text.toString()
                // Example: a stored channel of "SMS" calls setToggleState with the SMS label,
                // which paints SMS active and sets smsConfirm true but skips saveMember. Any other
                // channel value leaves both buttons as laid out.
                isRestoringToggle = true
                if (it?.preferredNotificationChannel == "SMS")
                    setToggleState(toggleSms)
                else if (it?.preferredNotificationChannel == "PUSH_NOTIFICATION")
                    setToggleState(toggleNotifications)
                isRestoringToggle = false
            }
        )
    }

    private fun setToggleState(messageSetting: String) {
        // The member callback can arrive after the activity is gone, and getString and
        // requireContext below need an attached fragment.
        if (activity == null || activity?.isFinishing == true)
            return

        if (messageSetting == getString(R.string.push_notifications) && !isPushActive) {
            setToggleBackground(toggleNotifications, R.drawable.toggle_left_active, R.color.white)
            setToggleBackground(toggleSms, R.drawable.toggle_right_inactive, R.color.GGBlue)

            member?.let {
               it.smsConfirm = false
               it.preferredNotificationChannel = "PUSH_NOTIFICATION"
               if (!isRestoringToggle) saveMember(it)
           }
            isPushActive = true
            isSMSActive = false

            // Runs only on a user tap, and opens the system screen only when notifications are
            // turned off for the app.
            if (!isRestoringToggle) launchNotificationSetting()
        } else if (messageSetting == getString(R.string.sms) && !isSMSActive) {
            setToggleBackground(toggleSms, R.drawable.toggle_right_active, R.color.white)
            setToggleBackground(toggleNotifications, R.drawable.toggle_left_inactive, R.color.GGBlue)

            member?.let {
                it.smsConfirm = true
                it.preferredNotificationChannel = "SMS"
                if (!isRestoringToggle) saveMember(it)
            }
            isPushActive = false
            isSMSActive = true
        }

    }

    private fun setToggleBackground(
            view: TextView?,
            @DrawableRes backgroundView: Int,
            @ColorRes backgroundColor: Int
    ) {
        // Inside run, this is the TextView, so setTextColor applies to the button being painted.
        view?.run {
            changeBackground(this, backgroundView)
            setTextColor(ContextCompat.getColor(requireContext(), backgroundColor))
        }
    }

    private fun launchNotificationSetting() {
        // The app is identified both by the app_package/app_uid extras and by the provider's
        // APP_PACKAGE extra, so the system settings screen can find it under either key.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity?.packageName)
            intent.putExtra("app_uid", activity?.applicationInfo?.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            activity?.startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AppSettingsFragment()

        /**
         * SETTING_ENUMS, TITLE_ARRAY and BODY_ARRAY are parallel by index: SETTING_ENUMS[1]
         * (SHOW_TUTORIAL) takes TITLE_ARRAY[1] and BODY_ARRAY[1].
         */
        private val SETTING_ENUMS =
                arrayOf(
                        SettingEnum.REMEMBER_LOGIN,
                        SettingEnum.SHOW_TUTORIAL,
                        SettingEnum.ADD_TO_CALENDAR
                )

        private val TITLE_ARRAY =
                intArrayOf(
                        R.string.title_settings_remember_login,
                        R.string.title_settings_show_tutorial,
                        R.string.title_settings_add_calendar
                )

        private val BODY_ARRAY =
                intArrayOf(
                        R.string.body_settings_remember_login,
                        R.string.body_settings_show_tutorial,
                        R.string.body_settings_add_calendar
                )

        private fun getSettingEnumStringMap(
                context: Context,
                settingEnums: Array<SettingEnum>,
                stringIds: IntArray
        ): Map<SettingEnum, String> {
            // Throws IllegalArgumentException if the arrays differ in length, because pairing by
            // index would otherwise go wrong.
            require(settingEnums.size == stringIds.size) {
                "settingEnums and stringIds must have same length"
            }
            val settingEnumStringMap = HashMap<SettingEnum, String>()
            for (i in settingEnums.indices) {
                settingEnumStringMap[settingEnums[i]] = context.resources.getString(stringIds[i])
            }
            // Returns a read-only copy of the map that was built.
            return settingEnumStringMap.toMap()
        }

        private fun getSettingItems(
                settings: HashMap<SettingEnum, Setting>?,
                titles: Map<SettingEnum, String>,
                bodies: Map<SettingEnum, String>
        ): List<SettingItem> {
            // Both maps come from SETTING_ENUMS, so their sizes match. The check does not compare
            // their keys with the settings map.
            require(titles.size == bodies.size) {
                "titles and bodies must have same size"
            }
            val itemArray = ArrayList<SettingItem>()
            // Builds one item per key in the settings map, in HashMap iteration order rather than
            // SETTING_ENUMS order, and returns an empty list when settings is null. Each stored
            // setting needs one of the three listed ids and a Boolean value, because getValue and
            // the cast throw otherwise.
            settings?.keys?.forEach {
                itemArray.add(
                        SettingItem(
                                settings[it]?.id ?: SettingEnum.NULL,
                                titles.getValue(settings[it]?.id!!),
                                bodies.getValue(settings[it]?.id!!),
                                settings[it]?.value as Boolean
                        )
                )
            }
            return itemArray
        }
    }
}
