/*
 * Binds the item_headphones_basic_card layout, whose root is a MaterialCardView. The root holds
 * layout groups, an icon, a Lottie animation view, title and subtitle texts, an expand icon and a
 * highlight view. inflate creates the tree and calls bind. bind casts the root, looks up eight
 * children by ID in a set order and throws a NullPointerException naming the first ID it cannot
 * find. Only when all eight are found does it call the private constructor, so each of the nine
 * public fields of an instance is non-null and fixed.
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

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHeadphonesBasicCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled with the root itself, so this field and getRoot return the same card.
   */
  @NonNull
  public final MaterialCardView headphonesBasicCardCardView;

  @NonNull
  public final ConstraintLayout headphonesBasicCardConstraintLayout;

  /**
   * Typed as plain View, so any view class under headphones_basic_card_highlight satisfies bind;
   * only its presence is checked.
   */
  @NonNull
  public final View headphonesBasicCardHighlight;

  @NonNull
  public final ConstraintLayout headphonesBasicCardIconGroup;

  @NonNull
  public final ImageView headphonesBasicCardIconImageView;

  /**
   * A LottieAnimationView from the Lottie library. The view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView headphonesBasicCardLottie;

  @NonNull
  public final TextView headphonesBasicCardSubtitle;

  @NonNull
  public final TextView headphonesBasicCardTitle;

  @NonNull
  public final ImageView headphonesExpandIconImageView;

  private ItemHeadphonesBasicCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView headphonesBasicCardCardView,
      @NonNull ConstraintLayout headphonesBasicCardConstraintLayout,
      @NonNull View headphonesBasicCardHighlight,
      @NonNull ConstraintLayout headphonesBasicCardIconGroup,
      @NonNull ImageView headphonesBasicCardIconImageView,
      @NonNull LottieAnimationView headphonesBasicCardLottie,
      @NonNull TextView headphonesBasicCardSubtitle, @NonNull TextView headphonesBasicCardTitle,
      @NonNull ImageView headphonesExpandIconImageView) {
    this.rootView = rootView;
    this.headphonesBasicCardCardView = headphonesBasicCardCardView;
    this.headphonesBasicCardConstraintLayout = headphonesBasicCardConstraintLayout;
    this.headphonesBasicCardHighlight = headphonesBasicCardHighlight;
    this.headphonesBasicCardIconGroup = headphonesBasicCardIconGroup;
    this.headphonesBasicCardIconImageView = headphonesBasicCardIconImageView;
    this.headphonesBasicCardLottie = headphonesBasicCardLottie;
    this.headphonesBasicCardSubtitle = headphonesBasicCardSubtitle;
    this.headphonesBasicCardTitle = headphonesBasicCardTitle;
    this.headphonesExpandIconImageView = headphonesExpandIconImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadphonesBasicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadphonesBasicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the attach step is the explicit addView below, taken
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_headphones_basic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadphonesBasicCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first with no id set, so a root that is not a MaterialCardView throws
      // ClassCastException before any child is checked.
      MaterialCardView headphonesBasicCardCardView = (MaterialCardView) rootView;

      // Checks run in this order. If both headphones_basic_card_lottie and
      // headphones_expand_icon_imageView were absent, the break leaves id at the Lottie ID, and
      // only that name appears in the message.
      id = R.id.headphones_basic_card_constraint_layout;
      ConstraintLayout headphonesBasicCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_highlight;
      View headphonesBasicCardHighlight = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardHighlight == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_icon_group;
      ConstraintLayout headphonesBasicCardIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardIconGroup == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_icon_imageView;
      ImageView headphonesBasicCardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardIconImageView == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_lottie;
      LottieAnimationView headphonesBasicCardLottie = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardLottie == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_subtitle;
      TextView headphonesBasicCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardSubtitle == null) {
        break missingId;
      }

      id = R.id.headphones_basic_card_title;
      TextView headphonesBasicCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardTitle == null) {
        break missingId;
      }

      id = R.id.headphones_expand_icon_imageView;
      ImageView headphonesExpandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (headphonesExpandIconImageView == null) {
        break missingId;
      }

      return new ItemHeadphonesBasicCardBinding((MaterialCardView) rootView,
          headphonesBasicCardCardView, headphonesBasicCardConstraintLayout,
          headphonesBasicCardHighlight, headphonesBasicCardIconGroup,
          headphonesBasicCardIconImageView, headphonesBasicCardLottie,
          headphonesBasicCardSubtitle, headphonesBasicCardTitle, headphonesExpandIconImageView);
    }
    // getResourceName turns the int ID back into its package:type/entry name. The
    // NullPointerException carries that name, so the absent view can be traced to its entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
