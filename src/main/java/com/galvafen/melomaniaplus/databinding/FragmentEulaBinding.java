/*
 * Binds the views of the fragment_eula layout: inflate builds the layout and calls bind, and bind
 * looks up five required child views by id in a fixed order. It returns a binding only when all of
 * them are found. A missing view ends binding with a NullPointerException naming that view's
 * resource id. The root must also be a ConstraintLayout for the final cast to succeed.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.galvafen.melomaniaplus.common.MelomaniaWebView;
import com.google.android.material.button.MaterialButton;

public final class FragmentEulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton eulaAgreeButton;

  @NonNull
  public final NestedScrollView eulaNestedScrollView;

  @NonNull
  public final ContentLoadingProgressBar eulaProgressBar;

  @NonNull
  public final Toolbar eulaToolbar;

  /**
   * An app-defined class. The view under eula_webView must be one, since the generic lookup result
   * is cast to this type on assignment in bind.
   */
  @NonNull
  public final MelomaniaWebView eulaWebView;

  private FragmentEulaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton eulaAgreeButton, @NonNull NestedScrollView eulaNestedScrollView,
      @NonNull ContentLoadingProgressBar eulaProgressBar, @NonNull Toolbar eulaToolbar,
      @NonNull MelomaniaWebView eulaWebView) {
    this.rootView = rootView;
    this.eulaAgreeButton = eulaAgreeButton;
    this.eulaNestedScrollView = eulaNestedScrollView;
    this.eulaProgressBar = eulaProgressBar;
    this.eulaToolbar = eulaToolbar;
    this.eulaWebView = eulaWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's root rather than the
   * parent, then adds it by hand. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentEulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_eula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEulaBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // id is set before every lookup so the code after the block knows which view was missing. For
    // example, a layout without eula_toolbar exits here with id equal to R.id.eula_toolbar, after
    // the first three views were found.
    missingId: {
      id = R.id.eula_agree_button;
      MaterialButton eulaAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (eulaAgreeButton == null) {
        break missingId;
      }

      id = R.id.eula_nestedScrollView;
      NestedScrollView eulaNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (eulaNestedScrollView == null) {
        break missingId;
      }

      id = R.id.eula_progressBar;
      ContentLoadingProgressBar eulaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eulaProgressBar == null) {
        break missingId;
      }

      id = R.id.eula_toolbar;
      Toolbar eulaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eulaToolbar == null) {
        break missingId;
      }

      id = R.id.eula_webView;
      MelomaniaWebView eulaWebView = ViewBindings.findChildViewById(rootView, id);
      if (eulaWebView == null) {
        break missingId;
      }

      // findChildViewById never searches the root itself, so the root is passed in directly and
      // cast. A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentEulaBinding((ConstraintLayout) rootView, eulaAgreeButton,
          eulaNestedScrollView, eulaProgressBar, eulaToolbar, eulaWebView);
    }
    // Resolves the int id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
