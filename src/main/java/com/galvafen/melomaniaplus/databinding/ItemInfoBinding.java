/*
 * Holds typed references to the views of the item_info layout, whose root is a MaterialCardView
 * holding a header, a badge, two icons, a title and a RecyclerView. A binding comes either from
 * inflate, which builds the layout and passes it to bind, or from bind called on a view already
 * inflated from that layout. bind finds each child by id and throws with the name of the first one
 * not found, so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once by the private constructor, so one binding stays tied to one
 * inflated tree; a new tree needs a new call to bind.
 */
public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView infoBadge;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView infoExpandIconImageView;

  @NonNull
  public final ConstraintLayout infoHeader;

  @NonNull
  public final ImageView infoHeaderIconImageView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView infoTitleTextView;

  /**
   * Not found by id: bind fills this with rootView itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView voicePromptsCardView;

  private ItemInfoBinding(@NonNull MaterialCardView rootView, @NonNull ImageView infoBadge,
      @NonNull ConstraintLayout infoContainer, @NonNull ImageView infoExpandIconImageView,
      @NonNull ConstraintLayout infoHeader, @NonNull ImageView infoHeaderIconImageView,
      @NonNull RecyclerView infoRecyclerView, @NonNull TextView infoTitleTextView,
      @NonNull MaterialCardView voicePromptsCardView) {
    this.rootView = rootView;
    this.infoBadge = infoBadge;
    this.infoContainer = infoContainer;
    this.infoExpandIconImageView = infoExpandIconImageView;
    this.infoHeader = infoHeader;
    this.infoHeaderIconImageView = infoHeaderIconImageView;
    this.infoRecyclerView = infoRecyclerView;
    this.infoTitleTextView = infoTitleTextView;
    this.voicePromptsCardView = voicePromptsCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached, so root is the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the view not found. When
      // several views are missing, the order of these checks decides which one is reported.
      id = R.id.info_badge;
      ImageView infoBadge = ViewBindings.findChildViewById(rootView, id);
      if (infoBadge == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_expand_icon_imageView;
      ImageView infoExpandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoExpandIconImageView == null) {
        break missingId;
      }

      id = R.id.info_header;
      ConstraintLayout infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_header_icon_imageView;
      ImageView infoHeaderIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoHeaderIconImageView == null) {
        break missingId;
      }

      id = R.id.info_recycler_view;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_title_textView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      // Reuses rootView, which is why this field needs no lookup. The cast throws
      // ClassCastException if the layout root is not a MaterialCardView.
      MaterialCardView voicePromptsCardView = (MaterialCardView) rootView;

      return new ItemInfoBinding((MaterialCardView) rootView, infoBadge, infoContainer,
          infoExpandIconImageView, infoHeader, infoHeaderIconImageView, infoRecyclerView,
          infoTitleTextView, voicePromptsCardView);
    }
    // getResourceName turns the int id into its full name, for example pkg:id/info_badge, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
