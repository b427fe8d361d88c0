/*
 * Binds the fragment_onboarding layout, giving typed access to a button, a page indicator, a
 * toolbar and a ViewPager2. Inflating and binding share one route: either inflate overload calls
 * bind. bind finds the four children one by one and passes them, with the root, to the private
 * constructor. The indicator and the pager are only stored side by side here; nothing in this
 * class links them, so the caller has to connect the indicator to the pager.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton onboardingButton;

  @NonNull
  public final CircleIndicator3 onboardingPageIndicator;

  @NonNull
  public final Toolbar onboardingToolbar;

  @NonNull
  public final ViewPager2 onboardingViewpager;

  /**
   * Private constructor that only stores the references; all checking happens in bind before it is
   * called.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton onboardingButton,
      @NonNull CircleIndicator3 onboardingPageIndicator, @NonNull Toolbar onboardingToolbar,
      @NonNull ViewPager2 onboardingViewpager) {
    this.rootView = rootView;
    this.onboardingButton = onboardingButton;
    this.onboardingPageIndicator = onboardingPageIndicator;
    this.onboardingToolbar = onboardingToolbar;
    this.onboardingViewpager = onboardingViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null. With it true, the root is added as parent's
   * last child through addView.
   */
  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.onboarding_button;
      MaterialButton onboardingButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButton == null) {
        break missingId;
      }

      id = R.id.onboarding_page_indicator;
      CircleIndicator3 onboardingPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPageIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_toolbar;
      Toolbar onboardingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingToolbar == null) {
        break missingId;
      }

      id = R.id.onboarding_viewpager;
      ViewPager2 onboardingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewpager == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, onboardingButton,
          onboardingPageIndicator, onboardingToolbar, onboardingViewpager);
    }
    // getResourceName turns the numeric ID back into a package:type/name string. For example, the
    // name ends in id/onboarding_viewpager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
