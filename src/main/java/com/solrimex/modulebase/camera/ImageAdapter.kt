/*
 * Grid adapter that draws one Glide-loaded thumbnail and a checkbox per file path, keeping tick
 * state in a BooleanArray it shares with the caller. setDataInAdapter swaps both arrays and
 * refreshes the grid, and getSelectionArray hands the same, possibly changed, array back. Row taps
 * go to Callback.onItemClicked with that row's path, while checkbox taps only flip the array
 * entry.
 */
package com.solrimex.modulebase.camera

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.solrimex.modulebase.R

import java.io.File

import javax.inject.Inject

class ImageAdapter @Inject constructor(private val context: Context, private val callback: Callback) : BaseAdapter() {
    private var thumbnailsSelection: BooleanArray? = null
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var arrPath: Array<String?>? = null

    override fun getCount(): Int {
        // The item count follows the path array, so no data gives an empty grid.
        return arrPath?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself, not the path.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setDataInAdapter(arrPath: Array<String?>?, thumbnailsSelection: BooleanArray?) {
        this.arrPath = arrPath
        this.thumbnailsSelection = thumbnailsSelection
        notifyDataSetChanged()
    }

    fun getSelectionArray(): BooleanArray? = thumbnailsSelection

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // Views are recycled: a new row is inflated and its holder stored in the tag only when no
        // convertView is given.
        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.item_gallery, parent, false)
            holder.imageView = view.findViewById(R.id.ivImage)
            holder.checkBox = view.findViewById(R.id.cbImage)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // The checkbox id is set to the row position so its click listener can find the array
        // index from the view alone.
        holder.checkBox?.id = position
        holder.imageView?.id = position

        if (thumbnailsSelection != null && holder.checkBox != null) {
            // Recycled rows take their tick state from the array rather than keeping the previous
            // row's state.
            holder.checkBox?.isChecked = thumbnailsSelection?.get(position) ?: false
        }
        view.setOnClickListener {
            callback.onItemClicked(arrPath?.get(position))
        }

        holder.checkBox?.setOnClickListener { v ->
            val cb = v as CheckBox
            val id = cb.id
            // Flips both the checkbox and the array entry; with no selection array, the tap stores
            // nothing.
            thumbnailsSelection?.let { arr ->
                if (arr[id]) {
                    cb.isChecked = false
                    arr[id] = false
                } else {
                    cb.isChecked = true
                    arr[id] = true
                }
            }
        }
        getBitmap(holder.imageView as ImageView, arrPath?.get(position))
        holder.id = position
        return view
    }

    inner class ViewHolder {
        var imageView: ImageView? = null
        var checkBox: CheckBox? = null
        var id = 0
    }

    private fun getBitmap(imageView: ImageView, imagePath: String?) {
        imagePath?.let {
            val imgFile = File(it)
            Glide.with(context)
                .load(imgFile)
                .centerCrop()
                .into(imageView)
        }
    }

    interface Callback {
        fun onItemClicked(imageUrl: String?)
    }
}
