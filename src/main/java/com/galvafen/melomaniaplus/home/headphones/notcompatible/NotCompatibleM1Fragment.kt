/*
 * Shows a full-screen notice through a view binding that exists only between onCreateView and
 * onDestroyView. onViewCreated then sets the dialog animation and wires both dismiss actions, and
 * newInstance creates the fragment for callers that show it under TAG.
 */
package com.galvafen.melomaniaplus.home.headphones.notcompatible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentNotCompatibleM1Binding

/**
 * Full-screen dialog telling that M1 earphones cannot be used with this app. Its texts come from
 * the layout; the button and the close icon both dismiss it.
 */
class NotCompatibleM1Fragment : FullScreenDialogFragment() {

    /**
     * Null outside the view's life, which is why every access uses ?.
     */
    private var binding: FragmentNotCompatibleM1Binding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotCompatibleM1Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Takes effect only when shown as a dialog; as an embedded fragment the dialog is null and
        // this does nothing.
        dialog?.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog

        binding?.notCompatibleM1Button?.setOnClickListener { dismiss() }

        binding?.notCompatibleM1Toolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            // Zero removes the gap between the close icon and the title.
            setContentInsetStartWithNavigation(0)

            setNavigationOnClickListener { dismiss() }
        }
    }

    companion object {
        const val TAG = "NotCompatibleM1Fragment"

        fun newInstance() = NotCompatibleM1Fragment()
    }
}
