/*
 * Binds the fragment_bluetooth_permissions layout's title and body texts, button and two
 * guidelines to typed fields. It also exposes homeContainer, which is the root view itself rather
 * than a child found by id. inflate creates the view tree and hands the root to bind. bind checks
 * five child ids in order and either throws, naming the first one missing, or builds the instance.
 * getRoot and homeContainer return the same ConstraintLayout object.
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

import com.galvafen.melomaniaplus.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentBluetoothPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bluetoothBodyText;

  @NonNull
  public final MaterialButton bluetoothButton;

  @NonNull
  public final Guideline bluetoothGuidelineEnd;

  @NonNull
  public final Guideline bluetoothGuidelineStart;

  @NonNull
  public final TextView bluetoothTitleText;

  /**
   * Same object as rootView. It is never searched for by id, so bind can never report it as
   * missing.
   */
  @NonNull
  public final ConstraintLayout homeContainer;

  private FragmentBluetoothPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bluetoothBodyText, @NonNull MaterialButton bluetoothButton,
      @NonNull Guideline bluetoothGuidelineEnd, @NonNull Guideline bluetoothGuidelineStart,
      @NonNull TextView bluetoothTitleText, @NonNull ConstraintLayout homeContainer) {
    this.rootView = rootView;
    this.bluetoothBodyText = bluetoothBodyText;
    this.bluetoothButton = bluetoothButton;
    this.bluetoothGuidelineEnd = bluetoothGuidelineEnd;
    this.bluetoothGuidelineStart = bluetoothGuidelineStart;
    this.bluetoothTitleText = bluetoothTitleText;
    this.homeContainer = homeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attach happens in the check below, so bind
    // sees the inflated root in both cases.
    View root = inflater.inflate(R.layout.fragment_bluetooth_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null from any of the five lookups jumps past the return to the throw, with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.bluetooth_body_text;
      TextView bluetoothBodyText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothBodyText == null) {
        break missingId;
      }

      id = R.id.bluetooth_button;
      MaterialButton bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.bluetooth_guideline_end;
      Guideline bluetoothGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.bluetooth_guideline_start;
      Guideline bluetoothGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothGuidelineStart == null) {
        break missingId;
      }

      id = R.id.bluetooth_title_text;
      TextView bluetoothTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothTitleText == null) {
        break missingId;
      }

      // Casts the root itself. If the root is not a ConstraintLayout, this throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      return new FragmentBluetoothPermissionsBinding((ConstraintLayout) rootView, bluetoothBodyText,
          bluetoothButton, bluetoothGuidelineEnd, bluetoothGuidelineStart, bluetoothTitleText,
          homeContainer);
    }
    // Reached only after a break. For example, if bluetooth_body_text is present but
    // bluetooth_button is absent, id holds bluetooth_button's id and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
