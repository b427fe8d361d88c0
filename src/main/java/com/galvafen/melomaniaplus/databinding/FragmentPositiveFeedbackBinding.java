/*
 * Binds the fragment_positive_feedback layout, giving access to a title, another text view and two
 * buttons under a ConstraintLayout root. Callers inflate through either overload or bind an
 * existing tree. Both routes resolve the four children in bind and build the object only when all
 * four are present. Field names follow the view IDs exactly, including
 * negativeFeedbackHelpImprove, which comes from the negative_feedback_help_improve ID looked up in
 * this layout.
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

public final class FragmentPositiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView negativeFeedbackHelpImprove;

  /**
   * The two buttons are separate fields; this class sets up no click handling for either.
   */
  @NonNull
  public final MaterialButton positiveFeedbackDoneButton;

  @NonNull
  public final MaterialButton positiveFeedbackGiveFeedbackButton;

  @NonNull
  public final TextView positiveFeedbackTitle;

  private FragmentPositiveFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView negativeFeedbackHelpImprove,
      @NonNull MaterialButton positiveFeedbackDoneButton,
      @NonNull MaterialButton positiveFeedbackGiveFeedbackButton,
      @NonNull TextView positiveFeedbackTitle) {
    this.rootView = rootView;
    this.negativeFeedbackHelpImprove = negativeFeedbackHelpImprove;
    this.positiveFeedbackDoneButton = positiveFeedbackDoneButton;
    this.positiveFeedbackGiveFeedbackButton = positiveFeedbackGiveFeedbackButton;
    this.positiveFeedbackTitle = positiveFeedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout parameters.
   */
  @NonNull
  public static FragmentPositiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_positive_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositiveFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checked first, so when this view is absent the message names
      // negative_feedback_help_improve, whatever the state of the other three.
      id = R.id.negative_feedback_help_improve;
      TextView negativeFeedbackHelpImprove = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackHelpImprove == null) {
        break missingId;
      }

      id = R.id.positive_feedback_done_button;
      MaterialButton positiveFeedbackDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackDoneButton == null) {
        break missingId;
      }

      id = R.id.positive_feedback_give_feedback_button;
      MaterialButton positiveFeedbackGiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackGiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.positive_feedback_title;
      TextView positiveFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTitle == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the cast requires the root of
      // fragment_positive_feedback to be a ConstraintLayout.
      return new FragmentPositiveFeedbackBinding((ConstraintLayout) rootView,
          negativeFeedbackHelpImprove, positiveFeedbackDoneButton,
          positiveFeedbackGiveFeedbackButton, positiveFeedbackTitle);
    }
    // The name is resolved through rootView's resources, so the message shows the full
    // package-qualified ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
