/*
 * Holds a section title for the favourites list and binds it into a header row that has an edit
 * button. The ViewHolder checks the title text against the locations and vehicles title strings to
 * choose the button's tag, label and visibility. The isVisibleEditFavourite flag is then applied
 * last. A click on the button passes the button view to the OnItemEditListener, so the listener
 * can read the tag set here.
 */
package com.solrimex.goget.screen.main.favourite.items

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.goget.R

class FavHeaderItem constructor(header : String?) : IFavMenuItem {

    private val header : String

    init {
        // A null header is stored as an empty string, so the field is never null.
        this.header = header ?: ""
    }

    override fun getItemType(): FavMenuItemType {
        return FavMenuItemType.TYPE_HEADER
    }

    override var isEditMode: Boolean = false

    class ViewHolder constructor(itemView: ViewGroup, var isLocationVisible : Boolean, var isVehicleVisible : Boolean, var onEditClickListener: FavMenuItem.OnItemEditListener, var isVisibleEditFavourite: Boolean) : RecyclerView.ViewHolder(itemView) {
        private var tvHeaderName: TextView = itemView.findViewById(R.id.tvHeaderName)
        private var btnEdit: Button = itemView.findViewById(R.id.btnEdit)

        fun updateViewBy(item: FavHeaderItem?) {
            tvHeaderName.text = item?.header
            val context = tvHeaderName.context
            // This uses contains rather than equals, so a longer header that includes the title
            // still matches. A header containing both titles runs both blocks, and the vehicles
            // block is the one whose tag stays.
            if (tvHeaderName.text.contains(context.getString(R.string.title_fav_locations))) {
                btnEdit.visibility = if(isLocationVisible) View.VISIBLE else View.GONE
                btnEdit.text = context.getString(R.string.action_manage)
                btnEdit.tag = context.getString(R.string.title_fav_locations)
            }

            if (tvHeaderName.text.contains(context.getString(R.string.title_fav_vehicles))) {
                btnEdit.tag = context.getString(R.string.title_fav_vehicles)
                btnEdit.visibility = if(isVehicleVisible) View.VISIBLE else View.GONE

                // Only the vehicles header switches its label to done in edit mode. The locations
                // header always shows manage.
                if(item != null && item.isEditMode) {
                    btnEdit.text = context.getString(R.string.action_done)
                }else {
                    btnEdit.text = context.getString(R.string.action_manage)
                }
            }

            btnEdit.setOnClickListener {
                onEditClickListener.onItemEdit(it)
            }

            // Because this runs last, this flag alone decides the button's final visibility.
            btnEdit.visibility = if (isVisibleEditFavourite) View.VISIBLE else View.GONE
        }
    }

}
