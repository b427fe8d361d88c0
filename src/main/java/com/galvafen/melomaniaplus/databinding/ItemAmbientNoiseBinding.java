/*
 * Binds an ambient noise item whose root is a MaterialCardView and exposes its header, container,
 * icons, help text, title and RecyclerView as final fields. The two inflate overloads inflate the
 * item layout and pass its root to bind. bind checks eight children in a fixed order and stops at
 * the first one that is absent. The root is exposed twice, once through getRoot and once as
 * voicePromptsCardView, so both refer to the same card.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAmbientNoiseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the card itself, not a child found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout ambientNoiseContainer;

  @NonNull
  public final ImageButton ambientNoiseGestureIcon;

  @NonNull
  public final ConstraintLayout ambientNoiseHeader;

  @NonNull
  public final ImageButton ambientNoiseHelpIconImageView;

  @NonNull
  public final TextView ambientNoiseHelpText;

  @NonNull
  public final ImageView ambientNoiseIconImageView;

  @NonNull
  public final RecyclerView ambientNoiseRecyclerView;

  @NonNull
  public final TextView ambientNoiseTextView;

  /**
   * Not looked up by id, because bind sets it from the root. It can therefore never be the view
   * named in the missing-view error.
   */
  @NonNull
  public final MaterialCardView voicePromptsCardView;

  private ItemAmbientNoiseBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout ambientNoiseContainer,
      @NonNull ImageButton ambientNoiseGestureIcon,
      @NonNull ConstraintLayout ambientNoiseHeader,
      @NonNull ImageButton ambientNoiseHelpIconImageView, @NonNull TextView ambientNoiseHelpText,
      @NonNull ImageView ambientNoiseIconImageView, @NonNull RecyclerView ambientNoiseRecyclerView,
      @NonNull TextView ambientNoiseTextView, @NonNull MaterialCardView voicePromptsCardView) {
    this.rootView = rootView;
    this.ambientNoiseContainer = ambientNoiseContainer;
    this.ambientNoiseGestureIcon = ambientNoiseGestureIcon;
    this.ambientNoiseHeader = ambientNoiseHeader;
    this.ambientNoiseHelpIconImageView = ambientNoiseHelpIconImageView;
    this.ambientNoiseHelpText = ambientNoiseHelpText;
    this.ambientNoiseIconImageView = ambientNoiseIconImageView;
    this.ambientNoiseRecyclerView = ambientNoiseRecyclerView;
    this.ambientNoiseTextView = ambientNoiseTextView;
    this.voicePromptsCardView = voicePromptsCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbientNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached, so
    // the caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbientNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false supplies layout params without attaching. Attaching is
    // done by addView only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ambient_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientNoiseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The order is container, gesture icon, header, help icon, help text, icon, recycler view and
    // text view. For example, if only the header is absent, the first two lookups succeed, id is
    // left at the header id when the break runs, and the error names the header.
    missingId: {
      id = R.id.ambient_noise_container;
      ConstraintLayout ambientNoiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseContainer == null) {
        break missingId;
      }

      id = R.id.ambient_noise_gesture_icon;
      ImageButton ambientNoiseGestureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseGestureIcon == null) {
        break missingId;
      }

      id = R.id.ambient_noise_header;
      ConstraintLayout ambientNoiseHeader = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseHeader == null) {
        break missingId;
      }

      id = R.id.ambient_noise_help_icon_imageView;
      ImageButton ambientNoiseHelpIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseHelpIconImageView == null) {
        break missingId;
      }

      id = R.id.ambient_noise_help_text;
      TextView ambientNoiseHelpText = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseHelpText == null) {
        break missingId;
      }

      id = R.id.ambient_noise_icon_imageView;
      ImageView ambientNoiseIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseIconImageView == null) {
        break missingId;
      }

      id = R.id.ambient_noise_recycler_view;
      RecyclerView ambientNoiseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseRecyclerView == null) {
        break missingId;
      }

      id = R.id.ambient_noise_textView;
      TextView ambientNoiseTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseTextView == null) {
        break missingId;
      }

      // The same cast is repeated for the constructor's first argument. If the root is not a
      // MaterialCardView, this line throws a ClassCastException before any binding is built.
      MaterialCardView voicePromptsCardView = (MaterialCardView) rootView;

      return new ItemAmbientNoiseBinding((MaterialCardView) rootView, ambientNoiseContainer,
          ambientNoiseGestureIcon, ambientNoiseHeader, ambientNoiseHelpIconImageView,
          ambientNoiseHelpText, ambientNoiseIconImageView, ambientNoiseRecyclerView,
          ambientNoiseTextView, voicePromptsCardView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception type is NullPointerException, so code that handles a malformed layout must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
