/*
 * Keeps references to the five views of the no-update layout: a Guideline, a LottieAnimationView,
 * two TextViews and a Toolbar. Inflation from R.layout.fragment_firmware_no_update hands the root
 * to bind, which looks each view up by id in turn. It throws on the first one missing, so only
 * complete bindings are ever constructed.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galvafen.melomaniaplus.R;

public final class FragmentFirmwareNoUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is an invisible ConstraintLayout helper, but it is bound like the others, so its
     * id is still required even though it draws nothing.
     */
    @NonNull
    public final Guideline noUpdateGuideline;

    /**
     * Holds the animation view only; which animation plays and whether it loops are decided by the
     * layout or the caller.
     */
    @NonNull
    public final LottieAnimationView noUpdateLottie;

    @NonNull
    public final TextView noUpdateMainText;

    @NonNull
    public final TextView noUpdateTitleText;

    @NonNull
    public final Toolbar noUpdateToolbar;

    /**
     * Private, so every instance comes from bind with all five fields non-null.
     */
    private FragmentFirmwareNoUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline noUpdateGuideline,
            @NonNull LottieAnimationView noUpdateLottie,
            @NonNull TextView noUpdateMainText,
            @NonNull TextView noUpdateTitleText, @NonNull Toolbar noUpdateToolbar) {
        this.rootView = rootView;
        this.noUpdateGuideline = noUpdateGuideline;
        this.noUpdateLottie = noUpdateLottie;
        this.noUpdateMainText = noUpdateMainText;
        this.noUpdateTitleText = noUpdateTitleText;
        this.noUpdateToolbar = noUpdateToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareNoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareNoUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout root itself is returned. The parent, if given,
        // only supplies layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.fragment_firmware_no_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareNoUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The guideline is looked up first, so a layout missing it reports
            // id/no_update_guideline even if later views are absent too.
            id = R.id.no_update_guideline;
            Guideline noUpdateGuideline = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateGuideline == null) {
                break missingId;
            }

            id = R.id.no_update_lottie;
            LottieAnimationView noUpdateLottie = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateLottie == null) {
                break missingId;
            }

            id = R.id.no_update_main_text;
            TextView noUpdateMainText = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateMainText == null) {
                break missingId;
            }

            id = R.id.no_update_title_text;
            TextView noUpdateTitleText = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateTitleText == null) {
                break missingId;
            }

            id = R.id.no_update_toolbar;
            Toolbar noUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
            if (noUpdateToolbar == null) {
                break missingId;
            }

            // The root is cast last; a root that is not a ConstraintLayout gives a
            // ClassCastException after all lookups succeed.
            return new FragmentFirmwareNoUpdateBinding((ConstraintLayout) rootView,
                    noUpdateGuideline, noUpdateLottie, noUpdateMainText, noUpdateTitleText,
                    noUpdateToolbar);
        }
        // id holds the lookup that failed, and getResourceName renders it as package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
