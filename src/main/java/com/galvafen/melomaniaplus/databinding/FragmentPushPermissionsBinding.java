/*
 * Binds the views of the fragment_push_permissions layout. The inflate overloads create the layout
 * and hand its root to bind, which resolves five children by id and wraps them, with the root, in
 * a new instance whose fields never change. The root doubles as homeContainer, so only the five
 * child ids can trigger the missing-view error. A root that is not a ConstraintLayout fails
 * earlier, with a ClassCastException. Lookups run in the order written, body text first, and the
 * first absent view ends the search.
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

public final class FragmentPushPermissionsBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; homeContainer points at the same
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final TextView pushNotificationsBodyText;

  @NonNull
  public final MaterialButton pushNotificationsButton;

  @NonNull
  public final Guideline pushNotificationsGuidelineEnd;

  @NonNull
  public final Guideline pushNotificationsGuidelineStart;

  @NonNull
  public final TextView pushNotificationsTitleText;

  private FragmentPushPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeContainer, @NonNull TextView pushNotificationsBodyText,
      @NonNull MaterialButton pushNotificationsButton,
      @NonNull Guideline pushNotificationsGuidelineEnd,
      @NonNull Guideline pushNotificationsGuidelineStart,
      @NonNull TextView pushNotificationsTitleText) {
    this.rootView = rootView;
    this.homeContainer = homeContainer;
    this.pushNotificationsBodyText = pushNotificationsBodyText;
    this.pushNotificationsButton = pushNotificationsButton;
    this.pushNotificationsGuidelineEnd = pushNotificationsGuidelineEnd;
    this.pushNotificationsGuidelineStart = pushNotificationsGuidelineStart;
    this.pushNotificationsTitleText = pushNotificationsTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a parent and is not attached, so
    // the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching, when asked, is done by addView below. So a
    // true attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_push_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type is reported ahead of any missing
      // child.
      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      // Each lookup assigns id first, and a null result breaks out of the block with id still
      // naming that view. For example, if the body text is found but the button is not, the error
      // names push_notifications_button.
      id = R.id.push_notifications_body_text;
      TextView pushNotificationsBodyText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsBodyText == null) {
        break missingId;
      }

      id = R.id.push_notifications_button;
      MaterialButton pushNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsButton == null) {
        break missingId;
      }

      id = R.id.push_notifications_guideline_end;
      Guideline pushNotificationsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.push_notifications_guideline_start;
      Guideline pushNotificationsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.push_notifications_title_text;
      TextView pushNotificationsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTitleText == null) {
        break missingId;
      }

      return new FragmentPushPermissionsBinding((ConstraintLayout) rootView, homeContainer,
          pushNotificationsBodyText, pushNotificationsButton, pushNotificationsGuidelineEnd,
          pushNotificationsGuidelineStart, pushNotificationsTitleText);
    }
    // For example, "Missing required view with ID:
    // com.galvafen.melomaniaplus:id/push_notifications_body_text".
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent view. NullPointerException is
    // unchecked, so callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
