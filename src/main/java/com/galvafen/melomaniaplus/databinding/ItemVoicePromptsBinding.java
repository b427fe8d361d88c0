/*
 * Holds typed references to the views of the item_voice_prompts layout, whose root card also
 * serves as voicePromptsCardView. Both inflate overloads create the layout and hand its root to
 * bind. bind looks up each child by ID in a fixed order, then either builds the holder or throws
 * naming the first ID it could not find. Callers reach the card through getRoot and the children
 * through public final fields, which are set once in the private constructor and never reassigned.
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

public final class ItemVoicePromptsBinding implements ViewBinding {
    /**
     * Same object as voicePromptsCardView, because bind passes the root view in both positions.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView voicePromptsCardView;

    @NonNull
    public final ConstraintLayout voicePromptsContainer;

    @NonNull
    public final ConstraintLayout voicePromptsHeader;

    @NonNull
    public final ImageButton voicePromptsHelpIconImageView;

    @NonNull
    public final TextView voicePromptsHelpText;

    @NonNull
    public final ImageView voicePromptsIconImageView;

    @NonNull
    public final SwitchCompat voicePromptsSwitch;

    @NonNull
    public final TextView voicePromptsTextView;

    private ItemVoicePromptsBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView voicePromptsCardView,
            @NonNull ConstraintLayout voicePromptsContainer,
            @NonNull ConstraintLayout voicePromptsHeader,
            @NonNull ImageButton voicePromptsHelpIconImageView,
            @NonNull TextView voicePromptsHelpText, @NonNull ImageView voicePromptsIconImageView,
            @NonNull SwitchCompat voicePromptsSwitch, @NonNull TextView voicePromptsTextView) {
        this.rootView = rootView;
        this.voicePromptsCardView = voicePromptsCardView;
        this.voicePromptsContainer = voicePromptsContainer;
        this.voicePromptsHeader = voicePromptsHeader;
        this.voicePromptsHelpIconImageView = voicePromptsHelpIconImageView;
        this.voicePromptsHelpText = voicePromptsHelpText;
        this.voicePromptsIconImageView = voicePromptsIconImageView;
        this.voicePromptsSwitch = voicePromptsSwitch;
        this.voicePromptsTextView = voicePromptsTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ItemVoicePromptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoicePromptsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the parent only supplies layout
        // params here and attachment happens explicitly below; passing true would make the
        // inflater return the parent instead of the card.
        View root = inflater.inflate(R.layout.item_voice_prompts, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoicePromptsBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup so that after a break it still holds the ID that
        // failed; the throw below reads it.
        int id;
        missingId: {
            // The root itself is the card, so a root that is not a MaterialCardView fails here
            // with a ClassCastException before any child lookup.
            MaterialCardView voicePromptsCardView = (MaterialCardView) rootView;

            // Lookups run in this order, so when several views are missing the error names the
            // earliest one; for example, with both the header and the switch absent it reports
            // voice_prompts_header.
            id = R.id.voice_prompts_container;
            ConstraintLayout voicePromptsContainer = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsContainer == null) {
                break missingId;
            }

            id = R.id.voice_prompts_header;
            ConstraintLayout voicePromptsHeader = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsHeader == null) {
                break missingId;
            }

            id = R.id.voice_prompts_help_icon_imageView;
            ImageButton voicePromptsHelpIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsHelpIconImageView == null) {
                break missingId;
            }

            id = R.id.voice_prompts_help_text;
            TextView voicePromptsHelpText = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsHelpText == null) {
                break missingId;
            }

            id = R.id.voice_prompts_icon_imageView;
            ImageView voicePromptsIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsIconImageView == null) {
                break missingId;
            }

            id = R.id.voice_prompts_switch;
            SwitchCompat voicePromptsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsSwitch == null) {
                break missingId;
            }

            id = R.id.voice_prompts_textView;
            TextView voicePromptsTextView = ViewBindings.findChildViewById(rootView, id);
            if (voicePromptsTextView == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view, so every field of the holder is
            // non-null.
            return new ItemVoicePromptsBinding((MaterialCardView) rootView, voicePromptsCardView,
                    voicePromptsContainer, voicePromptsHeader, voicePromptsHelpIconImageView,
                    voicePromptsHelpText, voicePromptsIconImageView, voicePromptsSwitch,
                    voicePromptsTextView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
