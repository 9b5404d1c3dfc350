package com.solrimex.modulebase.util.imagepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.modulebase.databinding.RowImageViewBinding
import java.io.File

/**
 * Grid of picked images. In edit mode each cell shows a check box to mark it for deletion; taps on
 * the image or the check box go to the handler with the ImageModel as the view's tag.
 */
class ImageViewerAdapter(
    private val imagePicked: ArrayList<ImageModel>,
    private val handler: IssueClickEventHandler
) : RecyclerView.Adapter<ImageViewerAdapter.ViewHolder>() {

    private var isEditable = false

    fun setEditOption(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    fun isEditable(): Boolean = isEditable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = imagePicked[position]
        item.id = position
        holder.binding.cbImage.tag = item
        holder.binding.ivImage.tag = item
        holder.binding.cbImage.visibility = if (isEditable) View.VISIBLE else View.GONE
        holder.binding.cbImage.isChecked = item.isSelected
        Glide.with(holder.binding.ivImage).load(File(item.image)).centerCrop().into(holder.binding.ivImage)
    }

    override fun getItemCount(): Int = imagePicked.size

    inner class ViewHolder(val binding: RowImageViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.cbImage.setOnClickListener { handler.onIssueClickEvent(it) }
            binding.ivImage.setOnClickListener { handler.onIssueClickEvent(it) }
        }
    }
}
