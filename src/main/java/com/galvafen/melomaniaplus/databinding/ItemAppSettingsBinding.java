/*
 * Binds an app settings item whose ConstraintLayout root holds a text view and two image views,
 * one for an icon and one for an expand indicator. The inflate overloads inflate the item and pass
 * its root to bind. bind treats the root itself as the card view and then looks up the three
 * children in order, throwing with the first missing child's resource name. The card view field
 * and getRoot return the same object.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class ItemAppSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root in bind rather than found by id, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemAppSettingsCardView;

  @NonNull
  public final ImageView itemAppSettingsExpandIconImageView;

  @NonNull
  public final ImageView itemAppSettingsIconImageView;

  @NonNull
  public final TextView itemAppSettingsTextView;

  private ItemAppSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAppSettingsCardView,
      @NonNull ImageView itemAppSettingsExpandIconImageView,
      @NonNull ImageView itemAppSettingsIconImageView, @NonNull TextView itemAppSettingsTextView) {
    this.rootView = rootView;
    this.itemAppSettingsCardView = itemAppSettingsCardView;
    this.itemAppSettingsExpandIconImageView = itemAppSettingsExpandIconImageView;
    this.itemAppSettingsIconImageView = itemAppSettingsIconImageView;
    this.itemAppSettingsTextView = itemAppSettingsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching. addView attaches only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // This cast runs before id is first set. A root that is not a ConstraintLayout therefore
      // ends in a ClassCastException rather than the missing-view error, and the card view can
      // never be the id that error names.
      ConstraintLayout itemAppSettingsCardView = (ConstraintLayout) rootView;
      // The order is expand icon, icon, then text view. If the expand icon is found but the icon
      // is not, id is the icon id at the break and the message names it.
      id = R.id.item_app_settings_expand_icon_imageView;
      ImageView itemAppSettingsExpandIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAppSettingsExpandIconImageView == null) {
        break missingId;
      }

      id = R.id.item_app_settings_icon_imageView;
      ImageView itemAppSettingsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAppSettingsIconImageView == null) {
        break missingId;
      }

      id = R.id.item_app_settings_textView;
      TextView itemAppSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAppSettingsTextView == null) {
        break missingId;
      }

      // The root is cast again for the first argument. It is the same object already held as the
      // card view.
      return new ItemAppSettingsBinding((ConstraintLayout) rootView, itemAppSettingsCardView,
          itemAppSettingsExpandIconImageView, itemAppSettingsIconImageView, itemAppSettingsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
