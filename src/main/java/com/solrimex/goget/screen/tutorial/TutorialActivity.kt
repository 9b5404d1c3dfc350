/*
 * Shows a swipeable tutorial of five fixed pages and wires up its pager, dot indicator, arrow
 * icons, finish button and a checkbox. onCreate finds the views, builds the pages and adapter, and
 * creates an empty dot list that the page-change listener holds. config() then fills that same
 * list and attaches the listener and transformer, and finally the first page is selected by hand.
 * The checkbox stores the SHOW_TUTORIAL setting through SettingViewModel, the start page's button
 * posts a membership event, and the finish button posts a login event. A successful result from
 * the membership screen leads to a registration event carrying the chosen membership slug.
 */
package com.solrimex.goget.screen.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.solrimex.goget.R
import com.solrimex.goget.screen.tutorial.pages.TutorialEndPage
import com.solrimex.goget.screen.tutorial.pages.TutorialNormalPage
import com.solrimex.goget.screen.tutorial.pages.TutorialPage
import com.solrimex.goget.screen.tutorial.pages.TutorialStartPage
import com.solrimex.goget.utils.view.pager.ViewPagerScroller
import com.solrimex.layerentity.data.MembershipType
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.registration.RegistrationLaunchType
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartMembershipActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.registration.StartRegistrationActivityEvent
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity

class TutorialActivity : BaseActivity() {

    private var viewPagerAdapter: TutorialPagerAdapter? = null

    private var tutorialPager: ViewPager? = null
    private var pagerIndicator: LinearLayout? = null
    private var prevViewIndicator: AppCompatImageView? = null
    private var nextViewIndicator: AppCompatImageView? = null
    private var tutorialCheckBox: CheckBox? = null
    private var finishButton: Button? = null

    /**
     * Created in onCreate and filled in configPagerIndicator. The listener shares this list, so
     * once config() has run its size matches the adapter count.
     */
    private var dots: MutableList<ImageView>? = null
    private var onTutorialPageChangeListener: OnTutorialPageChangeListener? = null

    /**
     * Created on first use, through viewModelFactory.
     */
    private val settingViewModel: SettingViewModel by lazy {
        viewModelFactory.create(SettingViewModel::class.java)
    }

