/*
 * Binds the views of the fragment_before_use layout to typed final fields, so a fragment can reach
 * its button, two guidelines, info text, Lottie animation and toolbar without repeated lookups.
 * Both inflate overloads end in bind. bind finds each child by id and either builds an instance or
 * throws, naming the first id it could not find. getRoot returns the ConstraintLayout that was
 * inflated or passed to bind.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBeforeUseBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton beforeUseButton;

  @NonNull
  public final Guideline beforeUseGuidelineEnd;

  @NonNull
  public final Guideline beforeUseGuidelineStart;

  @NonNull
  public final TextView beforeUseInfoText;

  @NonNull
  public final LottieAnimationView beforeUseLottie;

  @NonNull
  public final Toolbar beforeUseToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every field's view
   * was found before calling this.
   */
  private FragmentBeforeUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton beforeUseButton, @NonNull Guideline beforeUseGuidelineEnd,
      @NonNull Guideline beforeUseGuidelineStart, @NonNull TextView beforeUseInfoText,
      @NonNull LottieAnimationView beforeUseLottie, @NonNull Toolbar beforeUseToolbar) {
    this.rootView = rootView;
    this.beforeUseButton = beforeUseButton;
    this.beforeUseGuidelineEnd = beforeUseGuidelineEnd;
    this.beforeUseGuidelineStart = beforeUseGuidelineStart;
    this.beforeUseInfoText = beforeUseInfoText;
    this.beforeUseLottie = beforeUseLottie;
    this.beforeUseToolbar = beforeUseToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeforeUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // inflater from attaching the view and from returning parent instead of the inflated root.
    View root = inflater.inflate(R.layout.fragment_before_use, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means bind always receives the inflated root whether or
      // not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeforeUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the exception with id still set to the view that was not found. For example, if
    // the button and both guidelines are found but before_use_info_text is not, the message names
    // that id.
    missingId: {
      id = R.id.before_use_button;
      MaterialButton beforeUseButton = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseButton == null) {
        break missingId;
      }

      id = R.id.before_use_guideline_end;
      Guideline beforeUseGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.before_use_guideline_start;
      Guideline beforeUseGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseGuidelineStart == null) {
        break missingId;
      }

      id = R.id.before_use_info_text;
      TextView beforeUseInfoText = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseInfoText == null) {
        break missingId;
      }

      id = R.id.before_use_lottie;
      LottieAnimationView beforeUseLottie = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseLottie == null) {
        break missingId;
      }

      id = R.id.before_use_toolbar;
      Toolbar beforeUseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (beforeUseToolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentBeforeUseBinding((ConstraintLayout) rootView, beforeUseButton,
          beforeUseGuidelineEnd, beforeUseGuidelineStart, beforeUseInfoText, beforeUseLottie,
          beforeUseToolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
