/*
 * Binds the searching card layout to typed fields. Its MaterialCardView root holds an inner
 * ConstraintLayout, two guidelines, three text views and a Lottie animation. inflate builds the
 * view tree and delegates to bind, which resolves the seven children by id in a fixed order and
 * stops at the first that is absent. The references are final once built, and getRoot returns the
 * card so callers can add it to a view hierarchy.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemSearchingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout searchingConstraintLayout;

  @NonNull
  public final Guideline searchingGuidelineEnd;

  @NonNull
  public final Guideline searchingGuidelineStart;

  @NonNull
  public final TextView searchingHelpText;

  @NonNull
  public final LottieAnimationView searchingLottie;

  @NonNull
  public final TextView searchingMainText;

  @NonNull
  public final TextView searchingTitleText;

  private ItemSearchingBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout searchingConstraintLayout,
      @NonNull Guideline searchingGuidelineEnd, @NonNull Guideline searchingGuidelineStart,
      @NonNull TextView searchingHelpText, @NonNull LottieAnimationView searchingLottie,
      @NonNull TextView searchingMainText, @NonNull TextView searchingTitleText) {
    this.rootView = rootView;
    this.searchingConstraintLayout = searchingConstraintLayout;
    this.searchingGuidelineEnd = searchingGuidelineEnd;
    this.searchingGuidelineStart = searchingGuidelineStart;
    this.searchingHelpText = searchingHelpText;
    this.searchingLottie = searchingLottie;
    this.searchingMainText = searchingMainText;
    this.searchingTitleText = searchingTitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Narrows the interface's return type to MaterialCardView, so callers get the card without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_searching, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.searching_constraint_layout;
      // Each lookup overwrites id before the search, so at a break id still names the view that
      // failed. For example, if searching_help_text is absent, id holds R.id.searching_help_text
      // and the message names it, even when later views are missing too.
      ConstraintLayout searchingConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchingConstraintLayout == null) {
        break missingId;
      }

      id = R.id.searching_guideline_end;
      Guideline searchingGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (searchingGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.searching_guideline_start;
      Guideline searchingGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (searchingGuidelineStart == null) {
        break missingId;
      }

      id = R.id.searching_help_text;
      TextView searchingHelpText = ViewBindings.findChildViewById(rootView, id);
      if (searchingHelpText == null) {
        break missingId;
      }

      id = R.id.searching_lottie;
      LottieAnimationView searchingLottie = ViewBindings.findChildViewById(rootView, id);
      if (searchingLottie == null) {
        break missingId;
      }

      id = R.id.searching_main_text;
      TextView searchingMainText = ViewBindings.findChildViewById(rootView, id);
      if (searchingMainText == null) {
        break missingId;
      }

      id = R.id.searching_title_text;
      TextView searchingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (searchingTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type fails here
      // with ClassCastException.
      return new ItemSearchingBinding((MaterialCardView) rootView, searchingConstraintLayout,
          searchingGuidelineEnd, searchingGuidelineStart, searchingHelpText, searchingLottie,
          searchingMainText, searchingTitleText);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
