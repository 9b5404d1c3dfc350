package com.solrimex.modulebase.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrimex.modulebase.common.Injectable
import javax.inject.Inject

/**
 * Bottom sheet whose view is the binding the subclass inflates; the view is set up through
 * initView, initListener and initObserver, in that order.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var _binding: B? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: B
        get() = _binding!!

    abstract fun onViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun initView()

    abstract fun initListener()

    abstract fun initObserver()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = onViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
