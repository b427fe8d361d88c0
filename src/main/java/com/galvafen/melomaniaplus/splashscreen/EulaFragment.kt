/*
 * Shows the end-user license in a web view inside a scroll view and posts an agree event to the
 * activity-scoped splash screen view model. The agree button starts disabled and is enabled once
 * scrolling reaches ACTIVATE_PERCENT of the scrollable range. A progress bar stays visible until
 * the page reports full load. The binding exists only between onCreateView and onDestroyView, so
 * every access goes through null-safe calls.
 */
package com.galvafen.melomaniaplus.splashscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.databinding.FragmentEulaBinding
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenEvents
import com.galvafen.melomaniaplus.splashscreen.viewmodel.SplashScreenViewModel

class EulaFragment : Fragment(R.layout.fragment_eula) {

    /**
     * Scoped to the host activity, so the posted event reaches the activity's view model instance.
     */
    private val viewModel: SplashScreenViewModel by activityViewModels()

    private var binding: FragmentEulaBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEulaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun  onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no references to destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.eulaAgreeButton?.run {
            isEnabled = false
            setOnClickListener {
                viewModel.postEvent(SplashScreenEvents.OnEulaAgreeClicked)
            }
        }
        binding?.eulaProgressBar?.visibility = View.VISIBLE
        // The agree button is enabled once the user has scrolled far enough through the EULA
        binding?.eulaNestedScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { view: View, _, scrollY: Int, _, _ ->
            val child = binding?.eulaNestedScrollView?.getChildAt(0)
            if (child != null) {
                // For example, 3000 px of content in a 1000 px view gives a range of 2000; scrollY
                // 1320 gives 66 percent and enables the button. The positive check avoids dividing
                // by zero.
                val scrollRange = child.measuredHeight - view.measuredHeight
                if (scrollRange > 0) {
                    val scrolledPercentage = 100 * scrollY / scrollRange
                    // Nothing here disables the button again once enabled.
                    if (scrolledPercentage >= ACTIVATE_PERCENT) binding?.eulaAgreeButton?.isEnabled = true
                }
            }
        })
        binding?.eulaWebView?.let {
            // Kept hidden until progress reaches 100, so a partly loaded page is never shown.
            it.visibility = View.GONE
            it.webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding?.eulaProgressBar?.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
                    if (newProgress == 100) it.visibility = View.VISIBLE
                }
            }

            it.loadUrl(RemoteConfigRepository.remoteConfig?.endUserLicense?.defaultValue ?: "")
        }
    }

    companion object {
        const val ACTIVATE_PERCENT = 66
        const val TAG = "EulaFragment"
    }
}
