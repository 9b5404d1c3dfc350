/*
 * Binds linked logins into rows that show the account name and the plan name, with the plan's
 * first two characters coloured. A single flag switches every row between plan mode and remove
 * mode. In remove mode the plan name is hidden and a remove icon is shown. Replacing the list,
 * clearing it or toggling the flag redraws all rows. Taps on a row's title or remove icon go to
 * the listener with the login's public id.
 */
package com.solrimex.moduleaccount.screen.multiLink

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.LinkedLogin
import com.solrimex.moduleaccount.R

class AccountListAdapter(private val listener: IAccountListItemClickListener) :
        RecyclerView.Adapter<AccountListAdapter.AccountListHolder>() {

    /**
     * addAllItem assigns the caller's list here without copying it, so the adapter keeps a
     * reference to that list.
     */
    private var linkedLoginList: List<LinkedLogin> = mutableListOf()
    private var isVisible: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountListHolder {
        return AccountListHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_account_list, parent, false))
    }

    override fun getItemCount(): Int {
        return linkedLoginList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllItem(linkedLoginList: List<LinkedLogin>) {
        this.linkedLoginList = linkedLoginList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showRemoveAccountButton(isVisible: Boolean) {
        this.isVisible = isVisible
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AccountListHolder, position: Int) {
        val linkedLogin = linkedLoginList[holder.adapterPosition]
        holder.textAccountTitle.text = linkedLogin?.accountFullName?.capitalize()

        // The first two characters of the plan name are taken as a short code and coloured; a plan
        // name shorter than two characters is taken whole.
        val memberPlanShortCode = linkedLogin?.accountPlanName?.take(2)
        val coloredPlanName = SpannableString(memberPlanShortCode ?: "")
        coloredPlanName.setSpan(ForegroundColorSpan(ContextCompat.getColor(holder.textAccountTitle.context, R.color.colorPrimary)),0, memberPlanShortCode?.length ?: 0,0)

        if (isVisible)holder.textMemberPlanName.visibility = View.GONE
        else{
            holder.textMemberPlanName.visibility = View.VISIBLE
            // This is the rest of the plan name after the short code. For "Gold", "Go" is coloured
            // and "ld" follows it, so the full name reads unchanged.
            val textMemberPlanName = linkedLogin?.accountPlanName?.drop(2)

            val strBuilder = TextUtils.concat(coloredPlanName, textMemberPlanName)
            holder.textMemberPlanName.text = strBuilder

        }

        // The remove icon and the plan name are shown in opposite modes, so each row shows exactly
        // one of them.
        holder.ivRemoveAccount.visibility = if (isVisible) View.VISIBLE else View.GONE

        // If a login has no public id, the remove tap does nothing.
        holder.ivRemoveAccount.setOnClickListener {
            linkedLogin?.publicId?.let { listener.removeAccount(it) }
        }

        holder.textAccountTitle.setOnClickListener {
            // Switching needs both a non-empty public id and a non-empty full name; otherwise the
            // tap is ignored.
            if (!linkedLogin?.publicId.isNullOrEmpty() && !linkedLogin?.accountFullName.isNullOrEmpty()){
                linkedLogin?.publicId?.let { it1 ->
                    linkedLogin?.accountFullName?.let { it2 ->
                        listener.switchAccount(it1,
                                it2
                        )
                    }
                }
            }
        }
    }

    class AccountListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textAccountTitle: TextView = itemView.findViewById(R.id.textAccountTitle)
        val textMemberPlanName: TextView = itemView.findViewById(R.id.textMemberPlanName)
        val ivRemoveAccount: ImageView = itemView.findViewById(R.id.ivRemoveAccount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllItem() {
        linkedLoginList = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Returns the mode last set by showRemoveAccountButton; it is false until that is called.
     */
    fun isRemoveAccountVisible(): Boolean {
        return isVisible
    }
}
