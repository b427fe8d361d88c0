/*
 * Binds one audible feedback option row, a ConstraintLayout root that holds an icon button, a
 * radio button, a text area, and a title and subtitle. The inflate overloads inflate the row and
 * pass its root to bind. bind finds the five children by id in a fixed order and returns a binding
 * only when every one is present. Otherwise it throws a NullPointerException whose message holds
 * the resource name of the first child not found.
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

public final class ItemAudibleFeedbackRadioButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton audibleFeedbackIcon;

  @NonNull
  public final MaterialRadioButton audibleFeedbackRadioButton;

  @NonNull
  public final TextView audibleFeedbackSubtitleTextView;

  @NonNull
  public final ConstraintLayout audibleFeedbackTextArea;

  @NonNull
  public final TextView audibleFeedbackTitleTextView;

  private ItemAudibleFeedbackRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton audibleFeedbackIcon,
      @NonNull MaterialRadioButton audibleFeedbackRadioButton,
      @NonNull TextView audibleFeedbackSubtitleTextView,
      @NonNull ConstraintLayout audibleFeedbackTextArea,
      @NonNull TextView audibleFeedbackTitleTextView) {
    this.rootView = rootView;
    this.audibleFeedbackIcon = audibleFeedbackIcon;
    this.audibleFeedbackRadioButton = audibleFeedbackRadioButton;
    this.audibleFeedbackSubtitleTextView = audibleFeedbackSubtitleTextView;
    this.audibleFeedbackTextArea = audibleFeedbackTextArea;
    this.audibleFeedbackTitleTextView = audibleFeedbackTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudibleFeedbackRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudibleFeedbackRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching while still using parent for layout params.
    // addView attaches only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_audible_feedback_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudibleFeedbackRadioButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    // The order is icon, radio button, subtitle, text area, then title. If the icon is present but
    // the radio button is absent, id is the radio button id at the break and the message names it,
    // with the remaining three lookups skipped.
    missingId: {
      id = R.id.audible_feedback_icon;
      ImageButton audibleFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.audible_feedback_radioButton;
      MaterialRadioButton audibleFeedbackRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackRadioButton == null) {
        break missingId;
      }

      id = R.id.audible_feedback_subtitle_textView;
      TextView audibleFeedbackSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.audible_feedback_text_area;
      ConstraintLayout audibleFeedbackTextArea = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackTextArea == null) {
        break missingId;
      }

      id = R.id.audible_feedback_title_textView;
      TextView audibleFeedbackTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (audibleFeedbackTitleTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so every public field is set.
      return new ItemAudibleFeedbackRadioButtonBinding((ConstraintLayout) rootView,
          audibleFeedbackIcon, audibleFeedbackRadioButton, audibleFeedbackSubtitleTextView,
          audibleFeedbackTextArea, audibleFeedbackTitleTextView);
    }
    // getResourceName maps the id to its full package:type/entry name, which follows the fixed
    // prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
