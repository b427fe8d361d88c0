/*
 * Holds typed references to the views of the activity_home layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and either builds the
 * binding or throws. The fields are final and set once, so a binding never points at other views.
 */
package com.galvafen.melomaniaplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvafen.melomaniaplus.R;
import com.galvafen.melomaniaplus.common.NonSwipeableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout homeAppBar;

  @NonNull
  public final BottomNavigationView homeBottomNavigationView;

  @NonNull
  public final ConstraintLayout homeContainer;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final NonSwipeableViewPager homeViewpager;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout homeAppBar,
      @NonNull BottomNavigationView homeBottomNavigationView,
      @NonNull ConstraintLayout homeContainer, @NonNull Toolbar homeToolbar,
      @NonNull NonSwipeableViewPager homeViewpager) {
    this.rootView = rootView;
    this.homeAppBar = homeAppBar;
    this.homeBottomNavigationView = homeBottomNavigationView;
    this.homeContainer = homeContainer;
    this.homeToolbar = homeToolbar;
    this.homeViewpager = homeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params and the returned view is
    // the layout root rather than the parent. Attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so breaking out of this labelled block lets the code below name
    // the view that was missing. Lookups stop at the first absent view.
    missingId: {
      id = R.id.home_appBar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.home_bottom_navigation_view;
      BottomNavigationView homeBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomNavigationView == null) {
        break missingId;
      }

      // homeContainer is the root itself rather than a looked-up child, so both fields refer to
      // one view. The cast throws ClassCastException if the root is any other type.
      ConstraintLayout homeContainer = (ConstraintLayout) rootView;

      id = R.id.home_toolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.home_viewpager;
      NonSwipeableViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, homeAppBar,
          homeBottomNavigationView, homeContainer, homeToolbar, homeViewpager);
    }
    // Turns the numeric id into its resource name, such as package:id/home_toolbar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
