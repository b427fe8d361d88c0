/*
 * Binds the fragment_feedback layout, whose root ConstraintLayout is exposed twice: through
 * getRoot and as feedbackContainer. inflate builds the layout and passes its root to bind. bind
 * takes the container straight from the root, then resolves the remaining children by id in a
 * fixed order. It returns a binding only if every lookup succeeds; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root, not from a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final MaterialButton feedbackContinueButton;

  @NonNull
  public final Guideline feedbackGuideline;

  @NonNull
  public final TextView feedbackInfo;

  /**
   * Five star images numbered 1 to 5, checked in ascending order. With stars 2 and 4 both absent,
   * only star 2 is named in the error.
   */
  @NonNull
  public final ImageView feedbackStar1;

  @NonNull
  public final ImageView feedbackStar2;

  @NonNull
  public final ImageView feedbackStar3;

  @NonNull
  public final ImageView feedbackStar4;

  @NonNull
  public final ImageView feedbackStar5;

  /**
   * Container views are required as well, even though they group other views. Dropping one from
   * the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout feedbackStarsContainer;

  @NonNull
  public final TextView feedbackTapToRate;

  @NonNull
  public final ConstraintLayout feedbackTapToRateContainer;

  @NonNull
  public final TextView feedbackWhatDoYouThink;

  @NonNull
  public final ConstraintLayout feedbackWhatDoYouThinkContainer;

  /**
   * Receives the root twice, as rootView and as feedbackContainer, so both fields refer to one
   * view.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackContainer, @NonNull MaterialButton feedbackContinueButton,
      @NonNull Guideline feedbackGuideline, @NonNull TextView feedbackInfo,
      @NonNull ImageView feedbackStar1, @NonNull ImageView feedbackStar2,
      @NonNull ImageView feedbackStar3, @NonNull ImageView feedbackStar4,
      @NonNull ImageView feedbackStar5, @NonNull ConstraintLayout feedbackStarsContainer,
      @NonNull TextView feedbackTapToRate,
      @NonNull ConstraintLayout feedbackTapToRateContainer,
      @NonNull TextView feedbackWhatDoYouThink,
      @NonNull ConstraintLayout feedbackWhatDoYouThinkContainer) {
    this.rootView = rootView;
    this.feedbackContainer = feedbackContainer;
    this.feedbackContinueButton = feedbackContinueButton;
    this.feedbackGuideline = feedbackGuideline;
    this.feedbackInfo = feedbackInfo;
    this.feedbackStar1 = feedbackStar1;
    this.feedbackStar2 = feedbackStar2;
    this.feedbackStar3 = feedbackStar3;
    this.feedbackStar4 = feedbackStar4;
    this.feedbackStar5 = feedbackStar5;
    this.feedbackStarsContainer = feedbackStarsContainer;
    this.feedbackTapToRate = feedbackTapToRate;
    this.feedbackTapToRateContainer = feedbackTapToRateContainer;
    this.feedbackWhatDoYouThink = feedbackWhatDoYouThink;
    this.feedbackWhatDoYouThinkContainer = feedbackWhatDoYouThinkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's root instead of the
   * parent, which only lends layout params. The root is then added by hand, so attachToParent true
   * with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Unlike the lookups that follow, the container step cannot fail for a missing view, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The container is the root itself, and a child lookup by the root's id would return null.
      // This cast runs before any child is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing child is reported.
      ConstraintLayout feedbackContainer = (ConstraintLayout) rootView;

      id = R.id.feedback_continue_button;
      MaterialButton feedbackContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContinueButton == null) {
        break missingId;
      }

      id = R.id.feedback_guideline;
      Guideline feedbackGuideline = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGuideline == null) {
        break missingId;
      }

      id = R.id.feedback_info;
      TextView feedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInfo == null) {
        break missingId;
      }

      id = R.id.feedback_star_1;
      ImageView feedbackStar1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar1 == null) {
        break missingId;
      }

      id = R.id.feedback_star_2;
      ImageView feedbackStar2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar2 == null) {
        break missingId;
      }

      id = R.id.feedback_star_3;
      ImageView feedbackStar3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar3 == null) {
        break missingId;
      }

      id = R.id.feedback_star_4;
      ImageView feedbackStar4 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar4 == null) {
        break missingId;
      }

      id = R.id.feedback_star_5;
      ImageView feedbackStar5 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStar5 == null) {
        break missingId;
      }

      id = R.id.feedback_stars_container;
      ConstraintLayout feedbackStarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStarsContainer == null) {
        break missingId;
      }

      id = R.id.feedback_tap_to_rate;
      TextView feedbackTapToRate = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTapToRate == null) {
        break missingId;
      }

      id = R.id.feedback_tap_to_rate_container;
      ConstraintLayout feedbackTapToRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTapToRateContainer == null) {
        break missingId;
      }

      id = R.id.feedback_what_do_you_think;
      TextView feedbackWhatDoYouThink = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWhatDoYouThink == null) {
        break missingId;
      }

      id = R.id.feedback_what_do_you_think_container;
      // This is the last lookup. If it is the only view missing, id still equals
      // R.id.feedback_what_do_you_think_container when control leaves the block.
      ConstraintLayout feedbackWhatDoYouThinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWhatDoYouThinkContainer == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as feedbackContainer, so getRoot() and
      // feedbackContainer return the same object. Arguments must follow the constructor's order,
      // since several share a type and a swap would still compile.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, feedbackContainer,
          feedbackContinueButton, feedbackGuideline, feedbackInfo, feedbackStar1, feedbackStar2,
          feedbackStar3, feedbackStar4, feedbackStar5, feedbackStarsContainer, feedbackTapToRate,
          feedbackTapToRateContainer, feedbackWhatDoYouThink, feedbackWhatDoYouThinkContainer);
    }
    // getResourceName converts the stored id into a package:id/entry name. For example, a missing
    // feedback_star_3 gives a name ending in :id/feedback_star_3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so only the first missing view in
    // lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
