/*
 * Maps the item_listening_on layout, a MaterialCardView root, onto twenty-three typed child
 * references: a background and product image, model and firmware text, and battery groups for
 * left, right, case and single readings. Each battery group has an icon and percent text, and the
 * left, right and case groups also have a charging image. inflate builds the tree and calls bind.
 * bind looks up every child by id in a fixed order and returns the binding only when all are
 * present; otherwise it throws with the resource name of the first missing id. The binding only
 * holds references and sets no text, images or visibility.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemListeningOnBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. Unlike item_info and item_mono_audio, this binding has no
   * public field that aliases the root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView listeningOnBackground;

  /**
   * Required like every other field, so deleting this id from the layout makes bind throw even if
   * no code reads the field.
   */
  @NonNull
  public final ConstraintLayout listeningOnBatteryPercentGroup;

  /**
   * One of four battery groups: case, left, right and single. bind checks each one, so all four
   * must exist in the layout together.
   */
  @NonNull
  public final ConstraintLayout listeningOnCaseBatteryGroup;

  @NonNull
  public final ImageView listeningOnCaseBatteryIconImageView;

  @NonNull
  public final TextView listeningOnCaseBatteryPercentTextView;

  /**
   * Charging images exist for the case, left and right groups but not for the single group. Code
   * that handles the four groups alike has to treat single separately.
   */
  @NonNull
  public final ImageView listeningOnCaseChargingImageView;

  /**
   * Found by id under the root instead of being taken from rootView, as the card aliases in the
   * other bindings are.
   */
  @NonNull
  public final ConstraintLayout listeningOnConstraintLayout;

  /**
   * The firmware badge, group and text are three separate lookups; each must match its declared
   * type (ImageView, ConstraintLayout, TextView) or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView listeningOnFirmwareBadge;

  @NonNull
  public final ConstraintLayout listeningOnFirmwareGroup;

  @NonNull
  public final TextView listeningOnFirmwareText;

  @NonNull
  public final ConstraintLayout listeningOnLeftBatteryGroup;

  @NonNull
  public final ImageView listeningOnLeftBatteryIconImageView;

  @NonNull
  public final TextView listeningOnLeftBatteryPercentTextView;

  @NonNull
  public final ImageView listeningOnLeftChargingImageView;

  /**
   * A plain TextView; the view with this id may be a TextView subclass but not another widget.
   */
  @NonNull
  public final TextView listeningOnModelText;

  @NonNull
  public final ImageView listeningOnProductImageView;

  @NonNull
  public final ConstraintLayout listeningOnRightBatteryGroup;

  @NonNull
  public final ImageView listeningOnRightBatteryIconImageView;

  @NonNull
  public final TextView listeningOnRightBatteryPercentTextView;

  @NonNull
  public final ImageView listeningOnRightChargingImageView;

  /**
   * The single group has only an icon and percent text, with no charging image.
   */
  @NonNull
  public final ConstraintLayout listeningOnSingleBatteryGroup;

  @NonNull
  public final ImageView listeningOnSingleBatteryIconImageView;

  @NonNull
  public final TextView listeningOnSingleBatteryPercentTextView;

  /**
   * Parameters follow the field order, and bind passes arguments by position. Reordering them
   * without changing bind would compile and silently swap views of the same type, for example the
   * left and right percent TextViews.
   */
  private ItemListeningOnBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView listeningOnBackground,
      @NonNull ConstraintLayout listeningOnBatteryPercentGroup,
      @NonNull ConstraintLayout listeningOnCaseBatteryGroup,
      @NonNull ImageView listeningOnCaseBatteryIconImageView,
      @NonNull TextView listeningOnCaseBatteryPercentTextView,
      @NonNull ImageView listeningOnCaseChargingImageView,
      @NonNull ConstraintLayout listeningOnConstraintLayout,
      @NonNull ImageView listeningOnFirmwareBadge, @NonNull ConstraintLayout listeningOnFirmwareGroup,
      @NonNull TextView listeningOnFirmwareText,
      @NonNull ConstraintLayout listeningOnLeftBatteryGroup,
      @NonNull ImageView listeningOnLeftBatteryIconImageView,
      @NonNull TextView listeningOnLeftBatteryPercentTextView,
      @NonNull ImageView listeningOnLeftChargingImageView, @NonNull TextView listeningOnModelText,
      @NonNull ImageView listeningOnProductImageView,
      @NonNull ConstraintLayout listeningOnRightBatteryGroup,
      @NonNull ImageView listeningOnRightBatteryIconImageView,
      @NonNull TextView listeningOnRightBatteryPercentTextView,
      @NonNull ImageView listeningOnRightChargingImageView,
      @NonNull ConstraintLayout listeningOnSingleBatteryGroup,
      @NonNull ImageView listeningOnSingleBatteryIconImageView,
      @NonNull TextView listeningOnSingleBatteryPercentTextView) {
    this.rootView = rootView;
    this.listeningOnBackground = listeningOnBackground;
    this.listeningOnBatteryPercentGroup = listeningOnBatteryPercentGroup;
    this.listeningOnCaseBatteryGroup = listeningOnCaseBatteryGroup;
    this.listeningOnCaseBatteryIconImageView = listeningOnCaseBatteryIconImageView;
    this.listeningOnCaseBatteryPercentTextView = listeningOnCaseBatteryPercentTextView;
    this.listeningOnCaseChargingImageView = listeningOnCaseChargingImageView;
    this.listeningOnConstraintLayout = listeningOnConstraintLayout;
    this.listeningOnFirmwareBadge = listeningOnFirmwareBadge;
    this.listeningOnFirmwareGroup = listeningOnFirmwareGroup;
    this.listeningOnFirmwareText = listeningOnFirmwareText;
    this.listeningOnLeftBatteryGroup = listeningOnLeftBatteryGroup;
    this.listeningOnLeftBatteryIconImageView = listeningOnLeftBatteryIconImageView;
    this.listeningOnLeftBatteryPercentTextView = listeningOnLeftBatteryPercentTextView;
    this.listeningOnLeftChargingImageView = listeningOnLeftChargingImageView;
    this.listeningOnModelText = listeningOnModelText;
    this.listeningOnProductImageView = listeningOnProductImageView;
    this.listeningOnRightBatteryGroup = listeningOnRightBatteryGroup;
    this.listeningOnRightBatteryIconImageView = listeningOnRightBatteryIconImageView;
    this.listeningOnRightBatteryPercentTextView = listeningOnRightBatteryPercentTextView;
    this.listeningOnRightChargingImageView = listeningOnRightChargingImageView;
    this.listeningOnSingleBatteryGroup = listeningOnSingleBatteryGroup;
    this.listeningOnSingleBatteryIconImageView = listeningOnSingleBatteryIconImageView;
    this.listeningOnSingleBatteryPercentTextView = listeningOnSingleBatteryPercentTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningOnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the card rather than parent. Attaching
    // happens only below.
    View root = inflater.inflate(R.layout.item_listening_on, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningOnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it holds the id that returned null.
      // The next twenty-two checks follow the same pattern.
      id = R.id.listening_on_background;
      ImageView listeningOnBackground = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnBackground == null) {
        break missingId;
      }

      id = R.id.listening_on_battery_percent_group;
      // The lookup result is assigned to the declared type without a check, so a view of another
      // class under this id fails here with ClassCastException rather than being reported as
      // missing.
      ConstraintLayout listeningOnBatteryPercentGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnBatteryPercentGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_case_battery_group;
      ConstraintLayout listeningOnCaseBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnCaseBatteryGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_case_battery_icon_imageView;
      ImageView listeningOnCaseBatteryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnCaseBatteryIconImageView == null) {
        break missingId;
      }

      id = R.id.listening_on_case_battery_percent_textView;
      // Only a null lookup reaches the missing-id path; a view present with the wrong type throws
      // ClassCastException at this assignment instead.
      TextView listeningOnCaseBatteryPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnCaseBatteryPercentTextView == null) {
        break missingId;
      }

      id = R.id.listening_on_case_charging_imageView;
      ImageView listeningOnCaseChargingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnCaseChargingImageView == null) {
        break missingId;
      }

      // The order of these checks is the order of the fields. If several ids are missing, the
      // earliest one in this sequence is the one named in the exception.
      id = R.id.listening_on_constraint_layout;
      ConstraintLayout listeningOnConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnConstraintLayout == null) {
        break missingId;
      }

      id = R.id.listening_on_firmware_badge;
      ImageView listeningOnFirmwareBadge = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnFirmwareBadge == null) {
        break missingId;
      }

      id = R.id.listening_on_firmware_group;
      ConstraintLayout listeningOnFirmwareGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnFirmwareGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_firmware_text;
      TextView listeningOnFirmwareText = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnFirmwareText == null) {
        break missingId;
      }

      // The left battery group and its three views are looked up one after another. A layout that
      // lacks only the left charging image passes the first three checks and fails at that one.
      id = R.id.listening_on_left_battery_group;
      ConstraintLayout listeningOnLeftBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnLeftBatteryGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_left_battery_icon_imageView;
      ImageView listeningOnLeftBatteryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnLeftBatteryIconImageView == null) {
        break missingId;
      }

      id = R.id.listening_on_left_battery_percent_textView;
      TextView listeningOnLeftBatteryPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnLeftBatteryPercentTextView == null) {
        break missingId;
      }

      id = R.id.listening_on_left_charging_imageView;
      ImageView listeningOnLeftChargingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnLeftChargingImageView == null) {
        break missingId;
      }

      // The model and product views sit between the left and right groups in the check order, so a
      // missing model text is reported before any right-group view.
      id = R.id.listening_on_model_text;
      TextView listeningOnModelText = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnModelText == null) {
        break missingId;
      }

      id = R.id.listening_on_product_imageView;
      ImageView listeningOnProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnProductImageView == null) {
        break missingId;
      }

      id = R.id.listening_on_right_battery_group;
      ConstraintLayout listeningOnRightBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnRightBatteryGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_right_battery_icon_imageView;
      ImageView listeningOnRightBatteryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnRightBatteryIconImageView == null) {
        break missingId;
      }

      id = R.id.listening_on_right_battery_percent_textView;
      TextView listeningOnRightBatteryPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnRightBatteryPercentTextView == null) {
        break missingId;
      }

      id = R.id.listening_on_right_charging_imageView;
      ImageView listeningOnRightChargingImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnRightChargingImageView == null) {
        break missingId;
      }

      // The single group's two views are looked up last, after all charging images, so a layout
      // missing only single-group views reaches this point before failing.
      id = R.id.listening_on_single_battery_group;
      ConstraintLayout listeningOnSingleBatteryGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnSingleBatteryGroup == null) {
        break missingId;
      }

      id = R.id.listening_on_single_battery_icon_imageView;
      ImageView listeningOnSingleBatteryIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnSingleBatteryIconImageView == null) {
        break missingId;
      }

      id = R.id.listening_on_single_battery_percent_textView;
      TextView listeningOnSingleBatteryPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (listeningOnSingleBatteryPercentTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast throws
      // ClassCastException if the layout root is not a MaterialCardView.
      return new ItemListeningOnBinding((MaterialCardView) rootView, listeningOnBackground,
          listeningOnBatteryPercentGroup, listeningOnCaseBatteryGroup,
          listeningOnCaseBatteryIconImageView, listeningOnCaseBatteryPercentTextView,
          listeningOnCaseChargingImageView, listeningOnConstraintLayout, listeningOnFirmwareBadge,
          listeningOnFirmwareGroup, listeningOnFirmwareText, listeningOnLeftBatteryGroup,
          listeningOnLeftBatteryIconImageView, listeningOnLeftBatteryPercentTextView,
          listeningOnLeftChargingImageView, listeningOnModelText, listeningOnProductImageView,
          listeningOnRightBatteryGroup, listeningOnRightBatteryIconImageView,
          listeningOnRightBatteryPercentTextView, listeningOnRightChargingImageView,
          listeningOnSingleBatteryGroup, listeningOnSingleBatteryIconImageView,
          listeningOnSingleBatteryPercentTextView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name such as pkg:id/listening_on_model_text.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and that name into the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
