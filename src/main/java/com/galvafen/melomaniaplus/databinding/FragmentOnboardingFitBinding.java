/*
 * Binds the fragment_onboarding_fit layout, which holds a Lottie animation view, a text view and
 * two guidelines inside a ConstraintLayout root. The inflate overloads differ only in whether a
 * parent is supplied and attached; both finish in bind. bind fetches each child in a fixed order
 * and keeps the last attempted ID in a local, so a failure can be reported by name. On success it
 * hands all the references to the private constructor.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;

public final class FragmentOnboardingFitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The animation view is only bound here; nothing in this class starts or controls playback.
   */
  @NonNull
  public final LottieAnimationView onboardingFitLottie;

  @NonNull
  public final TextView onboardingFitText;

  @NonNull
  public final Guideline onboardingGuidelineEnd;

  @NonNull
  public final Guideline onboardingGuidelineStart;

  private FragmentOnboardingFitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView onboardingFitLottie, @NonNull TextView onboardingFitText,
      @NonNull Guideline onboardingGuidelineEnd,
      @NonNull Guideline onboardingGuidelineStart) {
    this.rootView = rootView;
    this.onboardingFitLottie = onboardingFitLottie;
    this.onboardingFitText = onboardingFitText;
    this.onboardingGuidelineEnd = onboardingGuidelineEnd;
    this.onboardingGuidelineStart = onboardingGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls inflate with attachToRoot false and attaches separately, so the value passed to bind is
   * always the layout root and never parent.
   */
  @NonNull
  public static FragmentOnboardingFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The animation view is checked first, so a layout lacking both it and the text view reports
      // onboarding_fit_lottie.
      id = R.id.onboarding_fit_lottie;
      LottieAnimationView onboardingFitLottie = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFitLottie == null) {
        break missingId;
      }

      id = R.id.onboarding_fit_text;
      TextView onboardingFitText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingFitText == null) {
        break missingId;
      }

      id = R.id.onboarding_guideline_end;
      Guideline onboardingGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_guideline_start;
      Guideline onboardingGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (onboardingGuidelineStart == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new FragmentOnboardingFitBinding((ConstraintLayout) rootView, onboardingFitLottie,
          onboardingFitText, onboardingGuidelineEnd, onboardingGuidelineStart);
    }
    // Throws Resources.NotFoundException instead if the ID has no entry in the view's resources;
    // otherwise the message is the fixed prefix followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
