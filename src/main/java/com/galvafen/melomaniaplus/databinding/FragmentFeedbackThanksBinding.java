/*
 * Keeps references to the four views of the feedback thanks layout: two MaterialButtons and two
 * TextViews. Inflation from R.layout.fragment_feedback_thanks feeds the root into bind, which
 * looks each view up by id. It throws on the first one missing, so the private constructor runs
 * only with all four found.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackThanksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton feedbackThanksDoneButton;

    @NonNull
    public final TextView feedbackThanksHeadingText;

    @NonNull
    public final TextView feedbackThanksMainText;

    @NonNull
    public final MaterialButton feedbackThanksSupportButton;

    /**
     * Reachable only from bind, so all four fields are non-null in any instance.
     */
    private FragmentFeedbackThanksBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton feedbackThanksDoneButton,
            @NonNull TextView feedbackThanksHeadingText,
            @NonNull TextView feedbackThanksMainText,
            @NonNull MaterialButton feedbackThanksSupportButton) {
        this.rootView = rootView;
        this.feedbackThanksDoneButton = feedbackThanksDoneButton;
        this.feedbackThanksHeadingText = feedbackThanksHeadingText;
        this.feedbackThanksMainText = feedbackThanksMainText;
        this.feedbackThanksSupportButton = feedbackThanksSupportButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackThanksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root itself. Attaching is
        // done by hand below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_feedback_thanks, parent, false);
        // A null parent combined with true fails here, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackThanksBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order here decides which id is reported when several are missing; the done
            // button is checked first.
            id = R.id.feedback_thanks_done_button;
            MaterialButton feedbackThanksDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackThanksDoneButton == null) {
                break missingId;
            }

            id = R.id.feedback_thanks_heading_text;
            TextView feedbackThanksHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackThanksHeadingText == null) {
                break missingId;
            }

            id = R.id.feedback_thanks_main_text;
            TextView feedbackThanksMainText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackThanksMainText == null) {
                break missingId;
            }

            id = R.id.feedback_thanks_support_button;
            MaterialButton feedbackThanksSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackThanksSupportButton == null) {
                break missingId;
            }

            // The cast runs last, so a root that is not a ConstraintLayout fails with a
            // ClassCastException only after all four children are found.
            return new FragmentFeedbackThanksBinding((ConstraintLayout) rootView,
                    feedbackThanksDoneButton, feedbackThanksHeadingText, feedbackThanksMainText,
                    feedbackThanksSupportButton);
        }
        // id still holds the failed lookup, so a missing support button gives a message ending in
        // id/feedback_thanks_support_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
