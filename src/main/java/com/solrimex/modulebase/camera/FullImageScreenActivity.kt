/*
 * Full-screen viewer for one image file: the path arrives as an intent extra, Glide loads it into
 * the image view, and the cross icon closes the screen. Callers go through the companion
 * startActivity, so the private extra key is used only inside this class.
 */
package com.solrimex.modulebase.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.solrimex.modulebase.databinding.ActivityFullImageScreenBinding

import java.io.File

class FullImageScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFullImageScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullImageScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imageUrl = intent.getStringExtra(IMAGE_URL_KEY)
        // With no path extra, nothing is loaded and the image view stays empty.
        imageUrl?.let {
            val file = File(imageUrl)
            Glide.with(this)
                .load(file)
                .into(binding.fullImage)
        }
        
        binding.crossIcon.setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val IMAGE_URL_KEY = "IMAGE_URL_KEY"

        @JvmStatic
        fun startActivity(activity: Activity, imageUrl: String) {
            val intent = Intent(activity, FullImageScreenActivity::class.java)
            intent.apply {
                putExtra(IMAGE_URL_KEY, imageUrl)
            }
            activity.startActivity(intent)
        }
    }
}
