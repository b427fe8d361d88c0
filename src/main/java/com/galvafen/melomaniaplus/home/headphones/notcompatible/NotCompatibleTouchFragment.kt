/*
 * Shows a full-screen dialog that points the user to the app named by PACKAGE_NAME_MELOMANIA.
 * onViewCreated checks once whether that package is installed and picks both the button label and
 * the description from that single result. The button launches the app through AppLaunchUtils and
 * then dismisses, while the toolbar close icon only dismisses. The binding exists only between
 * onCreateView and onDestroyView, which is why every access goes through safe calls.
 */
package com.galvafen.melomaniaplus.home.headphones.notcompatible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentNotCompatibleTouchBinding
import com.galvafen.melomaniaplus.util.AppLaunchUtils

class NotCompatibleTouchFragment : FullScreenDialogFragment() {

    private var binding: FragmentNotCompatibleTouchBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
                STYLE_NO_FRAME, R.style.MyTheme_DayNight
        )

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotCompatibleTouchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog

        // Evaluated once per view creation; if the app is installed or removed while the dialog is
        // open, the texts stay as first chosen.
        val isInstalled =
                AppLaunchUtils.isInstalled(context?.packageManager, PACKAGE_NAME_MELOMANIA)

        binding?.notCompatibleTouchButton?.apply {
            val buttonText = if (isInstalled) R.string.misc_open_app else R.string.misc_get_app
            setText(buttonText)

            setOnClickListener {
                openOrGetApp()
                dismiss()
            }
        }

        binding?.notCompatibleTouchToolbar?.apply {
            setNavigationIcon(R.drawable.ic_close)
            setContentInsetStartWithNavigation(0)

            setNavigationOnClickListener { dismiss() }
        }

        binding?.notCompatibleTouchDescriptionText?.apply {
            val textId = if (isInstalled) R.string.not_compatible_touch_open_app
            else R.string.not_compatible_touch_get_app

            setText(textId)
        }
    }

    private fun openOrGetApp() {
        // If the fragment is detached, context is null and nothing is launched, although the click
        // handler still dismisses the dialog afterwards.
        context?.packageManager?.let {
            startActivity(
                    AppLaunchUtils.getLaunchAppIntent(
                            it, PACKAGE_NAME_MELOMANIA
                    )
            )
        }
    }

    companion object {
        const val TAG = "NotCompatibleTouchFragment"

        const val PACKAGE_NAME_MELOMANIA = "com.galvafen.melomania"

        fun newInstance() = NotCompatibleTouchFragment()
    }
}
