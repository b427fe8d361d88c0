/*
 * Binds the item_info_list layout, whose root is a ConstraintLayout, to typed fields for a text
 * area, a badge, an icon button, a right arrow and two text views. inflate creates the view tree
 * and hands it to bind. bind resolves six children by id in a fixed order and either builds the
 * binding or throws, naming the first child that is absent. Unlike the card-based bindings, no
 * public field refers to the root; it is reachable only through getRoot.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class ItemInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, separate from the root even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout ambientNoiseTextArea;

  @NonNull
  public final ImageView infoListBadge;

  /**
   * The view with this id must be an ImageButton or a subclass. The generic lookup result is
   * assigned to this type without a check, so a mismatch surfaces in bind as ClassCastException.
   */
  @NonNull
  public final ImageButton infoListIcon;

  @NonNull
  public final ImageView infoListRightArrow;

  @NonNull
  public final TextView infoListSubtitleTextView;

  @NonNull
  public final TextView infoListTitleTextView;

  private ItemInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ambientNoiseTextArea, @NonNull ImageView infoListBadge,
      @NonNull ImageButton infoListIcon, @NonNull ImageView infoListRightArrow,
      @NonNull TextView infoListSubtitleTextView, @NonNull TextView infoListTitleTextView) {
    this.rootView = rootView;
    this.ambientNoiseTextArea = ambientNoiseTextArea;
    this.infoListBadge = infoListBadge;
    this.infoListIcon = infoListIcon;
    this.infoListRightArrow = infoListRightArrow;
    this.infoListSubtitleTextView = infoListSubtitleTextView;
    this.infoListTitleTextView = infoListTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; it is attached only through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if this view and later ones are all missing, the message names this one.
      id = R.id.ambient_noise_text_area;
      ConstraintLayout ambientNoiseTextArea = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseTextArea == null) {
        break missingId;
      }

      id = R.id.info_list_badge;
      ImageView infoListBadge = ViewBindings.findChildViewById(rootView, id);
      if (infoListBadge == null) {
        break missingId;
      }

      id = R.id.info_list_icon;
      ImageButton infoListIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoListIcon == null) {
        break missingId;
      }

      id = R.id.info_list_right_arrow;
      ImageView infoListRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (infoListRightArrow == null) {
        break missingId;
      }

      id = R.id.info_list_subtitle_textView;
      TextView infoListSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoListSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.info_list_title_textView;
      TextView infoListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoListTitleTextView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ItemInfoListBinding((ConstraintLayout) rootView, ambientNoiseTextArea,
          infoListBadge, infoListIcon, infoListRightArrow, infoListSubtitleTextView,
          infoListTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to handle a layout
    // without one of these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
