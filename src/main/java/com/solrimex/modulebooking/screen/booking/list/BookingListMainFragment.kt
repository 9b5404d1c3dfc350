/*
 * Hosts a three-tab booking list (upcoming, past, cancelled) in a ViewPager2 whose swiping is
 * disabled, so pages change through the TabLayout. onViewCreated builds the tab titles first, then
 * requests the account's drivers, then wires the views. The driver list arrives asynchronously and
 * is shared state, read by the filter button and by isFilterApply. Tapping the filter fetches the
 * current member, marks the matching driver, and opens BookingFilterDialog, which reports back
 * through onFilterCallback. A switch mirrors and saves the ADD_TO_CALENDAR setting.
 */
package com.solrimex.modulebooking.screen.booking.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solrimex.layerentity.data.BookingListFilterData
import com.solrimex.layerentity.data.account.user.ADriver
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layereventbus.handler.event.loading.StopLoadingEvent
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.list.FilterViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.layerviewmodel.user.account.DriverListViewModel
import com.solrimex.modulebooking.BookingBaseFragment
import com.solrimex.modulebooking.R
import com.solrimex.modulebooking.databinding.FragmentBookingListMainBinding
import com.solrimex.modulebooking.screen.booking.filter.BookingFilterDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BookingListMainFragment : BookingBaseFragment(), BookingListFilterListener {

    private var binding: FragmentBookingListMainBinding? = null
    /**
     * Passed to the filter dialog so it opens with the previous choices, and replaced whenever
     * onFilterCallback runs.
     */
    var selectedFilterData = BookingListFilterData()
    /**
     * Its size sets the adapter's page count and its entries label the tabs, so it must be filled
     * before configView runs.
     */
    var TITLES = arrayListOf<String>()
    /**
     * Empty until the driver list observer delivers, and the filter click handler rewrites the
     * owner and selected flags of its entries.
     */
    var driverList: ArrayList<ADriver> = arrayListOf()

    private val settingViewModel by lazy { viewModelFactory.create(SettingViewModel::class.java) }
    private val driverListViewModel by lazy { viewModelFactory.create(DriverListViewModel::class.java) }
    val filterViewModel by lazy { viewModelFactory.create(FilterViewModel::class.java) }
    private val memberViewModel by lazy { viewModelFactory.create(MemberViewModel::class.java) }
    internal val aclViewModel by lazy { viewModelFactory.create(ACLViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingListMainBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before configView because getItemCount and the tab mediator read TITLES; left empty,
        // the pager would have no pages or tabs.
        TITLES = arrayListOf(
            getString(R.string.tab_upcoming),
            getString(R.string.tab_past),
            getString(R.string.tab_cancelled)
        )

        getAccountDriver()
        configView()
    }

    override fun onResume() {
        super.onResume()
        postEvent(StopLoadingEvent())
    }

    private fun configView() {
        val addToCalendar = settingViewModel.getByEnum(SettingEnum.ADD_TO_CALENDAR)
        // On only when a stored setting exists, carries the ADD_TO_CALENDAR id and has value true;
        // a missing setting or null value leaves it off.
        binding?.swAddBookingCalendar?.isChecked =
            addToCalendar?.id == SettingEnum.ADD_TO_CALENDAR && addToCalendar.value == true

        // Attached after the initial isChecked assignment, so restoring the stored value does not
        // trigger a save.
        binding?.swAddBookingCalendar?.setOnCheckedChangeListener { button, isChecked ->
            settingViewModel.save(Setting(SettingEnum.ADD_TO_CALENDAR, binding?.swAddBookingCalendar?.isChecked))
        }
        binding?.viewpager?.isUserInputEnabled = false

        binding?.viewpager?.adapter = object : FragmentStateAdapter(this@BookingListMainFragment) {
            override fun getItemCount(): Int {
                return TITLES.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page gets its position (0 upcoming, 1 past, 2 cancelled) and the ACL list
                // as read when that page is created.
                return BookingListNewFragment.newInstance(position, aclViewModel.getACLLocalList())
            }
        }
        // attach() creates the tabs from the adapter, which is why setTabDefaultView is called
        // after it; before attaching, tabCount would be 0.
        if (binding?.tabsLayout != null && binding?.viewpager != null) {
            TabLayoutMediator(binding!!.tabsLayout, binding!!.viewpager) { tab, position ->
                tab.text = TITLES[position]
            }.attach()
        }

        binding?.imvFilter?.setOnClickListener { view ->
            memberViewModel.getCurrentMember()
            // observeOnce opens one dialog per tap; the driver whose public_id equals the member's
            // id becomes owner and selected, and every other driver has both flags cleared.
            memberViewModel.currentMemberObserver.observeOnce {
                for (i in 0 until driverList.size) {
                    driverList[i]?.isAccountOwner = driverList[i]?.public_id == it?.memberId
                    driverList[i]?.isSelected = driverList[i]?.public_id == it?.memberId

                }
                BookingFilterDialog().showFilterDialog(
                    requireActivity(),
                    view,
                    requireActivity().supportFragmentManager,
                    driverList,
                    selectedFilterData,
                    this,
                    it!!.paymentTypeNumber


                )

            }
        }

        setTabDefaultView()


        binding?.tabsLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Restyles every tab whose custom view is a TextView, giving the selected tab the
                // Selected appearance and the rest the plain one.
                for (i in 0 until (binding?.tabsLayout?.tabCount ?: 0)) {
                    val tabView: TextView? =
                        binding?.tabsLayout?.getTabAt(i)?.customView as? TextView
                    if (tabView != null) {
                        var isSelected = false
                        if (tab != null) {
                            isSelected =
                                tab == binding?.tabsLayout?.getTabAt(i)
                        }
                        if (isSelected) {
                            TextViewCompat.setTextAppearance(tabView, R.style.TextAppearance_Tabs_Selected)
                        } else {
                            TextViewCompat.setTextAppearance(tabView, R.style.TextAppearance_Tabs)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // no-op

            }
        })
    }

    private fun setTabDefaultView() {

        // Replaces each tab's default view with an inflated tab_item TextView carrying the same
        // text; tab 0 starts styled as selected because the pager opens on page 0.
        for (i in 0 until (binding?.tabsLayout?.tabCount ?: 0)) {
            binding?.tabsLayout?.getTabAt(i)?.let { firstTab ->

                val tabView = LayoutInflater.from(requireContext()).inflate(
                    R.layout.tab_item,
                    binding?.tabsLayout,
                    false
                ) as TextView

                tabView.text = firstTab.text

                if (i == 0) {
                    TextViewCompat.setTextAppearance(tabView, R.style.TextAppearance_Tabs_Selected)
                } else {
                    TextViewCompat.setTextAppearance(tabView, R.style.TextAppearance_Tabs)
                }
                firstTab.customView = tabView

            }
        }
    }

    private fun getAccountDriver() {
        driverListViewModel.getDriverList()
        driverListViewModel.driverListObserver.observe(viewLifecycleOwner) {
            // Null entries are dropped and a null list becomes empty; the filter icon is made
            // visible once drivers have arrived.
            driverList = it.driverList?.filterNotNull()?.toCollection(ArrayList()) ?: arrayListOf()
            binding?.imvFilter?.visibility = View.VISIBLE
        }
        driverListViewModel.errorMessage.observe(viewLifecycleOwner) {
            popMessage(it.userMessage)
        }
    }

    /**
     * The icon tint signals whether the chosen filter narrows the list, as decided by
     * isFilterApply.
     */
    override fun onFilterCallback(selectedData: BookingListFilterData) {
        this.selectedFilterData = selectedData
        filterViewModel.setFilterData(selectedData)
        if (isFilterApply(selectedData)) {
            binding?.imvFilter?.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.GGBlueLight)
            )
        } else {
            binding?.imvFilter?.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorBookingLightGray)
            )
        }
    }

    /**
     * Any non-empty text field makes this true. Otherwise an empty driver selection gives false,
     * and a null or non-empty one gives hasOtherDriver. Example: owner A and driver B; selecting
     * [A] gives false, selecting [A, B] gives true. It depends on isAccountOwner having been set
     * in the filter click handler.
     */
    fun isFilterApply(selectedData: BookingListFilterData): Boolean {
        var hasOtherDriver = false
        driverList.forEach { driver ->
            selectedData.selectedDrivers?.forEach { id ->
                if (driver?.isAccountOwner == false && driver?.public_id == id) hasOtherDriver = true
            }
        }

        return when {
            !selectedData.selectedPodLocation.isNullOrEmpty() -> true
            !selectedData.selectedPaymentStatus.isNullOrEmpty() -> true
            !selectedData.selectedBookingId.isNullOrEmpty() -> true
            !selectedData.selectedFromDate.isNullOrEmpty() -> true
            !selectedData.selectedToDate.isNullOrEmpty() -> true
            // Reached only when all text fields are empty; a null driver selection falls through
            // to hasOtherDriver, which stays false because the inner loop never ran.
            selectedData.selectedDrivers?.isEmpty() == true -> false
            else -> hasOtherDriver
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): BookingListMainFragment {
            return BookingListMainFragment().apply {
                // The arguments bundle is empty; the fragment reads no arguments.
                arguments = Bundle().apply {
                }
            }
        }
    }

}
