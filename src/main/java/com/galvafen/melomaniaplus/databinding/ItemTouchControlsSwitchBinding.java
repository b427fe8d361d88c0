/*
 * Holds typed references to the views of the touch-controls switch row. These are a title and
 * subtitle, an icon, a SwitchCompat, and an extended floating action button with its own
 * ConstraintLayout group. inflate builds the tree from item_touch_controls_switch, and bind
 * resolves each child by id, throwing on the first missing one. The binding keeps no state beyond
 * these final references, so calling bind again on the same root yields an equivalent binding.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ItemTouchControlsSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton touchControlsButton;

  /**
   * The group is a child looked up by id. The button is found through the same root search, so it
   * can sit anywhere below the root, including inside this group.
   */
  @NonNull
  public final ConstraintLayout touchControlsButtonGroup;

  @NonNull
  public final ImageView touchControlsIconImageView;

  @NonNull
  public final TextView touchControlsSubtitle;

  @NonNull
  public final SwitchCompat touchControlsSwitch;

  @NonNull
  public final TextView touchControlsTitle;

  private ItemTouchControlsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton touchControlsButton,
      @NonNull ConstraintLayout touchControlsButtonGroup,
      @NonNull ImageView touchControlsIconImageView, @NonNull TextView touchControlsSubtitle,
      @NonNull SwitchCompat touchControlsSwitch, @NonNull TextView touchControlsTitle) {
    this.rootView = rootView;
    this.touchControlsButton = touchControlsButton;
    this.touchControlsButtonGroup = touchControlsButtonGroup;
    this.touchControlsIconImageView = touchControlsIconImageView;
    this.touchControlsSubtitle = touchControlsSubtitle;
    this.touchControlsSwitch = touchControlsSwitch;
    this.touchControlsTitle = touchControlsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTouchControlsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTouchControlsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below can attach it, keeping one code path
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.item_touch_controls_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTouchControlsSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.touch_controls_button;
      // Checks run in field order, so the reported id is the earliest missing one in this list. If
      // both touch_controls_subtitle and touch_controls_title are absent, the subtitle id is
      // reported.
      ExtendedFloatingActionButton touchControlsButton = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsButton == null) {
        break missingId;
      }

      id = R.id.touch_controls_button_group;
      ConstraintLayout touchControlsButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsButtonGroup == null) {
        break missingId;
      }

      id = R.id.touch_controls_icon_imageView;
      ImageView touchControlsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsIconImageView == null) {
        break missingId;
      }

      id = R.id.touch_controls_subtitle;
      TextView touchControlsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsSubtitle == null) {
        break missingId;
      }

      id = R.id.touch_controls_switch;
      SwitchCompat touchControlsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsSwitch == null) {
        break missingId;
      }

      id = R.id.touch_controls_title;
      TextView touchControlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (touchControlsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; the layout must keep that root type, or this line
      // throws ClassCastException.
      return new ItemTouchControlsSwitchBinding((ConstraintLayout) rootView, touchControlsButton,
          touchControlsButtonGroup, touchControlsIconImageView, touchControlsSubtitle,
          touchControlsSwitch, touchControlsTitle);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
