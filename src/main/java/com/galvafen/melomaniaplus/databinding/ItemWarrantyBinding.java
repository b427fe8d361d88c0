/*
 * Binds the item_warranty layout, a card whose root doubles as headphonesBasicCardCardView, to
 * typed fields for its layout container, background image, close button, external-link icon and
 * title. inflate builds the view tree and passes its root to bind. bind resolves each child by ID
 * and either returns the holder or throws with the name of the first missing ID. The fields are
 * final and fixed at construction.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemWarrantyBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same instance as headphonesBasicCardCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView headphonesBasicCardCardView;

    @NonNull
    public final ConstraintLayout headphonesBasicCardConstraintLayout;

    @NonNull
    public final ImageView warrantyBackgroundImageView;

    @NonNull
    public final ImageButton warrantyCloseIcon;

    @NonNull
    public final ImageView warrantyExternalLinkIcon;

    @NonNull
    public final TextView warrantyTitle;

    private ItemWarrantyBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView headphonesBasicCardCardView,
            @NonNull ConstraintLayout headphonesBasicCardConstraintLayout,
            @NonNull ImageView warrantyBackgroundImageView,
            @NonNull ImageButton warrantyCloseIcon,
            @NonNull ImageView warrantyExternalLinkIcon, @NonNull TextView warrantyTitle) {
        this.rootView = rootView;
        this.headphonesBasicCardCardView = headphonesBasicCardCardView;
        this.headphonesBasicCardConstraintLayout = headphonesBasicCardConstraintLayout;
        this.warrantyBackgroundImageView = warrantyBackgroundImageView;
        this.warrantyCloseIcon = warrantyCloseIcon;
        this.warrantyExternalLinkIcon = warrantyExternalLinkIcon;
        this.warrantyTitle = warrantyTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are taken from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the card itself; any
        // attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.item_warranty, parent, false);
        // A null parent with attachToParent set to true fails at addView with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarrantyBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block past the return, leaving id at the failing ID
        // for the exception below.
        missingId: {
            // The cast requires the layout root to be a MaterialCardView and throws
            // ClassCastException otherwise.
            MaterialCardView headphonesBasicCardCardView = (MaterialCardView) rootView;

            // The check order decides which ID is reported when several are missing; for example,
            // if both the close icon and the title are absent, warranty_close_icon is named.
            id = R.id.headphones_basic_card_constraint_layout;
            ConstraintLayout headphonesBasicCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (headphonesBasicCardConstraintLayout == null) {
                break missingId;
            }

            id = R.id.warranty_background_imageView;
            ImageView warrantyBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (warrantyBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.warranty_close_icon;
            ImageButton warrantyCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (warrantyCloseIcon == null) {
                break missingId;
            }

            id = R.id.warranty_external_link_icon;
            ImageView warrantyExternalLinkIcon = ViewBindings.findChildViewById(rootView, id);
            if (warrantyExternalLinkIcon == null) {
                break missingId;
            }

            id = R.id.warranty_title;
            TextView warrantyTitle = ViewBindings.findChildViewById(rootView, id);
            if (warrantyTitle == null) {
                break missingId;
            }

            return new ItemWarrantyBinding((MaterialCardView) rootView,
                    headphonesBasicCardCardView, headphonesBasicCardConstraintLayout,
                    warrantyBackgroundImageView, warrantyCloseIcon, warrantyExternalLinkIcon,
                    warrantyTitle);
        }
        // Resolves the numeric ID to its resource name so the exception reads as a layout ID
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
