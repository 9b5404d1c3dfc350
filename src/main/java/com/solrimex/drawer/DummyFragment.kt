/*
 * Provides a placeholder fragment that inflates dummy_fragment. DrawerActivity shows it as its
 * first content.
 */
package com.solrimex.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class DummyFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): DummyFragment =
            DummyFragment().also { it.arguments = Bundle() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dummy_fragment, container, false)
    }
}
