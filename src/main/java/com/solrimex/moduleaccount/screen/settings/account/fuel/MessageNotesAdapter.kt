/*
 * Shows notes as list rows, each with the note content and its creation time passed through
 * getFormattedDateTime. The same list is handed to BaseAdapter and is also kept here so rows can
 * be looked up by position.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layernetwork.user.account.fuel.Notes
import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ItemMessageFromOurTeamBinding
import com.solrimex.modulebase.base.BaseAdapter
import com.solrimex.modulebase.util.extensions.inflate
import com.solrimex.utildatetime.getFormattedDateTime

class MessageNotesAdapter(private val listItems: ArrayList<Notes> = arrayListOf()) :
    BaseAdapter<Notes>(listItems) {

    /**
     * Every view type inflates the same message layout, so every holder created here is a
     * NotesViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemMessageFromOurTeamBinding.bind(parent.inflate(R.layout.item_message_from_our_team))
        return NotesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotesViewHolder) {
            // A null entry at this position is skipped, and the holder's views are left unchanged.
            listItems[position]?.let {
                holder.onBind(it)
            }
        }
    }

    inner class NotesViewHolder(private val binding: ItemMessageFromOurTeamBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: Notes) {

            binding.txvNoteMessage.text = item.content
            // A null createdAt sets the text to null, which a TextView shows as empty.
            binding.txvNoteCreatedAt.text = item.createdAt?.let {
                it.getFormattedDateTime("")
            }
        }

    }
}
