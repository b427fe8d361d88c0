/*
 * Binds the user-guide image card to typed fields. Its MaterialCardView root holds a
 * ConstraintLayout, four image views, a footer ConstraintLayout, a title and a subtitle. inflate
 * builds the tree from item_user_guide_image and passes the root to bind. bind takes the card
 * itself as headphonesBasicCardCardView without a lookup, then resolves the seven child views by
 * id in a fixed order and throws on the first one absent. getRoot and headphonesBasicCardCardView
 * both point at the same card.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemUserGuideImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, exposed as a public field under its own name while rootView stays
   * private behind getRoot.
   */
  @NonNull
  public final MaterialCardView headphonesBasicCardCardView;

  @NonNull
  public final ConstraintLayout headphonesBasicCardConstraintLayout;

  @NonNull
  public final ImageView userGuideBackgroundImageView;

  @NonNull
  public final ImageView userGuideCardIconImageView;

  @NonNull
  public final ImageView userGuideCardPhotoImageView;

  @NonNull
  public final ImageView userGuideExpandIconImageView;

  @NonNull
  public final ConstraintLayout userGuideFooterConstraintLayout;

  @NonNull
  public final TextView userGuideSubtitle;

  @NonNull
  public final TextView userGuideTitle;

  private ItemUserGuideImageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView headphonesBasicCardCardView,
      @NonNull ConstraintLayout headphonesBasicCardConstraintLayout,
      @NonNull ImageView userGuideBackgroundImageView,
      @NonNull ImageView userGuideCardIconImageView,
      @NonNull ImageView userGuideCardPhotoImageView,
      @NonNull ImageView userGuideExpandIconImageView,
      @NonNull ConstraintLayout userGuideFooterConstraintLayout,
      @NonNull TextView userGuideSubtitle, @NonNull TextView userGuideTitle) {
    this.rootView = rootView;
    this.headphonesBasicCardCardView = headphonesBasicCardCardView;
    this.headphonesBasicCardConstraintLayout = headphonesBasicCardConstraintLayout;
    this.userGuideBackgroundImageView = userGuideBackgroundImageView;
    this.userGuideCardIconImageView = userGuideCardIconImageView;
    this.userGuideCardPhotoImageView = userGuideCardPhotoImageView;
    this.userGuideExpandIconImageView = userGuideExpandIconImageView;
    this.userGuideFooterConstraintLayout = userGuideFooterConstraintLayout;
    this.userGuideSubtitle = userGuideSubtitle;
    this.userGuideTitle = userGuideTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card narrowed to MaterialCardView, the same instance held in
    // headphonesBasicCardCardView.
    return rootView;
  }

  @NonNull
  public static ItemUserGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_guide_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The card comes from the root by cast rather than a lookup, because findChildViewById
      // searches only below the root and would not return the root itself. A root that is not a
      // card fails here with ClassCastException, before any lookup.
      MaterialCardView headphonesBasicCardCardView = (MaterialCardView) rootView;

      id = R.id.headphones_basic_card_constraint_layout;
      // From here the pattern repeats for seven children: id is set, the view is searched among
      // the root's descendants, and a null result breaks out with that id.
      ConstraintLayout headphonesBasicCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headphonesBasicCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_guide_background_imageView;
      ImageView userGuideBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.user_guide_card_icon_imageView;
      ImageView userGuideCardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideCardIconImageView == null) {
        break missingId;
      }

      id = R.id.user_guide_card_photo_imageView;
      ImageView userGuideCardPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideCardPhotoImageView == null) {
        break missingId;
      }

      id = R.id.user_guide_expand_icon_imageView;
      ImageView userGuideExpandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userGuideExpandIconImageView == null) {
        break missingId;
      }

      id = R.id.user_guide_footer_constraint_layout;
      // The footer layout is checked before the two text views, so if it and user_guide_title are
      // both missing, the footer id is the one reported.
      ConstraintLayout userGuideFooterConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGuideFooterConstraintLayout == null) {
        break missingId;
      }

      id = R.id.user_guide_subtitle;
      TextView userGuideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.user_guide_title;
      TextView userGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (userGuideTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the card field.
      return new ItemUserGuideImageBinding((MaterialCardView) rootView,
          headphonesBasicCardCardView, headphonesBasicCardConstraintLayout,
          userGuideBackgroundImageView, userGuideCardIconImageView, userGuideCardPhotoImageView,
          userGuideExpandIconImageView, userGuideFooterConstraintLayout, userGuideSubtitle,
          userGuideTitle);
    }
    // id is set before every lookup inside the block, so it is always assigned when control gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
