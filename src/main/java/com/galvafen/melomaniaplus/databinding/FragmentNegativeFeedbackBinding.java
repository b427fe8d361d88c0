/*
 * Holds typed references to the negative feedback screen: a title, two explanatory texts and two
 * buttons, one for feedback and one for tech support. inflate builds the layout and hands its root
 * to bind. bind looks the five views up in a fixed order. It either returns a holder whose fields
 * never change or throws, naming the first view it could not find.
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

public final class FragmentNegativeFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeFeedbackGiveFeedbackButton;

  @NonNull
  public final TextView negativeFeedbackHelpImprove;

  @NonNull
  public final MaterialButton negativeFeedbackTechSupportButton;

  @NonNull
  public final TextView negativeFeedbackTitle;

  @NonNull
  public final TextView negativeFeedbackVisitSupportText;

  /**
   * Reached only from bind, once all five lookups have returned non-null.
   */
  private FragmentNegativeFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeFeedbackGiveFeedbackButton,
      @NonNull TextView negativeFeedbackHelpImprove,
      @NonNull MaterialButton negativeFeedbackTechSupportButton,
      @NonNull TextView negativeFeedbackTitle,
      @NonNull TextView negativeFeedbackVisitSupportText) {
    this.rootView = rootView;
    this.negativeFeedbackGiveFeedbackButton = negativeFeedbackGiveFeedbackButton;
    this.negativeFeedbackHelpImprove = negativeFeedbackHelpImprove;
    this.negativeFeedbackTechSupportButton = negativeFeedbackTechSupportButton;
    this.negativeFeedbackTitle = negativeFeedbackTitle;
    this.negativeFeedbackVisitSupportText = negativeFeedbackVisitSupportText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_negative_feedback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegativeFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below, with id holding the last id that
    // was tried.
    missingId: {
      id = R.id.negative_feedback_give_feedback_button;
      // findChildViewById searches below the root, not the root itself, and gives null when no
      // child has this id.
      MaterialButton negativeFeedbackGiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackGiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.negative_feedback_help_improve;
      TextView negativeFeedbackHelpImprove = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackHelpImprove == null) {
        break missingId;
      }

      id = R.id.negative_feedback_tech_support_button;
      MaterialButton negativeFeedbackTechSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackTechSupportButton == null) {
        break missingId;
      }

      // Order matters for the report: with both the title and the support text missing, only the
      // title's id is named, since the title is checked first.
      id = R.id.negative_feedback_title;
      TextView negativeFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.negative_feedback_visit_support_text;
      TextView negativeFeedbackVisitSupportText = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackVisitSupportText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It is reached only after all five views have
      // been found.
      return new FragmentNegativeFeedbackBinding((ConstraintLayout) rootView,
          negativeFeedbackGiveFeedbackButton, negativeFeedbackHelpImprove,
          negativeFeedbackTechSupportButton, negativeFeedbackTitle, negativeFeedbackVisitSupportText);
    }
    // If the tech support button was missing, the message ends with
    // id/negative_feedback_tech_support_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
