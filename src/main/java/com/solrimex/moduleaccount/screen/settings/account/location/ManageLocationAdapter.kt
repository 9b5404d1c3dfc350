/*
 * Shows one editable row per saved address and reports what the user does in a row through
 * ManageLocationCallback. Each bind fills the row, wires its change, save, cancel, delete and
 * no-address controls, and adds a TextWatcher to its input. Some keystrokes fetch an access token
 * and then run an address lookup, both observed on the activity. Results fill a nested
 * AutoCompleteAdapter, whose pick comes back through onItemClicked. A pick made in the row at
 * position 0 is stored in autoComplete, and saving a row whose isDefault is not false reads that
 * stored pick.
 */
package com.solrimex.moduleaccount.screen.settings.account.location

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.account.user.Address
import com.solrimex.layerentity.data.account.user.Addresses
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationAccessViewModel
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationViewModel
import com.solrimex.moduleaccount.R
import com.solrimex.modulebase.util.string.toHtml
import java.lang.ref.WeakReference

/**
 * Also acts as the AutoCompleteAdapter.Callback for every nested suggestion list it creates.
 */
class ManageLocationAdapter(
    private val manageLocationActivity: WeakReference<ManageLocationActivity>,
    private val addressVerificationAccessViewModel: AddressVerificationAccessViewModel,
    private val addressVerificationViewModel: AddressVerificationViewModel,
    private val userLocationList: List<Address?>,
    private val manageLocationCallback: ManageLocationCallback
) :
    RecyclerView.Adapter<ManageLocationAdapter.UserLocationHolder>(), AutoCompleteAdapter.Callback {

    /**
     * One value for the whole adapter, not one per row. It is written only by a pick in the input
     * tagged 0, and only the save branch for rows whose isDefault is not false reads it.
     */
    private var autoComplete: Addresses? = null

    /**
     * Adapter method for create UserLocationHolder
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserLocationHolder =
        UserLocationHolder(LayoutInflater.from(parent.context), parent)

    /**
     * Adapter method for binds the appropriate userLocation details.
     *
     */
    override fun onBindViewHolder(holder: UserLocationHolder, position: Int) {
        // A null entry is bound as an empty Address, so every position still gets a row.
        val userLocation = userLocationList[position] ?: Address()
        // The position is stored so that onItemClicked can tell which row's input a suggestion was
        // written into.
        holder.addressEdit?.tag = position
        holder.bind(userLocation)
        // Enters edit mode. For non-default rows it then hides the delete and no-address views
        // that updateVisibility(true) has just shown.
        holder.changeButton?.setOnClickListener {
            holder.updateVisibility(true)
            if (userLocation.isDefault == false) {
                holder.deleteTxt?.visibility = View.GONE
                holder.noAddressText?.visibility = View.GONE
            }
        }
        holder.saveButton?.setOnClickListener {
            // A null or blank input makes save do nothing, and the row stays in edit mode.
            if (!holder.addressEdit?.text.isNullOrBlank()) {
                holder.updateVisibility(false)
                // This stays visible until the row is bound again, because only bind hides it.
                holder.progressBar?.visibility = View.VISIBLE
                holder.addressText?.text = holder.addressEdit?.text
                holder.addressEdit?.run {
                    manageLocationActivity.get()?.hideKeyboard(this)
                }
                if (userLocation.isDefault == false) {
                    holder.deleteTxt?.visibility = View.VISIBLE
                    holder.noAddressText?.visibility = View.GONE
                    // Sends the typed text with the row's existing placeId. Both flags are false,
                    // so the receiver sees a save.
                    manageLocationCallback.onItemClicked(Address(userLocation.placeId, null, holder.addressEdit?.text.toString()), false, false)
                } else {
                    // Only the id of the stored suggestion is sent, not the text shown in the
                    // input.
                    if (!autoComplete?.id.isNullOrBlank()) {
                        manageLocationCallback.onItemClicked(Address(autoComplete?.id), false, false)
                    } else {
                        // With no stored pick, the row goes back to its stored address and an
                        // empty Address is reported.
                        holder.addressText?.text = userLocation.address
                        holder.addressEdit?.hint = userLocation.address
                        holder.addressEdit?.text?.clear()
                        holder.recyclerView?.visibility = View.GONE
                        manageLocationCallback.onItemClicked(Address(), false, false)
                    }
                }
            }

        }
        // Cancel empties the input and leaves edit mode. It also clears old suggestions by
        // swapping in an adapter built on an empty list.
        holder.cancelTxt?.setOnClickListener {
            holder.addressEdit?.text?.clear()
            holder.updateVisibility(false)
            holder.addressEdit?.let {
                manageLocationActivity.get()?.hideKeyboard(it)
                it.text.clear()
            }
            if (userLocation.isDefault == false) {
                holder.deleteTxt?.visibility = View.VISIBLE
                holder.noAddressText?.visibility = View.GONE
            }
            holder.configRecyclerView(emptyList(), this)
        }
        // This is the only path that reports isDelete as true.
        holder.deleteTxt?.setOnClickListener {
            manageLocationCallback.onItemClicked(userLocation, true, false)
        }
        // This is the only path that reports isFullAddress as true.
        holder.noAddressText?.setOnClickListener {
            manageLocationCallback.onItemClicked(userLocation, false, true)
        }
        // Inside the TextWatcher object expression, this means the watcher, so the adapter is
        // captured here for configRecyclerView.
        val callBack = this
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                when {
                    // Fires when characters are inserted and the text length becomes a multiple
                    // of three, so typing one character at a time looks up every third character.
                    count > 0 && s.length % 3 == 0 -> {
                        // Fetches a token and, for each token emission, runs a lookup on the text
                        // captured at this keystroke. Both results are observed on the activity's
                        // lifecycle, and nothing happens once the activity reference is cleared.
                        manageLocationActivity.get()?.let {
                            addressVerificationAccessViewModel.addressAccessToken().observe(it) { accessTokenResponse ->
                                addressVerificationViewModel.addressVerification(s.toString(), accessTokenResponse?.accessTokens).observe(it) { addressVerificationResponse ->
                                    addressVerificationResponse?.addresses?.let {
                                        // A non-empty result shows the suggestion list and hides
                                        // the no-address link.
                                        if (it.isNotEmpty()) {
                                            holder.recyclerView?.visibility = View.VISIBLE
                                            holder.noAddressText?.visibility = View.GONE
                                            holder.configRecyclerView(addressVerificationResponse.addresses, callBack)
                                        } else {
                                            holder.configRecyclerView(emptyList(), callBack)
                                            holder.recyclerView?.visibility = View.GONE
                                            holder.noAddressText?.visibility = View.VISIBLE
                                            // Rows that bind labels Update (non-default ones) keep
                                            // the no-address link hidden even when there are no
                                            // results.
                                            if (holder.changeButton?.text == holder.itemView.context.getString(R.string.button_update)) {
                                                holder.noAddressText?.visibility = View.GONE
                                            }
                                        }
                                    } ?: run {
                                        // A response with null addresses is treated the same as an
                                        // empty list.
                                        holder.configRecyclerView(emptyList(), callBack)
                                        holder.recyclerView?.visibility = View.GONE
                                        holder.noAddressText?.visibility = View.VISIBLE
                                        if (holder.changeButton?.text == holder.itemView.context.getString(R.string.button_update)) {
                                            holder.noAddressText?.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Zero inserted characters means a pure deletion, so the suggestions are
                    // cleared instead of looked up.
                    count == 0 -> {
                        holder.configRecyclerView(emptyList(), callBack)
                        holder.recyclerView?.visibility = View.GONE
                        holder.noAddressText?.visibility = View.VISIBLE
                        if (holder.changeButton?.text == holder.itemView.context.getString(R.string.button_update)) {
                            holder.noAddressText?.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Insertions that leave a length that is not a multiple of three only
                        // enforce the hidden link on Update rows. For example, typing a fourth
                        // character gives length 4, so no lookup is made.
                        if (holder.changeButton?.text == holder.itemView.context.getString(R.string.button_update)) {
                            holder.noAddressText?.visibility = View.GONE
                        }
                    }
                }
            }
        }
        holder.addressEdit?.addTextChangedListener(textWatcher)
    }

    /**
     * Null entries count too, since binding replaces them with an empty Address.
     */
    override fun getItemCount(): Int = userLocationList.size

    /**
     * A simple ViewHolder for Address.
     *
     */
    class UserLocationHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_location, parent, false)) {
        /**
         * findViewById gives null when an id is missing from the layout, which is why every view
         * here is nullable and used with safe calls.
         */
        private var addressTypeText: TextView? = itemView.findViewById(R.id.address_type_txt)
        var changeButton: TextView? = itemView.findViewById(R.id.button_change)
        var saveButton: TextView? = itemView.findViewById(R.id.button_save)
        var deleteTxt: TextView? = itemView.findViewById(R.id.txt_delete)
        var cancelTxt: TextView? = itemView.findViewById(R.id.txt_cancel)
        var addressText: TextView? = itemView.findViewById(R.id.address_txt)
        var addressEdit: EditText? = itemView.findViewById(R.id.address_edt)
        var recyclerView: RecyclerView? = itemView.findViewById(R.id.recyclerView)
        var noAddressText: TextView? = itemView.findViewById(R.id.no_address_txt)
        var progressBar: ProgressBar? = itemView.findViewById(R.id.progress_bar)

        /**
         * Shows the userLocation details and sets the buttons for default or other addresses.
         *
         */
        fun bind(userLocation: Address) {
            // Clears the progress bar that save leaves visible.
            progressBar?.visibility = View.GONE
            addressTypeText?.text = userLocation.placeName
            addressText?.text = userLocation.address
            addressEdit?.hint = userLocation.address
            noAddressText?.text = itemView.context.getString(R.string.no_address).toHtml()
            // A null isDefault takes the else branch here, so the row is shown as non-default,
            // while save treats it through its default branch.
            if (userLocation.isDefault == true) {
                deleteTxt?.visibility = View.GONE
                changeButton?.text = itemView.context.getString(R.string.button_change)
            } else {
                deleteTxt?.visibility = View.VISIBLE
                changeButton?.text = itemView.context.getString(R.string.button_update)
            }
        }

        /**
         * Switches the views between editing and showing the address.
         * @param isUpdate Boolean value
         */
        fun updateVisibility(isUpdate: Boolean) {
            // true means edit mode and false means display mode. Both branches set the same seven
            // views in opposite ways.
            if (isUpdate) {
                addressText?.visibility = View.GONE
                addressEdit?.visibility = View.VISIBLE
                noAddressText?.visibility = View.VISIBLE
                changeButton?.visibility = View.GONE
                saveButton?.visibility = View.VISIBLE
                cancelTxt?.visibility = View.VISIBLE
                recyclerView?.visibility = View.VISIBLE
            } else {
                addressText?.visibility = View.VISIBLE
                addressEdit?.visibility = View.GONE
                noAddressText?.visibility = View.GONE
                changeButton?.visibility = View.VISIBLE
                saveButton?.visibility = View.GONE
                cancelTxt?.visibility = View.GONE
                recyclerView?.visibility = View.GONE
            }
        }

        /**
         * This method for config the recyclerView with autoCompleteAdapter.
         * @param addresses suggested addresses to list
         */
        fun configRecyclerView(addresses: List<Addresses>?, callback: AutoCompleteAdapter.Callback) {
            // A new layout manager and adapter are made on each call, so passing an empty list
            // replaces any earlier suggestions.
            recyclerView?.layoutManager = LinearLayoutManager(itemView.context)
            // The nested adapter holds this row's input weakly, which lets a pick be written back
            // into the right field.
            recyclerView?.adapter = AutoCompleteAdapter(WeakReference(addressEdit), addresses?.toMutableList(), callback)
            recyclerView?.isNestedScrollingEnabled = true
        }
    }


    /**
     * Save sends both flags as false, delete sends isDelete as true, and the no-address link sends
     * isFullAddress as true.
     */
    interface ManageLocationCallback {
        fun onItemClicked(userLocation: Address, isDelete: Boolean, isFullAddress: Boolean)
    }

    /**
     * Fills the address field with the selected suggestion.
     */
    override fun onItemClicked(addressEdit: EditText?, autoComplete: Addresses) {
        // Replacing the text fires the row's TextWatcher with count set to the new length. A
        // 12-character suggestion gives 12 % 3 == 0, which starts another lookup.
        addressEdit?.setText(autoComplete.address, TextView.BufferType.EDITABLE)
        addressEdit?.let {
            manageLocationActivity.get()?.hideKeyboard(it)
        }
        // Picks in other rows only change their input text and never reach the value that save
        // reads.
        if (addressEdit?.tag == 0) {
            this.autoComplete = autoComplete
        }
    }
}
