/*
 * Shows one image taken from the "SELECTED_IMAGE" ImageModel argument. Its image field is read as
 * a local file path and loaded into the view with Picasso. The selection checkbox of the shared
 * gallery layout is always hidden.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solrimex.layerentity.data.ImageModel
import com.solrimex.modulebase.databinding.ItemGalleryFixedBinding
import com.squareup.picasso.Picasso
import java.io.File

class FuelImageFragment: Fragment() {
    private var binding: ItemGalleryFixedBinding?= null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemGalleryFixedBinding.inflate(inflater,container,false)
        return binding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing or of another type, nothing is loaded and the image view
        // stays empty.
        val imageModel = arguments?.getParcelable<ImageModel>("SELECTED_IMAGE") as? ImageModel
        imageModel?.let {
            val file = File(it.image)
            // Picasso loads the file asynchronously into the view held by the binding.
            Picasso.get().load(file).into(binding?.ivImage)
        }
        binding?.cbImage?.visibility = View.GONE
    }
}
