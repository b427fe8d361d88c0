/*
 * Gives typed access to the views of the user-guide button item: an extended floating action
 * button plus an icon, a title and a subtitle. inflate creates the view tree from
 * item_user_guide_button and calls bind. bind checks four ids in turn and either builds the
 * binding with every reference filled or throws NullPointerException naming the first missing id.
 * The fields are public and final, set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ItemUserGuideButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton userGuideButton;

  @NonNull
  public final ImageView userGuideButtonIcon;

  @NonNull
  public final TextView userGuideButtonSubtitle;

  @NonNull
  public final TextView userGuideButtonTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemUserGuideButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton userGuideButton,
      @NonNull ImageView userGuideButtonIcon, @NonNull TextView userGuideButtonSubtitle,
      @NonNull TextView userGuideButtonTitle) {
    this.rootView = rootView;
    this.userGuideButton = userGuideButton;
    this.userGuideButtonIcon = userGuideButtonIcon;
    this.userGuideButtonSubtitle = userGuideButtonSubtitle;
    this.userGuideButtonTitle = userGuideButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuideButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params at inflation. Attaching happens
    // separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_user_guide_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.user_guide_button;
      // A null result for any of the four ids exits the block with id set to that id. The order
      // here is button, icon, subtitle, title, which fixes which id is reported when several are
      // missing.
      ExtendedFloatingActionButton userGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButton == null) {
        break missingId;
      }

      id = R.id.user_guide_button_icon;
      ImageView userGuideButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonIcon == null) {
        break missingId;
      }

      id = R.id.user_guide_button_subtitle;
      TextView userGuideButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.user_guide_button_title;
      TextView userGuideButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideButtonTitle == null) {
        break missingId;
      }

      return new ItemUserGuideButtonBinding((ConstraintLayout) rootView, userGuideButton,
          userGuideButtonIcon, userGuideButtonSubtitle, userGuideButtonTitle);
    }
    // For example, a layout lacking user_guide_button_icon stops at the second check, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
