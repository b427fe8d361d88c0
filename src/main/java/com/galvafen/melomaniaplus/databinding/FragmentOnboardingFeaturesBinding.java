/*
 * Binds the fragment_onboarding_features layout, exposing a text view, two guidelines and a
 * RecyclerView as final fields. Either inflate overload inflates the layout detached, optionally
 * adds it to a parent, then calls bind. bind resolves the four child IDs in order and throws on
 * the first one it cannot find. Nothing here gives the RecyclerView an adapter or a layout
 * manager, so the caller must supply them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class FragmentOnboardingFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onboardingFitText;

  /**
   * Guidelines are ConstraintLayout helper views. bind treats them as required like the visible
   * views, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline onboardingGuidelineEnd;

  @NonNull
  public final Guideline onboardingGuidelineStart;

  @NonNull
  public final RecyclerView onboardingRecyclerView;

  private FragmentOnboardingFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onboardingFitText, @NonNull Guideline onboardingGuidelineEnd,
      @NonNull Guideline onboardingGuidelineStart,
      @NonNull RecyclerView onboardingRecyclerView) {
    this.rootView = rootView;
    this.onboardingFitText = onboardingFitText;
    this.onboardingGuidelineEnd = onboardingGuidelineEnd;
    this.onboardingGuidelineStart = onboardingGuidelineStart;
    this.onboardingRecyclerView = onboardingRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentOnboardingFeaturesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The text view is looked up under onboarding_fit_text. The features layout must declare a
      // view with that ID, or binding fails on this first step.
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

      id = R.id.onboarding_recycler_view;
      RecyclerView onboardingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new FragmentOnboardingFeaturesBinding((ConstraintLayout) rootView, onboardingFitText,
          onboardingGuidelineEnd, onboardingGuidelineStart, onboardingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
