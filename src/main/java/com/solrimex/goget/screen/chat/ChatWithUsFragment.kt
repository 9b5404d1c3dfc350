/*
 * Opens a support chat as soon as this fragment's view is created, and again on each tap of its
 * chat button. A remote-config flag picks the channel: the Intercom messenger or the in-app web
 * chat activity. The view binding is held only between onCreateView and onDestroyView.
 */
package com.solrimex.goget.screen.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrimex.goget.databinding.FragmentChatWithUsBinding
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.modulebase.base.BaseFragment
import io.intercom.android.sdk.Intercom

class ChatWithUsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ChatWithUsFragment()
    }

    private var _binding: FragmentChatWithUsBinding? = null
    /**
     * Nullable view: it returns null after onDestroyView, so callers use safe calls.
     */
    private val binding get() = _binding

    /**
     * Created on first use from the factory supplied by BaseFragment.
     */
    private val remoteConfigViewModel: RemoteConfigViewModel by lazy {
        viewModelFactory.create(RemoteConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChatWithUsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configChatButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Calls configChatServices before wiring the click, so the chat opens when the screen appears.
     */
    private fun configChatButton() {
        configChatServices()
        binding?.chatWithUs?.setOnClickListener {
            configChatServices()
        }
    }

    /**
     * The flag is read on every call, so a changed remote value applies on the next tap.
     */
    private fun configChatServices() {
        if (remoteConfigViewModel.isIntercomChatEnabled()) {
            Intercom.client().present()
        } else {
            ChatWithUsUsActivity.startActivity(requireActivity())
        }
    }
}
