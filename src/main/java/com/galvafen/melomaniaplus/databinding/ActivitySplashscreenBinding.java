/*
 * Holds a typed reference to the single required FrameLayout in the activity_splashscreen layout.
 * The inflate overloads create the view tree and pass it to bind. bind looks the frame up by id
 * and throws a NullPointerException naming the id if it is absent.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout splashscreenFrameLayout;

  private ActivitySplashscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout splashscreenFrameLayout) {
    this.rootView = rootView;
    this.splashscreenFrameLayout = splashscreenFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so parent only supplies layout params. A true
    // attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a failure here always reports splashscreen_frameLayout.
      id = R.id.splashscreen_frameLayout;
      FrameLayout splashscreenFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashscreenFrameLayout == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivitySplashscreenBinding((ConstraintLayout) rootView, splashscreenFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
