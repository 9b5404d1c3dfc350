/*
 * Lists the user's open fuel reimbursement requests and routes to step 2 to create a new request
 * or edit an existing one. On view creation it fetches the open list. An empty list makes the
 * parent AccountSettingsFragment go straight to step 2. Otherwise, each item gets its own booking
 * lookup, which fills vehicle and time fields into that same object and refreshes its row. The
 * binding is nulled in onDestroyView, so every view access goes through nullable calls.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking
import com.solrimex.layernetwork.user.account.fuel.FuelReimbursement
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.fuel.FuelViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.FragmentFuelReimbursementStep1Binding
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.modulebase.base.BaseFragment

class FuelReimbursementStep1Fragment : BaseFragment() {

    private var _binding: FragmentFuelReimbursementStep1Binding? = null
    internal val binding get() = _binding

    private var editFuelReimbursement: FuelReimbursement? = null
    private var selectedBooking: FuelReimbursementBooking? = null

    /**
     * Each delegate builds its ViewModel through the base fragment's factory on first access and
     * keeps that one instance afterwards.
     */
    private val fuelViewModel: FuelViewModel by lazy { viewModelFactory.create(FuelViewModel::class.java) }
    private val myBookingViewModel: MyBookingViewModel by lazy { viewModelFactory.create(MyBookingViewModel::class.java) }


    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
     * Blank messages are ignored.
     */
    private fun errorHandle() {
        fuelViewModel.errorMessage.observe(viewLifecycleOwner) { vmState ->
            if (vmState.userMessage.isNotEmpty())
                popMessage(vmState.userMessage)
        }

        myBookingViewModel.errorMessage.observe(viewLifecycleOwner) { vmState ->
            if (vmState.userMessage.isNotEmpty())
                popMessage(vmState.userMessage)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentFuelReimbursementStep1Binding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading indicator goes up inside this call and comes down only when the list
        // observer first fires.
        getReimbursementOpenBookingList()
        initListener()
        errorHandle()
    }


    /**
     * Fills booking details into the item in place; the call is skipped when bookingId is null.
     * The adapter holds the same item references in the same order, including null slots, so
     * position still matches the row. If the result comes back before the adapter exists, the
     * notify is a no-op, but the adapter built later reads the filled fields anyway.
     */
    private fun getBookingDetail(
        position : Int,
        openFuelReimbursement : FuelReimbursement
    ) {
        openFuelReimbursement.bookingId?.toInt()?.let {
            myBookingViewModel.getMyBookingByID(it).observe(this@FuelReimbursementStep1Fragment){ bookingInfo ->
                if (bookingInfo != null){
                    openFuelReimbursement.apply {
                        this.vehicleName = bookingInfo.booking?.vehicle?.name
                        this.startTime = bookingInfo.booking?.startTime
                        this.endTime = bookingInfo.booking?.endTime
                        this.podTimezone = bookingInfo.booking?.podTimeZone
                        this.duration = bookingInfo.booking?.duration
                    }
                    binding?.rvOpenRequestList?.adapter?.notifyItemChanged(position)
                }
            }
        }
    }


    private fun getReimbursementOpenBookingList(){
        showLoading()
        fuelViewModel.getReimbursementOpenBookingList().observe(this@FuelReimbursementStep1Fragment){ it ->
            openFuelRequestView(it!!.fuelReimbursements)
            hideLoading()
        }
    }


    private fun openFuelRequestView(list: List<FuelReimbursement?>?){
        // A null list does not take this branch; it falls through to the else branch, so no
        // lookups run and the adapter gets an empty list.
        if(list?.isEmpty() == true){
            (parentFragment as AccountSettingsFragment).replaceFragment(R.id.fragmentContainer,
                FuelReimbursementStep2Fragment.newInstance(),
                "REIMBURSEMENT_STEP2_WITHOUT_BACK",
                true
            )
        }else{
            // Null entries keep their index but get no lookup, so the positions passed on stay
            // aligned with the adapter rows.
            list?.forEachIndexed { index, fuelReimbursement ->
                fuelReimbursement?.let { getBookingDetail(index, it) }
            }
            // For open reimbursement request list
            binding?.rvOpenRequestList?.let { openReimbursementList ->
                openReimbursementList.layoutManager = LinearLayoutManager(
                    activity
                )
                openReimbursementList.addItemDecoration(
                    DividerItemDecoration(
                        openReimbursementList.context,
                        (openReimbursementList.layoutManager as LinearLayoutManager).orientation
                    )
                )
                // The adapter receives a new ArrayList that holds the same element objects, so
                // later in-place updates from getBookingDetail show up in the rows.
                openReimbursementList.adapter = FuelReimburseOpenRequestAdapter(
                    ArrayList(list.orEmpty()),
                    object : OpenRequestClickListener {
                        override fun onEditClick(item: FuelReimbursement) {
                            // Only an empty string blocks editing; a null vehicleName, for example
                            // before the booking lookup returns, passes through to the edit path.
                            if (item.vehicleName?.isEmpty() == true) {
                                popMessage(getString(R.string.lbl_cant_able_to_edit_request))
                            } else {
                                editFuelReimbursement = item
                                // A missing bookingId becomes 0 in the booking passed to step 2.
                                selectedBooking = FuelReimbursementBooking(
                                    item.bookingId ?: 0,
                                    item.startTime,
                                    item.endTime,
                                    item.vehicleId,
                                    item.vehicleName
                                )

                                (parentFragment as AccountSettingsFragment).replaceFragment(R.id.fragmentContainer,
                                    FuelReimbursementStep2Fragment.newInstance(
                                        editFuelReimbursement,
                                        selectedBooking
                                    ),
                                    "REIMBURSEMENT_STEP2",
                                    true
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    private fun initListener(){
        // The new-request route uses the plain step 2 tag; the empty-list route above uses the
        // WITHOUT_BACK tag.
        binding?.btnCreateNewRequest?.setOnClickListener {
            (parentFragment as AccountSettingsFragment).replaceFragment(R.id.fragmentContainer,
                FuelReimbursementStep2Fragment.newInstance(),
                "REIMBURSEMENT_STEP2",
                true
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the old view hierarchy. Later callbacks see null
        // and skip their view updates.
        _binding = null
    }

    companion object {

        const val REIMBURSEMENT_STEP1_TAG = "REIMBURSEMENT_STEP1"

        @JvmStatic
        fun newInstance() = FuelReimbursementStep1Fragment()
    }
}
