/*
 * Holds typed references to the firmware update screen's views so callers never repeat id lookups.
 * An inflate overload inflates the layout and passes its root to bind, or a caller can call bind
 * directly on a view it already has. bind looks up ten views in a fixed order. It then either
 * builds the holder or throws, naming the first id it could not find. getRoot returns the layout
 * root so a fragment can use it as its content view.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFirmwareUpdateBinding implements ViewBinding {
  /**
   * This is the layout root, exposed only through getRoot. bind casts the passed view to this
   * type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline firmwareUpdateGuideline;

  @NonNull
  public final LottieAnimationView firmwareUpdateLottie;

  @NonNull
  public final TextView firmwareUpdateMainText;

  @NonNull
  public final MaterialButton firmwareUpdatePrimaryButton;

  @NonNull
  public final ProgressBar firmwareUpdateProgressbar;

  @NonNull
  public final RecyclerView firmwareUpdateRecyclerView;

  @NonNull
  public final TextView firmwareUpdateRemainOnPageText;

  @NonNull
  public final MaterialButton firmwareUpdateSecondaryButton;

  @NonNull
  public final TextView firmwareUpdateSecondaryText;

  @NonNull
  public final Toolbar firmwareUpdateToolbar;

  private FragmentFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firmwareUpdateGuideline, @NonNull LottieAnimationView firmwareUpdateLottie,
      @NonNull TextView firmwareUpdateMainText, @NonNull MaterialButton firmwareUpdatePrimaryButton,
      @NonNull ProgressBar firmwareUpdateProgressbar,
      @NonNull RecyclerView firmwareUpdateRecyclerView,
      @NonNull TextView firmwareUpdateRemainOnPageText,
      @NonNull MaterialButton firmwareUpdateSecondaryButton,
      @NonNull TextView firmwareUpdateSecondaryText, @NonNull Toolbar firmwareUpdateToolbar) {
    this.rootView = rootView;
    this.firmwareUpdateGuideline = firmwareUpdateGuideline;
    this.firmwareUpdateLottie = firmwareUpdateLottie;
    this.firmwareUpdateMainText = firmwareUpdateMainText;
    this.firmwareUpdatePrimaryButton = firmwareUpdatePrimaryButton;
    this.firmwareUpdateProgressbar = firmwareUpdateProgressbar;
    this.firmwareUpdateRecyclerView = firmwareUpdateRecyclerView;
    this.firmwareUpdateRemainOnPageText = firmwareUpdateRemainOnPageText;
    this.firmwareUpdateSecondaryButton = firmwareUpdateSecondaryButton;
    this.firmwareUpdateSecondaryText = firmwareUpdateSecondaryText;
    this.firmwareUpdateToolbar = firmwareUpdateToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent is still passed so the root gets layout params that suit it, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_firmware_update, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return inside this block. A break skips that
    // return and lands on the error path, with id still holding the id that failed.
    missingId: {
      id = R.id.firmware_update_guideline;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing with this id is found.
      Guideline firmwareUpdateGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateGuideline == null) {
        break missingId;
      }

      id = R.id.firmware_update_lottie;
      LottieAnimationView firmwareUpdateLottie = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateLottie == null) {
        break missingId;
      }

      id = R.id.firmware_update_main_text;
      TextView firmwareUpdateMainText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateMainText == null) {
        break missingId;
      }

      id = R.id.firmware_update_primary_button;
      MaterialButton firmwareUpdatePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdatePrimaryButton == null) {
        break missingId;
      }

      id = R.id.firmware_update_progressbar;
      ProgressBar firmwareUpdateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateProgressbar == null) {
        break missingId;
      }

      id = R.id.firmware_update_recycler_view;
      RecyclerView firmwareUpdateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateRecyclerView == null) {
        break missingId;
      }

      id = R.id.firmware_update_remain_on_page_text;
      TextView firmwareUpdateRemainOnPageText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateRemainOnPageText == null) {
        break missingId;
      }

      id = R.id.firmware_update_secondary_button;
      MaterialButton firmwareUpdateSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateSecondaryButton == null) {
        break missingId;
      }

      id = R.id.firmware_update_secondary_text;
      TextView firmwareUpdateSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateSecondaryText == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both the Lottie view and the toolbar are missing, only
      // the Lottie id is reported.
      id = R.id.firmware_update_toolbar;
      Toolbar firmwareUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateToolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentFirmwareUpdateBinding((ConstraintLayout) rootView,
          firmwareUpdateGuideline, firmwareUpdateLottie, firmwareUpdateMainText,
          firmwareUpdatePrimaryButton, firmwareUpdateProgressbar, firmwareUpdateRecyclerView,
          firmwareUpdateRemainOnPageText, firmwareUpdateSecondaryButton, firmwareUpdateSecondaryText,
          firmwareUpdateToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If the Lottie lookup
    // failed, the message ends with id/firmware_update_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
