/*
 * Shows the splash layout and sets its version label to the settings_app_version string, a space
 * and the version name from Utils.getVersionName.
 */
package com.galvafen.melomaniaplus.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.databinding.FragmentSplashscreenBinding
import com.galvafen.melomaniaplus.util.Utils

class SplashScreenFragment: Fragment() {

    private var binding: FragmentSplashscreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSplashscreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed; binding is null outside
        // the view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is left unset when the fragment has no context.
        context?.let {
            binding?.splashscreenAppVersion?.text = getString(R.string.settings_app_version) + " " + Utils.getVersionName(it)
        }
    }

}
