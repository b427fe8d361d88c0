/*
 * Binds one ambient noise option row, a ConstraintLayout root that holds a radio button, a right
 * arrow button, a text area, and a title and subtitle. Both inflate overloads inflate the row
 * layout and pass its root to bind. bind finds the five children by id in a fixed order and
 * returns a binding only when all five exist. Otherwise it throws with the resource name of the
 * first one missing.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemAmbientNoiseRadioButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout when building the binding, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton ambientNoiseRadioButton;

  @NonNull
  public final ImageButton ambientNoiseRightArrow;

  @NonNull
  public final TextView ambientNoiseSubtitleTextView;

  @NonNull
  public final ConstraintLayout ambientNoiseTextArea;

  @NonNull
  public final TextView ambientNoiseTitleTextView;

  private ItemAmbientNoiseRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton ambientNoiseRadioButton,
      @NonNull ImageButton ambientNoiseRightArrow,
      @NonNull TextView ambientNoiseSubtitleTextView,
      @NonNull ConstraintLayout ambientNoiseTextArea,
      @NonNull TextView ambientNoiseTitleTextView) {
    this.rootView = rootView;
    this.ambientNoiseRadioButton = ambientNoiseRadioButton;
    this.ambientNoiseRightArrow = ambientNoiseRightArrow;
    this.ambientNoiseSubtitleTextView = ambientNoiseSubtitleTextView;
    this.ambientNoiseTextArea = ambientNoiseTextArea;
    this.ambientNoiseTitleTextView = ambientNoiseTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmbientNoiseRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and without being
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmbientNoiseRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ambient_noise_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmbientNoiseRadioButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The order is radio button, right arrow, subtitle, text area, then title. If the radio button
    // and right arrow are found but the subtitle is not, id holds the subtitle id at the break and
    // the message names the subtitle, even if later views are missing too.
    missingId: {
      id = R.id.ambient_noise_radioButton;
      MaterialRadioButton ambientNoiseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseRadioButton == null) {
        break missingId;
      }

      id = R.id.ambient_noise_right_arrow;
      ImageButton ambientNoiseRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseRightArrow == null) {
        break missingId;
      }

      id = R.id.ambient_noise_subtitle_textView;
      TextView ambientNoiseSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.ambient_noise_text_area;
      ConstraintLayout ambientNoiseTextArea = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseTextArea == null) {
        break missingId;
      }

      id = R.id.ambient_noise_title_textView;
      TextView ambientNoiseTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ambientNoiseTitleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, so every field is set.
      return new ItemAmbientNoiseRadioButtonBinding((ConstraintLayout) rootView,
          ambientNoiseRadioButton, ambientNoiseRightArrow, ambientNoiseSubtitleTextView,
          ambientNoiseTextArea, ambientNoiseTitleTextView);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
