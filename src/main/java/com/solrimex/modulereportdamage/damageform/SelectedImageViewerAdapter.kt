/*
 * Shows ImageModel entries as thumbnails in a RecyclerView and sends taps to a
 * DeleteClickEventHandler. Each bind writes the item's position into its id and puts the model in
 * both view tags, so the handler can find the item from the clicked view. Values that count as
 * image files load from disk through Glide. Any other value is Base64-decoded into a bitmap before
 * loading.
 */
package com.solrimex.modulereportdamage.damageform

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.modulebase.camera.isImageFile
import com.solrimex.modulereportdamage.databinding.ItemSelectedImageBinding
import java.io.File

class SelectedImageViewerAdapter(
    private var listItems:ArrayList<ImageModel>,
    var editClickEvent: DeleteClickEventHandler?
) : RecyclerView.Adapter<SelectedImageViewerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemSelectedImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The id changes only when an item is bound, so it matches list order only after items are
        // rebound.
        listItems[position].id = position
        holder.onBind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class ViewHolder(
        private val binding: ItemSelectedImageBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The image and the delete icon fire the same callback, so the receiver tells them
            // apart by the view it gets.
            binding.ivImage.setOnClickListener { editClickEvent?.onDeleteClickEvent(it) }
            binding.ivDelete.setOnClickListener { editClickEvent?.onDeleteClickEvent(it) }
        }

        fun onBind(imageModel: ImageModel) {
            binding.ivImage.tag = imageModel
            binding.ivDelete.tag = imageModel

            if (imageModel.image.isImageFile()) {
                val imgFile = File(imageModel.image)
                Glide.with(binding.ivImage.context).load(imgFile).into(binding.ivImage)
            } else {
                val decodedString: ByteArray = Base64.decode(imageModel.image, Base64.DEFAULT)

                // An empty decode is skipped, so a recycled view keeps its last image.
                if (decodedString.isNotEmpty()) {
                    val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                    Glide.with(binding.ivImage.context).load(bitmap).into(binding.ivImage)
                }
            }
        }
    }
}
