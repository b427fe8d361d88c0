/*
 * Binds the fragment_custom_api_test layout to typed final fields: a recycler view, a toolbar, and
 * two groups named rx and tx, each with a card and two text views. inflate creates the view tree
 * and passes it to bind. bind looks up the eight children by id in the order the fields are
 * declared. It either returns a filled instance or throws with the resource name of the first
 * missing id. The fields are public and final, so callers reach the views directly but cannot
 * replace them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCustomApiTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customApiRecyclerView;

  @NonNull
  public final MaterialCardView customApiRxCardView;

  @NonNull
  public final TextView customApiRxFriendlyText;

  @NonNull
  public final TextView customApiRxText;

  @NonNull
  public final Toolbar customApiToolbar;

  @NonNull
  public final MaterialCardView customApiTxCardView;

  @NonNull
  public final TextView customApiTxFriendlyText;

  @NonNull
  public final TextView customApiTxText;

  /**
   * Parameter order must match the argument order in bind's return. Several parameters share a
   * type, so swapped arguments would still compile but would bind the wrong views.
   */
  private FragmentCustomApiTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customApiRecyclerView,
      @NonNull MaterialCardView customApiRxCardView, @NonNull TextView customApiRxFriendlyText,
      @NonNull TextView customApiRxText, @NonNull Toolbar customApiToolbar,
      @NonNull MaterialCardView customApiTxCardView, @NonNull TextView customApiTxFriendlyText,
      @NonNull TextView customApiTxText) {
    this.rootView = rootView;
    this.customApiRecyclerView = customApiRecyclerView;
    this.customApiRxCardView = customApiRxCardView;
    this.customApiRxFriendlyText = customApiRxFriendlyText;
    this.customApiRxText = customApiRxText;
    this.customApiToolbar = customApiToolbar;
    this.customApiTxCardView = customApiTxCardView;
    this.customApiTxFriendlyText = customApiTxFriendlyText;
    this.customApiTxText = customApiTxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomApiTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomApiTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and from returning parent in place of the new root.
    // When attachToParent is true, the root is added afterward instead.
    View root = inflater.inflate(R.layout.fragment_custom_api_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomApiTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent. For example, if custom_api_rx_text and custom_api_tx_text are both missing, only
    // custom_api_rx_text is named.
    missingId: {
      id = R.id.custom_api_recycler_view;
      RecyclerView customApiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customApiRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_api_rx_cardView;
      MaterialCardView customApiRxCardView = ViewBindings.findChildViewById(rootView, id);
      if (customApiRxCardView == null) {
        break missingId;
      }

      id = R.id.custom_api_rx_friendly_text;
      TextView customApiRxFriendlyText = ViewBindings.findChildViewById(rootView, id);
      if (customApiRxFriendlyText == null) {
        break missingId;
      }

      id = R.id.custom_api_rx_text;
      TextView customApiRxText = ViewBindings.findChildViewById(rootView, id);
      if (customApiRxText == null) {
        break missingId;
      }

      id = R.id.custom_api_toolbar;
      Toolbar customApiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customApiToolbar == null) {
        break missingId;
      }

      id = R.id.custom_api_tx_cardView;
      MaterialCardView customApiTxCardView = ViewBindings.findChildViewById(rootView, id);
      if (customApiTxCardView == null) {
        break missingId;
      }

      id = R.id.custom_api_tx_friendly_text;
      TextView customApiTxFriendlyText = ViewBindings.findChildViewById(rootView, id);
      if (customApiTxFriendlyText == null) {
        break missingId;
      }

      id = R.id.custom_api_tx_text;
      TextView customApiTxText = ViewBindings.findChildViewById(rootView, id);
      if (customApiTxText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCustomApiTestBinding((ConstraintLayout) rootView, customApiRecyclerView,
          customApiRxCardView, customApiRxFriendlyText, customApiRxText, customApiToolbar,
          customApiTxCardView, customApiTxFriendlyText, customApiTxText);
    }
    // Resolves the int id of the failed lookup to its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
