/*
 * Binds the fragment_pairing_guide layout and exposes six children: a body text view, a button,
 * two guidelines, a page indicator and a ViewPager2. Both inflate overloads inflate the layout
 * without attaching, optionally add it to a parent, and finish in bind. bind walks the six IDs in
 * a fixed order, keeping the current one in a local. Only when every lookup succeeds does it build
 * the object, with the root cast to ConstraintLayout; otherwise it throws, naming the first
 * missing ID. The indicator and the pager are stored separately, and this class does not connect
 * them.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

public final class FragmentPairingGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pairingGuideBody1;

  @NonNull
  public final MaterialButton pairingGuideButton;

  @NonNull
  public final Guideline pairingGuideGuidelineEnd;

  @NonNull
  public final Guideline pairingGuideGuidelineStart;

  @NonNull
  public final CircleIndicator3 pairingGuidePageIndicator;

  @NonNull
  public final ViewPager2 pairingGuideViewpager;

  /**
   * Stores the six child references and the root unchanged; none can be null, because bind rejects
   * absent views first.
   */
  private FragmentPairingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pairingGuideBody1, @NonNull MaterialButton pairingGuideButton,
      @NonNull Guideline pairingGuideGuidelineEnd,
      @NonNull Guideline pairingGuideGuidelineStart,
      @NonNull CircleIndicator3 pairingGuidePageIndicator,
      @NonNull ViewPager2 pairingGuideViewpager) {
    this.rootView = rootView;
    this.pairingGuideBody1 = pairingGuideBody1;
    this.pairingGuideButton = pairingGuideButton;
    this.pairingGuideGuidelineEnd = pairingGuideGuidelineEnd;
    this.pairingGuideGuidelineStart = pairingGuideGuidelineStart;
    this.pairingGuidePageIndicator = pairingGuidePageIndicator;
    this.pairingGuideViewpager = pairingGuideViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with it true, a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentPairingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pairing_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only among rootView's descendants, so passing a view from another layout fails at the
   * first lookup, pairing_guide_body1.
   */
  @NonNull
  public static FragmentPairingGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.pairing_guide_body1;
      TextView pairingGuideBody1 = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideBody1 == null) {
        break missingId;
      }

      id = R.id.pairing_guide_button;
      MaterialButton pairingGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideButton == null) {
        break missingId;
      }

      id = R.id.pairing_guide_guideline_end;
      Guideline pairingGuideGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.pairing_guide_guideline_start;
      Guideline pairingGuideGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideGuidelineStart == null) {
        break missingId;
      }

      id = R.id.pairing_guide_page_indicator;
      CircleIndicator3 pairingGuidePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuidePageIndicator == null) {
        break missingId;
      }

      // The pager is checked last; if only it is missing, five successful lookups are discarded
      // before the exception is thrown.
      id = R.id.pairing_guide_viewpager;
      ViewPager2 pairingGuideViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pairingGuideViewpager == null) {
        break missingId;
      }

      return new FragmentPairingGuideBinding((ConstraintLayout) rootView, pairingGuideBody1,
          pairingGuideButton, pairingGuideGuidelineEnd, pairingGuideGuidelineStart,
          pairingGuidePageIndicator, pairingGuideViewpager);
    }
    // Here id is the first absent ID in check order, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