    companion object {

        /**
         * Value written while the box starts checked: a checked box stores false for showing the
         * tutorial.
         */
        private const val SHOW_TUTORIAL = false

        fun startActivity(activity: Activity) {
            activity.startActivity(
                getStartIntent(activity)
            )
        }

        private fun getStartIntent(activity: Activity): Intent {
            return Intent(activity, TutorialActivity::class.java)
        }

        /**
         * The order of this list is the pager order: one start page, three normal pages, then one
         * end page. Each iconBGColor is a colour resource that also tints the arrows pointing at
         * that page.
         */
        private fun getTutorialPages(activity: Activity): List<TutorialPage> {
            val list = mutableListOf<TutorialPage>()

            list.add(
                TutorialStartPage(
                    icon = R.drawable.ic_tutorial_hello,
                    iconBGColor = R.color.bg_accent,
                    title = activity.getString(R.string.title_tutorial_start_page),
                    button = activity.getString(R.string.action_join_now),
                    onButtonClickListener = View.OnClickListener {
                        (activity as BaseActivity).postEvent(StartMembershipActivityEvent(activity))
                    }
                )
            )

            list.add(
                TutorialNormalPage(
                    icon = R.drawable.ic_tutorial_clock,
                    iconBGColor = R.color.GGBlueLight,
                    title1 = activity.getString(R.string.title_tutorial_page_1_1),
                    title2 = activity.getString(R.string.title_tutorial_page_1_2),
                    detailHtml = activity.getString(R.string.detail_tutorial_page_1)
                )
            )

            list.add(
                TutorialNormalPage(
                    icon = R.drawable.ic_tutorial_card,
                    iconBGColor = R.color.bg_dark,
                    title1 = activity.getString(R.string.title_tutorial_page_2_1),
                    title2 = activity.getString(R.string.title_tutorial_page_2_2),
                    detailHtml = activity.getString(R.string.detail_tutorial_page_2)
                )
            )

            list.add(
                TutorialNormalPage(
                    icon = R.drawable.ic_tutorial_fuel,
                    iconBGColor = R.color.bg_normal,
                    title1 = activity.getString(R.string.title_tutorial_page_3_1),
                    title2 = activity.getString(R.string.title_tutorial_page_3_2),
                    detailHtml = activity.getString(R.string.detail_tutorial_page_3)
                )
            )

            list.add(
                TutorialEndPage(
                    icon = R.drawable.ic_tutorial_go,
                    iconBGColor = R.color.bg_accent,
                    title = activity.getString(R.string.title_tutorial_end_page),
                    detailHtml = activity.getString(R.string.detail_tutorial_end_page)
                )
            )
            return list
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enterFullScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        prevViewIndicator = findViewById(R.id.img_prev)
        nextViewIndicator = findViewById(R.id.img_next)

        pagerIndicator = findViewById(R.id.view_pager_indicator)
        tutorialCheckBox = findViewById(R.id.checkbox_tutorial)
        tutorialPager = findViewById(R.id.pager_tutorial)
        finishButton = findViewById(R.id.btn_tutorial_finish)

        // The pages are built before the adapter because the pager scroller also needs their
        // count.
        val pages = getTutorialPages(activity!!)

        viewPagerAdapter = TutorialPagerAdapter(
            activity!!,
            pages,
            ViewPagerScroller(tutorialPager!!, pages.size),
            finishButton
        )

        val count = viewPagerAdapter!!.count
        // Starts empty, with room for count dots. It is handed to the listener now and filled
        // later by configPagerIndicator, so the listener reads this same list object.
        dots = ArrayList(count)

        onTutorialPageChangeListener = OnTutorialPageChangeListener(
            activity!!,
            viewPagerAdapter!!,
            dots ?: emptyList(),
            prevViewIndicator,
            nextViewIndicator

        )

        // config() attaches the listener and creates the dots, so it has to run before the
        // listener is used.
        config()
        // Called directly so that the arrows and dots match page 0 before any swipe. With five
        // pages this hides the previous arrow and tints the next arrow with page 1's colour.
        onTutorialPageChangeListener?.onPageSelected(0)
    }

    override fun onBackPressed() {
        // Back moves one page left while the pager is not on the first page. On page 0 (or with no
        // pager) it falls through to the default behaviour.
        if ((tutorialPager?.currentItem ?: 0) > 0) {
            tutorialPager?.run { currentItem -= 1 }
        } else {
            super.onBackPressed()
        }
    }

    private fun config() {
        configFinishButton()
        // configPager needs onTutorialPageChangeListener to be set, which onCreate does before
        // calling config.
        configPager()
        configPagerIndicator()
        configCheckbox()
    }

    // A checked box means the tutorial is not shown again.
    private fun configCheckbox() {
        // The box is checked and false is saved before the listener is attached. That means this
        // initial value is written once here and is not written again by the listener.
        tutorialCheckBox?.isChecked = true
        saveTutorialSetting(SHOW_TUTORIAL)
        // Later toggles store the inverse of the box state: unchecking saves true, so the tutorial
        // is shown again.
        tutorialCheckBox?.setOnCheckedChangeListener { _, isChecked -> saveTutorialSetting(!isChecked) }
    }

    /**
     * The argument is saved as given under SHOW_TUTORIAL; callers pass the value to store, not the
     * box state.
     */
    private fun saveTutorialSetting(isChecked: Boolean) {
        settingViewModel.save(
            Setting(SettingEnum.SHOW_TUTORIAL, isChecked)
        )
    }

    private fun configFinishButton() {
        finishButton?.setOnClickListener {
            eventPoster.postEvent(StartLoginActivityEvent(activity as Activity))
        }
    }

    private fun configPager() {
        tutorialPager?.run {
            adapter = viewPagerAdapter
            currentItem = 0
            addOnPageChangeListener(onTutorialPageChangeListener!!)
            // Passing true draws the pages in reverse order. The transformer gets both arrows so
            // it can scale and fade them during a swipe.
            setPageTransformer(
                true,
                TutorialPageTransformer(
                    prevViewIndicator,
                    nextViewIndicator
                )
            )
        }
    }

    private fun configPagerIndicator() {
        val count = viewPagerAdapter!!.count

        // One dot per adapter page. Each dot is added both to dots, for the listener, and to
        // pagerIndicator, for display.
        for (i in 0 until count) {
            val imageView = ImageView(this)
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dot_indicator_normal,
                    null
                )
            )

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixel values, so each dot has 4 px on its left and right.
            params.setMargins(4, 0, 4, 0)

            dots?.add(imageView)

            pagerIndicator?.addView(imageView, params)
        }

        // Dot 0 is highlighted here; onPageSelected(0) in onCreate sets it again.
        dots?.get(0)?.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.dot_indicator_selected,
                null
            )
        )
    }

    private fun getCurrentPageView(): View = tutorialPager?.getChildAt(tutorialPager?.currentItem ?: -1)!!

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. The extra under MEMBERSHIP_TYPE_REQUEST_KEY is required, and
        // its slug starts a new registration that is not yet ready for activation.
        if (resultCode == Activity.RESULT_OK) {
            val membershipType = data?.getParcelableExtra<MembershipType>(
                MembershipTypeActivity.MEMBERSHIP_TYPE_REQUEST_KEY
            )!!
            postEvent(
                StartRegistrationActivityEvent(
                    activity = activity!!,
                    launchType = RegistrationLaunchType.NewRegistration(
                        membershipType.slug ?: ""
                    ),
                    isReadyForActivation = false
                )
            )
        }
    }
}
