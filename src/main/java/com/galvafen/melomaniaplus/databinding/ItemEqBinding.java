/*
 * Binds the item_eq layout, whose root is a MaterialCardView, to thirteen public view fields so
 * callers reach its views without their own lookups. These include the chip group, header,
 * customise group, help views and guidelines. inflate builds the tree and hands the root to bind.
 * bind casts the root, then looks up twelve children by ID in a fixed order and stops at the first
 * one absent, putting that ID's resource name in the exception. Only a fully resolved set reaches
 * the private constructor, so every field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class ItemEqBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not a child: bind fills this from the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView eqCardView;

  @NonNull
  public final ChipGroup eqChipGroup;

  @NonNull
  public final ConstraintLayout eqContainer;

  @NonNull
  public final ConstraintLayout eqCustomiseGroup;

  @NonNull
  public final ImageView eqCustomiseIconImageView;

  @NonNull
  public final TextView eqCustomiseTextView;

  /**
   * Guidelines are required like any other child, so a layout lacking the eq_guideline_end ID
   * fails bind.
   */
  @NonNull
  public final Guideline eqGuidelineEnd;

  @NonNull
  public final Guideline eqGuidelineStart;

  @NonNull
  public final ConstraintLayout eqHeader;

  @NonNull
  public final ImageView eqHeaderIcon;

  @NonNull
  public final TextView eqHeaderTextView;

  @NonNull
  public final ImageButton eqHelpIconImageView;

  @NonNull
  public final TextView eqHelpText;

  private ItemEqBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView eqCardView,
      @NonNull ChipGroup eqChipGroup, @NonNull ConstraintLayout eqContainer,
      @NonNull ConstraintLayout eqCustomiseGroup, @NonNull ImageView eqCustomiseIconImageView,
      @NonNull TextView eqCustomiseTextView, @NonNull Guideline eqGuidelineEnd,
      @NonNull Guideline eqGuidelineStart, @NonNull ConstraintLayout eqHeader,
      @NonNull ImageView eqHeaderIcon, @NonNull TextView eqHeaderTextView,
      @NonNull ImageButton eqHelpIconImageView, @NonNull TextView eqHelpText) {
    this.rootView = rootView;
    this.eqCardView = eqCardView;
    this.eqChipGroup = eqChipGroup;
    this.eqContainer = eqContainer;
    this.eqCustomiseGroup = eqCustomiseGroup;
    this.eqCustomiseIconImageView = eqCustomiseIconImageView;
    this.eqCustomiseTextView = eqCustomiseTextView;
    this.eqGuidelineEnd = eqGuidelineEnd;
    this.eqGuidelineStart = eqGuidelineStart;
    this.eqHeader = eqHeader;
    this.eqHeaderIcon = eqHeaderIcon;
    this.eqHeaderTextView = eqHeaderTextView;
    this.eqHelpIconImageView = eqHelpIconImageView;
    this.eqHelpText = eqHelpText;
  }

  /**
   * Narrows the interface's return type to MaterialCardView so callers can use card methods
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. parent only lends layout params here,
    // and the explicit addView performs the attach.
    View root = inflater.inflate(R.layout.item_eq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView eqCardView = (MaterialCardView) rootView;

      // Lookups run in this order and the first null wins. If both eq_header and eq_help_text were
      // absent, id would hold eq_header at the break, and only that name would be reported.
      id = R.id.eq_chipGroup;
      ChipGroup eqChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqChipGroup == null) {
        break missingId;
      }

      id = R.id.eq_container;
      ConstraintLayout eqContainer = ViewBindings.findChildViewById(rootView, id);
      if (eqContainer == null) {
        break missingId;
      }

      id = R.id.eq_customise_group;
      ConstraintLayout eqCustomiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (eqCustomiseGroup == null) {
        break missingId;
      }

      id = R.id.eq_customise_icon_imageView;
      ImageView eqCustomiseIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (eqCustomiseIconImageView == null) {
        break missingId;
      }

      id = R.id.eq_customise_textView;
      TextView eqCustomiseTextView = ViewBindings.findChildViewById(rootView, id);
      if (eqCustomiseTextView == null) {
        break missingId;
      }

      id = R.id.eq_guideline_end;
      Guideline eqGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (eqGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.eq_guideline_start;
      Guideline eqGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (eqGuidelineStart == null) {
        break missingId;
      }

      id = R.id.eq_header;
      ConstraintLayout eqHeader = ViewBindings.findChildViewById(rootView, id);
      if (eqHeader == null) {
        break missingId;
      }

      id = R.id.eq_header_icon;
      ImageView eqHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (eqHeaderIcon == null) {
        break missingId;
      }

      id = R.id.eq_header_textView;
      TextView eqHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (eqHeaderTextView == null) {
        break missingId;
      }

      id = R.id.eq_help_icon_imageView;
      // Assigned to ImageButton, so the view under this ID must be an ImageButton or a subclass; a
      // plain ImageView would throw ClassCastException on this line.
      ImageButton eqHelpIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (eqHelpIconImageView == null) {
        break missingId;
      }

      id = R.id.eq_help_text;
      TextView eqHelpText = ViewBindings.findChildViewById(rootView, id);
      if (eqHelpText == null) {
        break missingId;
      }

      return new ItemEqBinding((MaterialCardView) rootView, eqCardView, eqChipGroup, eqContainer,
          eqCustomiseGroup, eqCustomiseIconImageView, eqCustomiseTextView, eqGuidelineEnd,
          eqGuidelineStart, eqHeader, eqHeaderIcon, eqHeaderTextView, eqHelpIconImageView,
          eqHelpText);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so a missing
    // eq_help_text gives a message ending in id/eq_help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
