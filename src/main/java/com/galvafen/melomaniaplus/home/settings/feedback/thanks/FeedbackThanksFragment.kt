/*
 * Shows the thanks screen after feedback is sent and passes taps on its Done and Support buttons
 * to the parent fragment, if that parent implements IBrowseFeedbackListener. onAttach looks the
 * listener up before onCreateView wires the buttons. The presenter is registered only between
 * onResume and onPause.
 */
package com.galvafen.melomaniaplus.home.settings.feedback.thanks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.galvafen.melomaniaplus.databinding.FragmentFeedbackThanksBinding
import com.galvafen.melomaniaplus.home.settings.feedback.IBrowseFeedbackListener

class FeedbackThanksFragment : Fragment(), FeedbackThanksPresenter.View {

    private val presenter = FeedbackThanksPresenter()
    private var binding: FragmentFeedbackThanksBinding? = null
    private var browseFeedbackListener: IBrowseFeedbackListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFeedbackThanksBinding.inflate(inflater, container, false)
        binding?.feedbackThanksDoneButton?.setOnClickListener {
            browseFeedbackListener?.showFeedbackDone()
        }
        binding?.feedbackThanksSupportButton?.setOnClickListener {
            browseFeedbackListener?.showTechSupport()
        }
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement the interface, the safe cast leaves this null and both
        // buttons do nothing.
        browseFeedbackListener = parentFragment as? IBrowseFeedbackListener
    }

    override fun onResume() {
        super.onResume()
        presenter.register(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        binding = null
    }
}
