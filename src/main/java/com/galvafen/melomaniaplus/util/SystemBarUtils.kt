package com.galvafen.melomaniaplus.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import com.galvafen.melomaniaplus.R

/**
 * Inset handling runs only on API 35 and above, except the transparent bar setup, which runs on
 * every level. Toolbars are found by a fixed list of IDs, so a toolbar with any other ID is
 * treated as absent.
 */
object SystemBarUtils {
    
    /**
     * Gets the appropriate toolbar view from the activity for status bar insets handling
     */
    private fun getToolbarView(view: View): View? {
        // Try to find any toolbar by its common ID names
        return view.findViewById(R.id.onboarding_toolbar)
            ?: view.findViewById(R.id.home_toolbar)
            ?: view.findViewById(R.id.eula_toolbar)
            ?: view.findViewById(R.id.firmware_check_toolbar)
            ?: view.findViewById(R.id.firmware_update_toolbar)
            ?: view.findViewById(R.id.eq_toolbar)
            ?: view.findViewById(R.id.custom_api_toolbar)
            ?: view.findViewById(R.id.gesture_config_toolbar)
            ?: view.findViewById(R.id.ambient_noise_toggle_toolbar)
            ?: view.findViewById(R.id.before_use_toolbar)
            ?: view.findViewById(R.id.not_compatible_touch_toolbar)
            ?: view.findViewById(R.id.not_compatible_m1_toolbar)
            ?: view.findViewById(R.id.no_update_toolbar)
    }
    
    /**
     * Checks if the current device has a navigation bar overlay issue on Android 15+
     */
    private fun hasNavigationBarOverlayIssue(activity: Activity): Boolean {
        // Only check on Android 15+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return false
        
        // rootWindowInsets is null until the decor view is attached; the height then falls back to
        // 0 and no issue is reported.
        val rootView = activity.window.decorView
        val windowInsets = rootView.rootWindowInsets
        val navigationBarHeight = windowInsets?.let { insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                0
            }
        } ?: 0
        
        // A zero or negative navigation bar height (gesture bar hidden, or no insets yet) never
        // counts as an overlay.
        if (navigationBarHeight <= 0) return false
        
        // Check if the bottom navigation view is properly positioned
        val rootContentView = rootView.findViewById<View>(android.R.id.content)
        // Only the home layout has this view; on every other screen the content-padding check
        // below is used.
        val bottomNavigationView = rootContentView.findViewById<View>(R.id.home_bottom_navigation_view)
        
