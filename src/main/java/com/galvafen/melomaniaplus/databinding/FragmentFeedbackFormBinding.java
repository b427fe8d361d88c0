/*
 * Keeps direct references to the views of the feedback form layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_feedback_form and pass its root to bind. bind finds sixteen child views by id
 * in a fixed order and throws at the first one that is absent. The private constructor runs only
 * after every lookup succeeds, so no field of a returned binding is null.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFeedbackFormBinding implements ViewBinding {
    /**
     * The view passed to bind, already cast to ConstraintLayout; every other field is found
     * somewhere under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the device, email, name and your-feedback groups is a TextView, a TextInputEditText
     * and a TextInputLayout. Each of the three has its own id and is looked up on its own.
     */
    @NonNull
    public final TextView feedbackFormDevice;

    @NonNull
    public final TextInputEditText feedbackFormDeviceEditText;

    @NonNull
    public final TextInputLayout feedbackFormDeviceLayout;

    @NonNull
    public final TextView feedbackFormEmail;

    @NonNull
    public final TextInputEditText feedbackFormEmailEditText;

    @NonNull
    public final TextInputLayout feedbackFormEmailLayout;

    @NonNull
    public final TextView feedbackFormMainText;

    @NonNull
    public final TextView feedbackFormName;

    @NonNull
    public final TextInputEditText feedbackFormNameEditText;

    @NonNull
    public final TextInputLayout feedbackFormNameLayout;

    /**
     * Being a ContentLoadingProgressBar, it offers show and hide methods that apply a minimum
     * delay and a minimum display time instead of changing visibility at once.
     */
    @NonNull
    public final ContentLoadingProgressBar feedbackFormProgressBar;

    @NonNull
    public final MaterialButton feedbackFormSubmitFeedbackButton;

    /**
     * Only a TextView; nothing here keeps it in step with any edit text, so whatever it shows must
     * be set by the caller.
     */
    @NonNull
    public final TextView feedbackFormUsedChars;

    @NonNull
    public final TextView feedbackFormYourFeedback;

    @NonNull
    public final TextInputEditText feedbackFormYourFeedbackEditText;

    @NonNull
    public final TextInputLayout feedbackFormYourFeedbackLayout;

    /**
     * Private, so bind is the only way to get an instance, and it receives the views only after
     * every lookup has returned non-null.
     */
    private FragmentFeedbackFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView feedbackFormDevice,
            @NonNull TextInputEditText feedbackFormDeviceEditText,
            @NonNull TextInputLayout feedbackFormDeviceLayout, @NonNull TextView feedbackFormEmail,
            @NonNull TextInputEditText feedbackFormEmailEditText,
            @NonNull TextInputLayout feedbackFormEmailLayout,
            @NonNull TextView feedbackFormMainText, @NonNull TextView feedbackFormName,
            @NonNull TextInputEditText feedbackFormNameEditText,
            @NonNull TextInputLayout feedbackFormNameLayout,
            @NonNull ContentLoadingProgressBar feedbackFormProgressBar,
            @NonNull MaterialButton feedbackFormSubmitFeedbackButton,
            @NonNull TextView feedbackFormUsedChars, @NonNull TextView feedbackFormYourFeedback,
            @NonNull TextInputEditText feedbackFormYourFeedbackEditText,
            @NonNull TextInputLayout feedbackFormYourFeedbackLayout) {
        this.rootView = rootView;
        this.feedbackFormDevice = feedbackFormDevice;
        this.feedbackFormDeviceEditText = feedbackFormDeviceEditText;
        this.feedbackFormDeviceLayout = feedbackFormDeviceLayout;
        this.feedbackFormEmail = feedbackFormEmail;
        this.feedbackFormEmailEditText = feedbackFormEmailEditText;
        this.feedbackFormEmailLayout = feedbackFormEmailLayout;
        this.feedbackFormMainText = feedbackFormMainText;
        this.feedbackFormName = feedbackFormName;
        this.feedbackFormNameEditText = feedbackFormNameEditText;
        this.feedbackFormNameLayout = feedbackFormNameLayout;
        this.feedbackFormProgressBar = feedbackFormProgressBar;
        this.feedbackFormSubmitFeedbackButton = feedbackFormSubmitFeedbackButton;
        this.feedbackFormUsedChars = feedbackFormUsedChars;
        this.feedbackFormYourFeedback = feedbackFormYourFeedback;
        this.feedbackFormYourFeedbackEditText = feedbackFormYourFeedbackEditText;
        this.feedbackFormYourFeedbackLayout = feedbackFormYourFeedbackLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root rather than
        // the parent. A non-null parent still lets the inflater build layout params that suit it.
        View root = inflater.inflate(R.layout.fragment_feedback_form, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly. Attaching happens before bind, so a missing view still throws after the tree
        // has joined the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one inflated elsewhere. It must be a ConstraintLayout with all
     * sixteen ids under it.
     */
    @NonNull
    public static FragmentFeedbackFormBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on a miss, it still holds the id that was not found.
        int id;
        // Each failed check breaks out of this labeled block to the error path below. Falling out
        // of the block any other way cannot happen, because the block ends in a return.
        missingId:
        {
            // Lookups stop at the first miss. If both the email edit text and the submit button
            // were absent, only the email edit text would be reported; the button would show up on
            // the next run.
            id = R.id.feedback_form_device;
            // The result type is inferred from the variable. A view of another class under this id
            // fails with a ClassCastException here rather than yielding null.
            TextView feedbackFormDevice = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormDevice == null) {
                break missingId;
            }

            id = R.id.feedback_form_device_edit_text;
            TextInputEditText feedbackFormDeviceEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormDeviceEditText == null) {
                break missingId;
            }

            id = R.id.feedback_form_device_layout;
            TextInputLayout feedbackFormDeviceLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormDeviceLayout == null) {
                break missingId;
            }

            id = R.id.feedback_form_email;
            TextView feedbackFormEmail = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormEmail == null) {
                break missingId;
            }

            id = R.id.feedback_form_email_edit_text;
            TextInputEditText feedbackFormEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormEmailEditText == null) {
                break missingId;
            }

            id = R.id.feedback_form_email_layout;
            TextInputLayout feedbackFormEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormEmailLayout == null) {
                break missingId;
            }

            id = R.id.feedback_form_main_text;
            TextView feedbackFormMainText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormMainText == null) {
                break missingId;
            }

            id = R.id.feedback_form_name;
            TextView feedbackFormName = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormName == null) {
                break missingId;
            }

            id = R.id.feedback_form_name_edit_text;
            TextInputEditText feedbackFormNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormNameEditText == null) {
                break missingId;
            }

            id = R.id.feedback_form_name_layout;
            TextInputLayout feedbackFormNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormNameLayout == null) {
                break missingId;
            }

            id = R.id.feedback_form_progressBar;
            ContentLoadingProgressBar feedbackFormProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormProgressBar == null) {
                break missingId;
            }

            id = R.id.feedback_form_submit_feedback_button;
            MaterialButton feedbackFormSubmitFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormSubmitFeedbackButton == null) {
                break missingId;
            }

            id = R.id.feedback_form_used_chars;
            TextView feedbackFormUsedChars = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormUsedChars == null) {
                break missingId;
            }

            id = R.id.feedback_form_your_feedback;
            TextView feedbackFormYourFeedback = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormYourFeedback == null) {
                break missingId;
            }

            id = R.id.feedback_form_your_feedback_edit_text;
            TextInputEditText feedbackFormYourFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormYourFeedbackEditText == null) {
                break missingId;
            }

            id = R.id.feedback_form_your_feedback_layout;
            TextInputLayout feedbackFormYourFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackFormYourFeedbackLayout == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of the wrong class
            // gives a ClassCastException, not the missing-view error.
            return new FragmentFeedbackFormBinding((ConstraintLayout) rootView,
                    feedbackFormDevice, feedbackFormDeviceEditText, feedbackFormDeviceLayout,
                    feedbackFormEmail, feedbackFormEmailEditText, feedbackFormEmailLayout,
                    feedbackFormMainText, feedbackFormName, feedbackFormNameEditText,
                    feedbackFormNameLayout, feedbackFormProgressBar,
                    feedbackFormSubmitFeedbackButton, feedbackFormUsedChars, feedbackFormYourFeedback,
                    feedbackFormYourFeedbackEditText, feedbackFormYourFeedbackLayout);
        }
        // Reached only through a break. getResourceName turns the held id into a name of the form
        // package:id/entry, ending in id/feedback_form_name_layout if that view was the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
