/*
 * Binds the item_mono_audio layout, a MaterialCardView root, to typed references for a header, a
 * container, an icon, a label, a SwitchCompat and a help button with its help text. inflate
 * creates the tree and calls bind. bind finds seven children by id in a fixed order and throws
 * with the name of the first missing id; otherwise it wraps them with the root.
 * voicePromptsCardView is the root itself, so that field and getRoot return one object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMonoAudioBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout monoAudioContainer;

  @NonNull
  public final ConstraintLayout monoAudioHeader;

  /**
   * The view with this id must be an ImageButton or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton monoAudioHelpIconImageView;

  @NonNull
  public final TextView monoAudioHelpText;

  @NonNull
  public final ImageView monoAudioIconImageView;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must use that widget or a subclass under
   * this id. A platform Switch would fail the assignment in bind.
   */
  @NonNull
  public final SwitchCompat monoAudioSwitch;

  @NonNull
  public final TextView monoAudioTextView;

  /**
   * Set in bind from the cast root, not from a lookup, so it is identical to getRoot.
   */
  @NonNull
  public final MaterialCardView voicePromptsCardView;

  private ItemMonoAudioBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout monoAudioContainer, @NonNull ConstraintLayout monoAudioHeader,
      @NonNull ImageButton monoAudioHelpIconImageView, @NonNull TextView monoAudioHelpText,
      @NonNull ImageView monoAudioIconImageView, @NonNull SwitchCompat monoAudioSwitch,
      @NonNull TextView monoAudioTextView, @NonNull MaterialCardView voicePromptsCardView) {
    this.rootView = rootView;
    this.monoAudioContainer = monoAudioContainer;
    this.monoAudioHeader = monoAudioHeader;
    this.monoAudioHelpIconImageView = monoAudioHelpIconImageView;
    this.monoAudioHelpText = monoAudioHelpText;
    this.monoAudioIconImageView = monoAudioIconImageView;
    this.monoAudioSwitch = monoAudioSwitch;
    this.monoAudioTextView = monoAudioTextView;
    this.voicePromptsCardView = voicePromptsCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only when asked, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_mono_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonoAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the missing view. Checks run
      // container, header, help icon, help text, icon, switch, label.
      id = R.id.mono_audio_container;
      ConstraintLayout monoAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioContainer == null) {
        break missingId;
      }

      id = R.id.mono_audio_header;
      ConstraintLayout monoAudioHeader = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioHeader == null) {
        break missingId;
      }

      id = R.id.mono_audio_help_icon_imageView;
      ImageButton monoAudioHelpIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioHelpIconImageView == null) {
        break missingId;
      }

      id = R.id.mono_audio_help_text;
      TextView monoAudioHelpText = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioHelpText == null) {
        break missingId;
      }

      id = R.id.mono_audio_icon_imageView;
      ImageView monoAudioIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioIconImageView == null) {
        break missingId;
      }

      id = R.id.mono_audio_switch;
      // Only a null result breaks out; a view of another type under this id fails at the
      // assignment with ClassCastException.
      SwitchCompat monoAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioSwitch == null) {
        break missingId;
      }

      id = R.id.mono_audio_textView;
      TextView monoAudioTextView = ViewBindings.findChildViewById(rootView, id);
      if (monoAudioTextView == null) {
        break missingId;
      }

      // Needs no lookup because the root card is reused. The cast requires the layout root to be a
      // MaterialCardView.
      MaterialCardView voicePromptsCardView = (MaterialCardView) rootView;

      // The root is passed twice, once as rootView and once as voicePromptsCardView, so both
      // fields refer to the same view.
      return new ItemMonoAudioBinding((MaterialCardView) rootView, monoAudioContainer,
          monoAudioHeader, monoAudioHelpIconImageView, monoAudioHelpText, monoAudioIconImageView,
          monoAudioSwitch, monoAudioTextView, voicePromptsCardView);
    }
    // Reached only after a break; getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
