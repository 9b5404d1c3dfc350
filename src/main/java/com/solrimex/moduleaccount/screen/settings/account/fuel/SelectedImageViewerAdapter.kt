/*
 * Shows selected images in a RecyclerView, each row with the image and a delete control. An image
 * string is either a file path, loaded through Glide, or Base64 data, which is decoded to a bitmap
 * before Glide loads it. Both views carry the bound ImageModel as their tag and send taps to
 * editClickEvent. The handler therefore identifies the image from the clicked view's tag rather
 * than from an adapter position.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.moduleaccount.databinding.ItemSelectedImageBinding
import com.solrimex.modulebase.camera.isImageFile
import java.io.File

class SelectedImageViewerAdapter(
    private var listItems: ArrayList<ImageModel>,
    var editClickEvent: DeleteClickEventHandler?
) : RecyclerView.Adapter<SelectedImageViewerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectedImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val imageModel = listItems[position]
        // The model's id is overwritten with the position on every bind, so the tagged model
        // reports where it sat when it was last bound.
        imageModel.id = position
        holder.onBind(imageModel)

    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class ViewHolder(private val binding: ItemSelectedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder and pass along the clicked view. The tag set in
         * onBind decides which model a tap refers to. Taps on the image and on the delete icon
         * both go to onDeleteClickEvent, so the handler has to tell them apart by the view.
         */
        init {
            binding.ivImage.setOnClickListener {
                editClickEvent?.onDeleteClickEvent(it)
            }
            binding.ivDelete.setOnClickListener {
                editClickEvent?.onDeleteClickEvent(it)
            }
        }

        fun onBind(imageModel: ImageModel) {

            binding.ivImage.tag = imageModel
            binding.ivDelete.tag = imageModel

            // A file path is used directly. The non-null assertion relies on isImageFile having
            // accepted the string.
            if (imageModel.image.isImageFile()) {
                val imgFile = File(imageModel.image!!)
                Glide.with(binding.ivImage.context)
                    .load(imgFile)
                    .into(binding.ivImage)
            } else {
                // Anything that is not a file path is treated as Base64. An empty decode result
                // skips loading entirely.
                val bytesDecode = Base64.decode(imageModel.image, Base64.DEFAULT)
                if (bytesDecode.isNotEmpty()) {
                    val bitmap = BitmapFactory.decodeByteArray(bytesDecode, 0, bytesDecode.size)
                    Glide.with(binding.ivImage.context)
                        .load(bitmap)
                        .into(binding.ivImage)
                }
            }
        }
    }


}
