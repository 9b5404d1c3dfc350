/*
 * Hosts a two-mode specials screen in which two toggle buttons swap the inner content container
 * between a PromotionFragment and a SpecialFragment. After the layout is inflated, onViewCreated
 * looks up both buttons, attaches their click listeners and then clicks the promotion button from
 * code, so the promotion list is what first appears. The selection state lives on the buttons
 * themselves through isSelected, which both listeners read and write.
 */
package com.solrimex.modulesearch.screen.specials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.screen.specials.podspecials.SpecialFragment
import com.solrimex.modulesearch.screen.specials.promotions.PromotionFragment

class MainSpecialsFragment : SearchBaseFragment() {
    /**
     * Nullable because the views exist only after onViewCreated, and every use goes through a safe
     * call.
     */
    private var promotionModeButton: AppCompatButton? = null
    private var podSpecialModeButton: AppCompatButton? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        promotionModeButton = view.findViewById(R.id.btn_promotion_mode)
        podSpecialModeButton = view.findViewById(R.id.btn_pod_specials_mode)
        // The listeners must be attached before setDefaultMode runs, otherwise performClick would
        // fire with no listener and the container would stay empty.
        configFragment()
        setDefaultMode()
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    private fun setDefaultMode() {
        promotionModeButton?.performClick()

    }

    private fun configFragment() {
        promotionModeButton?.setOnClickListener {
            // Clicking the mode that is already shown does nothing, so the current child fragment
            // is not replaced by a fresh instance.
            if (promotionModeButton?.isSelected == true) {
                return@setOnClickListener
            }
            promotionModeButton?.isSelected = true
            podSpecialModeButton?.isSelected = false
            replaceFragment(
                R.id.fragment_container_specials_inner_content,
                PromotionFragment.newInstance(),
            )
        }

        podSpecialModeButton?.setOnClickListener {
            if (podSpecialModeButton?.isSelected == true) return@setOnClickListener
            podSpecialModeButton?.isSelected = true
            promotionModeButton?.isSelected = false
            replaceFragment(
                R.id.fragment_container_specials_inner_content,
                SpecialFragment.newInstance(),
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainSpecialsFragment {
            val args = Bundle()
            val fragment = MainSpecialsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
