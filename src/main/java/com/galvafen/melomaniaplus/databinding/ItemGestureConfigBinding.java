/*
 * Binds the item_gesture_config layout: a MaterialCardView root with three ImageViews and two
 * TextViews, plus the root again as gestureConfigCardView. inflate builds the tree and calls bind.
 * bind resolves the children by ID in a fixed order, stops at the first absent one and throws with
 * its resource name. Because the constructor is private and bind passes it only non-null views,
 * every field of an instance stays set for its whole life.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemGestureConfigBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gestureConfigActionIcon;

  /**
   * Same object as getRoot; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final MaterialCardView gestureConfigCardView;

  @NonNull
  public final ImageView gestureConfigIcon;

  @NonNull
  public final ImageView gestureConfigMoreIcon;

  @NonNull
  public final TextView gestureConfigSubtitle;

  @NonNull
  public final TextView gestureConfigTitle;

  private ItemGestureConfigBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView gestureConfigActionIcon,
      @NonNull MaterialCardView gestureConfigCardView, @NonNull ImageView gestureConfigIcon,
      @NonNull ImageView gestureConfigMoreIcon, @NonNull TextView gestureConfigSubtitle,
      @NonNull TextView gestureConfigTitle) {
    this.rootView = rootView;
    this.gestureConfigActionIcon = gestureConfigActionIcon;
    this.gestureConfigCardView = gestureConfigCardView;
    this.gestureConfigIcon = gestureConfigIcon;
    this.gestureConfigMoreIcon = gestureConfigMoreIcon;
    this.gestureConfigSubtitle = gestureConfigSubtitle;
    this.gestureConfigTitle = gestureConfigTitle;
  }

  /**
   * Returns the card type rather than View so callers skip a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGestureConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGestureConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose: parent supplies layout params, and the separate addView attaches
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gesture_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGestureConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gesture_config_action_icon;
      ImageView gestureConfigActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigActionIcon == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing gesture_config_action_icon is reported before
      // the root type is checked. If that icon is present, a root that is not a card throws
      // ClassCastException before gesture_config_icon is looked up.
      MaterialCardView gestureConfigCardView = (MaterialCardView) rootView;

      id = R.id.gesture_config_icon;
      ImageView gestureConfigIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigIcon == null) {
        break missingId;
      }

      id = R.id.gesture_config_more_icon;
      ImageView gestureConfigMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigMoreIcon == null) {
        break missingId;
      }

      id = R.id.gesture_config_subtitle;
      TextView gestureConfigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigSubtitle == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor means all five IDs resolved, while a break from any
      // earlier check leaves the later IDs unchecked.
      id = R.id.gesture_config_title;
      TextView gestureConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureConfigTitle == null) {
        break missingId;
      }

      return new ItemGestureConfigBinding((MaterialCardView) rootView, gestureConfigActionIcon,
          gestureConfigCardView, gestureConfigIcon, gestureConfigMoreIcon, gestureConfigSubtitle,
          gestureConfigTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