        return if (bottomNavigationView != null) {
            // Check if bottom navigation view's position is not accounting for navigation bar
            val navigationViewRect = Rect()
            bottomNavigationView.getGlobalVisibleRect(navigationViewRect)
            // Example: heightPixels 2400 and a 126 px bar give an expected bottom of 2274; a view
            // ending at 2400 is 126 px too low, which exceeds the 10 px tolerance.
            val expectedBottom = activity.resources.displayMetrics.heightPixels - navigationBarHeight
            val actualBottom = navigationViewRect.bottom
            
            // If there's more than 10px difference, we likely have an overlay issue
            (actualBottom - expectedBottom) > 10
        } else {
            // For activities without bottom navigation, check if content view has proper padding
            rootContentView.paddingBottom < navigationBarHeight
        }
    }
    
    /**
     * Checks if the current device has a status bar overlay issue on Android 15+
     * This detects when toolbars don't properly account for the status bar space
     */
    private fun hasStatusBarOverlayIssue(activity: Activity): Boolean {
        // Only check on Android 15+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return false
        
        val rootView = activity.window.decorView
        val windowInsets = rootView.rootWindowInsets
        val statusBarHeight = windowInsets?.let { insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insets.getInsets(WindowInsets.Type.statusBars()).top
            } else {
                0
            }
        } ?: 0
        
        if (statusBarHeight <= 0) return false
        
        val rootContentView = rootView.findViewById<View>(android.R.id.content)
        val toolbarView = getToolbarView(rootContentView)
        
        return when {
            // A height above 0 means the toolbar has been laid out. A toolbar that is present but
            // not yet measured and not GONE reports no issue.
            toolbarView != null && toolbarView.height > 0 -> {
                // Check if the toolbar is properly positioned in the status bar area
                checkToolbarStatusBarOverlay(toolbarView, statusBarHeight, toolbarView.id.toString())
            }
            toolbarView != null && toolbarView.visibility == View.GONE -> {
                // Toolbar is hidden, check if content view has proper padding
                checkContentViewStatusBarOverlay(rootContentView, statusBarHeight)
            }
            else -> false
        }
    }

    /**
     * Checks if a toolbar is properly positioned in the status bar area
     */
    private fun checkToolbarStatusBarOverlay(toolbarView: View, statusBarHeight: Int, toolbarName: String): Boolean {
        // The toolbar should be positioned below the status bar by its top margin.
        
        val toolbarLayoutParams = toolbarView.layoutParams
        // Layout params without margins count as a top margin of 0, so such a toolbar is always
        // reported as overlapping when the status bar is above 10 px.
        val marginLayoutParams = toolbarLayoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = marginLayoutParams?.topMargin ?: 0
        
        // Check if the toolbar has sufficient top margin to push it below the status bar
        // Example: with a 63 px status bar, any top margin of 53 px or more passes, because of the
        // 10 px tolerance.
        return topMargin < (statusBarHeight - 10)
    }
    
    /**
     * Checks if the content view doesn't properly account for the status bar
     */
    private fun checkContentViewStatusBarOverlay(rootView: View, statusBarHeight: Int): Boolean {
        // Same 10 px tolerance as the toolbar check, applied to padding instead of margin.
        val topPadding = rootView.paddingTop
        
        // Without enough top padding the content overlaps the status bar
        return topPadding < (statusBarHeight - 10)
    }
    
    /**
     * Checks if the activity is an onboarding or EULA screen
     */
    private fun shouldApplyNavigationBarPadding(activity: Activity): Boolean {
        // Matching is by a case-insensitive substring of the simple class name, so renaming an
        // activity changes whether it gets this treatment.
        val activityName = activity.javaClass.simpleName
        return activityName.contains("Onboarding", ignoreCase = true) || 
               activityName.contains("Eula", ignoreCase = true)
    }
    
    /**
     * Applies status bar padding correctly - handles toolbar, no toolbar, and root view scenarios
     */
    private fun applyStatusBarInsets(rootView: View, statusBarHeight: Int) {
        // The toolbar is searched for inside the content view only, not across the whole decor.
        val toolbarView = getToolbarView(rootView)
        
        // A visible toolbar takes the inset as a margin; otherwise the content view takes it as
        // padding, so the two are never both applied.
        if (toolbarView != null && toolbarView.visibility != View.GONE) {
            // Apply insets to toolbar when it's visible
            val toolbarLayoutParams = toolbarView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is replaced, not added to, so repeated inset passes do not stack.
            toolbarLayoutParams.topMargin = statusBarHeight
            toolbarView.layoutParams = toolbarLayoutParams
        } else {
            // When there's no visible toolbar OR toolbar is hidden, apply insets to root content view
            rootView.setPadding(
                rootView.paddingLeft,
                statusBarHeight,
                rootView.paddingRight,
                rootView.paddingBottom
            )
        }
    }
    
    /**
     * Applies navigation bar padding to root view
     */
    private fun applyNavigationBarInsets(rootView: View, navigationBarHeight: Int) {
        // Bottom padding is replaced, not added to, so repeated calls stay at one bar height. The
        // other sides are kept.
        rootView.setPadding(
            rootView.paddingLeft,
            rootView.paddingTop,
            rootView.paddingRight,
            navigationBarHeight
        )
    }
    
    /**
     * Sets up window insets handling for an activity to ensure proper edge-to-edge display
     */
    fun setupActivityWindowInsets(activity: Activity) {
        // Below API 35 nothing is configured, and no listener is installed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Window inset handling not needed for Android 14 and below
            return
        }

        // With no window, neither the decor setting nor the listener is applied.
        activity.window?.let { window ->
            if (activity.javaClass.simpleName == "HomeActivity") {
                // HomeActivity: draw behind the system bars
                window.setDecorFitsSystemWindows(false)
            } else {
                // Other activities: fit the decor view to the system bars
                window.setDecorFitsSystemWindows(true)
            }

            // This is an exact match on the simple class name, unlike the substring match used for
            // onboarding and EULA.
            val isHomeActivity = activity.javaClass.simpleName == "HomeActivity"

            if (!isHomeActivity) {
                // Onboarding and EULA screens let the content view fit the system windows
                window.decorView.post {
                    // Posted so the content view exists and the change lands after the pending
                    // layout pass.
                    val rootContentView = window.decorView.findViewById<View>(android.R.id.content)
                    rootContentView.fitsSystemWindows = shouldApplyNavigationBarPadding(activity) ||
                        activity.javaClass.simpleName.contains("Eula", ignoreCase = true)
                }
            }

            // Set up window insets listener
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
                // The insets are read here and captured by the posted task below, so that task
                // uses the values from this dispatch.
                val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                
                if (isHomeActivity) {
                    // HomeActivity: only handle the status bar
                    if (statusBarInsets.top > 0) {
                        // Home applies the status bar inset at once. The navigation bar is left to
                        // its bottom navigation view.
                        val rootContentView = activity.window.decorView.findViewById<View>(android.R.id.content)
                        applyStatusBarInsets(rootContentView, statusBarInsets.top)
                    }
                } else {
                    // Other activities: fix overlays detected after layout
                    window.decorView.post {
                        // The checks read laid-out positions and sizes, so they run in a posted
                        // task after layout, not inside the listener.
                        val hasStatusBarIssue = hasStatusBarOverlayIssue(activity)
                        val hasNavBarIssue = hasNavigationBarOverlayIssue(activity)
                        
                        // A fix is applied only when an overlap was detected and the inset is
                        // positive, so correctly laid-out screens keep their padding.
                        if (hasStatusBarIssue && statusBarInsets.top > 0) {
                            val rootContentView = activity.window.decorView.findViewById<View>(android.R.id.content)
                            applyStatusBarInsets(rootContentView, statusBarInsets.top)
                        }
                        
                        if (hasNavBarIssue && navigationBarInsets.bottom > 0) {
                            val rootContentView = activity.window.decorView.findViewById<View>(android.R.id.content)
                            applyNavigationBarInsets(rootContentView, navigationBarInsets.bottom)
                        }
                    }
                }
                
                // Return original insets to allow propagation
                insets
            }
        }
    }
    
    /**
     * Sets up window insets for dialogs - ensures they don't overlay over status/navigation bars
     */
    fun setupDialogWindowInsets(dialog: Dialog?) {
        // A null dialog or window is a no-op. Transparent bars apply on every API level; insets
        // apply only on 35+.
        dialog?.window?.let { window ->
            // Make status bar and navigation bar transparent
            configureTransparentStatusBar(window)
            
            // Set up window insets handling for dialogs
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Enable fitsSystemWindows to ensure proper layout
                window.setDecorFitsSystemWindows(true)
                
                // Apply insets to the dialog's decor view with synchronous handling
                window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                    val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
                    val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                    
                    // Apply status bar and navigation bar padding to content view
                    val contentView = view.findViewById<View>(android.R.id.content)
                    // Left and right padding are forced to 0, replacing any padding from the
                    // layout.
                    contentView.setPadding(
                        0,
                        statusBarInsets.top,
                        0,
                        navigationBarInsets.bottom
                    )
                    
                    // Return original insets to allow propagation
                    insets
                }
            }
        }
    }
    
    /**
     * Configures a window to have transparent status bar that's consistent across Android versions
     */
    private fun configureTransparentStatusBar(window: Window) {
        // First, set the status bar color
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // The navigation bar colour is set only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = android.graphics.Color.TRANSPARENT
        }
        
        // Configure system UI visibility to ensure consistent white text across all Android versions
        var systemUiVisibility = window.decorView.systemUiVisibility
        
        // Android 6+ (API 23+) - Force white status bar text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Remove any light status bar flag to force dark mode (white text) regardless of theme
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        
        // Android 8+ (API 26+) - Force white navigation bar text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Remove light navigation bar flag to ensure white text
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        
        // Apply the system UI visibility changes
        window.decorView.systemUiVisibility = systemUiVisibility
    }
    
    /**
     * Sets up window insets for fragments - applies bottom margin for navigation avoidance
     */
    fun setupFragmentWindowInsets(view: View) {
        // Below API 35 no listener is set, so the fragment keeps its layout margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Window inset handling not needed for Android 14 and below
            return
        }

        // Set up window insets listener for the fragment's root view
        view.setOnApplyWindowInsetsListener { fragmentView, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
            
            // Apply navigation bar margin to avoid overlay
            if (navigationBarInsets.bottom > 0) {
                // Views whose parent gives no margin params are left untouched. A zero inset
                // leaves the previous margin in place.
                val layoutParams = fragmentView.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.let {
                    it.bottomMargin = navigationBarInsets.bottom
                    fragmentView.layoutParams = it
                }
            }
            
            // Return original insets to allow propagation
            insets
        }
    }
    
    /**
     * Sets up global window insets handling for all activities
     */
    fun setupGlobalActivitySystemBars(activity: Activity) {
        // VANILLA_ICE_CREAM is API 35, the same threshold as the other checks in this file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Edge-to-edge logic - configure window for system bars
            activity.window?.let { window ->
                configureTransparentStatusBar(window)
                
                // This listener replaces any listener set earlier on the decor view, including one
                // from setupActivityWindowInsets.
                window.setDecorFitsSystemWindows(true)
                
                // Global insets handling to prevent overlapping
                window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                    val statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars())
                    val navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                    // Content padding is overwritten on every inset pass, and left and right are
                    // always 0.
                    val contentView = view.findViewById<View>(android.R.id.content)
                    
                    // Check if HomeActivity has bottom navigation view
                    val bottomNavView = contentView.findViewById<View>(R.id.home_bottom_navigation_view)
                    
                    // The presence of the home bottom navigation view decides the layout. Its
                    // screen gets no bottom padding, so that view sits over the navigation bar
                    // area.
                    if (bottomNavView != null) {
                        // HomeActivity: apply only top padding for status bar
                        contentView.setPadding(
                            0,
                            statusBarInsets.top,
                            0,
                            0
                        )
                    } else {
                        // Other activities: apply both top and bottom padding
                        contentView.setPadding(
                            0,
                            statusBarInsets.top,
                            0,
                            navigationBarInsets.bottom
                        )
                    }
                    
                    // Return original insets to allow propagation
                    insets
                }
            }
        } else {
            // Configure transparent status bar for Android 14 and below
            activity.window?.let { window ->
                configureTransparentStatusBar(window)
            }
            
            // Below API 35 this call returns at once, so only the transparent bar setup takes
            // effect in this branch.
            setupActivityWindowInsets(activity)
        }
    }

}
