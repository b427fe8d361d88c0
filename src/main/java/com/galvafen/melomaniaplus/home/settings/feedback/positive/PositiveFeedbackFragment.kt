/*
 * Shows the screen reached after a high rating, with a done button and a give-feedback button.
 * Both clicks are passed to the parent fragment's IBrowseFeedbackListener, which is looked up in
 * onAttach. The binding exists only between onCreateView and onDestroyView, and the presenter
 * holds this fragment only while it is resumed.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.positive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galvafen.melomaniaplus.databinding.FragmentPositiveFeedbackBinding
import com.galvafen.melomaniaplus.home.settings.feedback.IBrowseFeedbackListener

class PositiveFeedbackFragment : Fragment(), PositiveFeedbackPresenter.View {

    private val presenter: PositiveFeedbackPresenter = PositiveFeedbackPresenter()

    private var binding: FragmentPositiveFeedbackBinding? = null
    /**
     * Null when the parent fragment does not implement IBrowseFeedbackListener, and then both
     * buttons do nothing.
     */
    private var browseFeedbackListener: IBrowseFeedbackListener? = null

    // region Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        binding = FragmentPositiveFeedbackBinding.inflate(inflater, container, false)
        binding?.positiveFeedbackDoneButton?.setOnClickListener {
            browseFeedbackListener?.showFeedbackDone()
        }
        binding?.positiveFeedbackGiveFeedbackButton?.setOnClickListener {
            browseFeedbackListener?.showFeedbackForm()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once it is destroyed; safe calls on binding become no-ops
        // after this.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        browseFeedbackListener = parentFragment as? IBrowseFeedbackListener
    }

    // region Presenter

    override fun onResume() {
        super.onResume()
        presenter.register(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    // endregion
}
