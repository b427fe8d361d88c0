/*
 * Hosts two bottom-navigation tabs in a view pager, where each tab's fragment keeps its own back
 * stack in its child fragment manager. Tab selections, back presses and view-model effects all end
 * by setting the toolbar and bottom bar from the topmost child fragment, using IToolbarInfo and
 * IBottomNavBarInfo when that fragment implements them. The presenter is attached only between
 * onResume and onPause. The binding exists from onCreate to onDestroy, so every view access goes
 * through nullable calls.
 */
package com.galvafen.melomaniaplus.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.BaseActivity
import com.galvafen.melomaniaplus.databinding.ActivityHomeBinding
import com.galvafen.melomaniaplus.extensions.capitaliseWords
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.home.model.HomeEffects
import com.galvafen.melomaniaplus.home.model.TabPositions
import com.galvafen.melomaniaplus.home.viewmodel.HomeViewModel
import com.galvafen.melomaniaplus.util.Log
import com.galvafen.melomaniaplus.util.SharedPrefs
import com.galvafen.melomaniaplus.util.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class HomeActivity : BaseActivity(), IToolbarListener, HomePresenter.View {

    companion object {
        private const val TAG = "HomeActivity"
        private const val DUMMY_APP_ID = "com.audiopartnership.music.streammagic"
    }

    /**
     * Registered in onResume and unregistered in onPause, so it is attached only while the
     * activity is resumed.
     */
    private val presenter = HomePresenter()
    private var binding: ActivityHomeBinding? = null
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Built from supportFragmentManager. getItem(position) is how every method below reaches a
     * tab's host fragment and its child back stack.
     */
    private val fragmentStateAdapter = HomeFragmentStateAdapter(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHomeBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.homeToolbar)
        initView()

        // System back presses and toolbar up presses both end in handleBackPress.
        onBackPressedDispatcher.addCallback {
            handleBackPress()
        }

        /**
         * Collects the view model effects while the activity is at least STARTED.
         */
        monitorEffects()

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.register(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unregister()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs first. The return value of super is passed through unchanged.
        handleBackPress()
        return super.onSupportNavigateUp()
    }

    private fun initView() {
        binding?.homeViewpager?.apply {
            adapter = fragmentStateAdapter
        }
        binding?.homeBottomNavigationView?.apply {
            // Set before the listener is attached, so this initial selection does not call
            // showTab.
            selectedItemId = R.id.bottom_navigation_menu_item_headphones
            setOnItemSelectedListener { item ->
                showTab(item.itemId)
                true
            }
        }
        // Starts hidden, which matches updateToolbar's rule for the headphones tab when it has no
        // child fragment.
        binding?.homeToolbar?.visibility = View.GONE
    }

    /**
     * Unknown menu ids map to -1.
     */
    private fun getTabPosition(id: Int) = when (id) {
        R.id.bottom_navigation_menu_item_headphones -> TabPositions.HEADPHONES.value
        R.id.bottom_navigation_menu_item_app_settings -> TabPositions.SETTINGS.value
        else -> -1
    }

    private fun showTab(itemId: Int) {
        val tabPosition = getTabPosition(itemId)
        // For example, tapping headphones while the pager already shows the headphones position
        // makes isCurrent true, and the tab is reset instead of switched.
        val isCurrent = binding?.homeViewpager?.currentItem == tabPosition
        if (!isCurrent) {
            binding?.homeViewpager?.setCurrentItem(tabPosition, false)
        } else {
            // reselecting the current tab pops its stack back to the root, unless its state is already saved
            val current =
                binding?.homeViewpager?.currentItem ?: TabPositions.HEADPHONES.value

            val stackedFragment = fragmentStateAdapter.getItem (
                current
            )

            // Popping a FragmentManager after its state is saved throws, so the reset is skipped
            // in that case. The loop pops one entry at a time until the child back stack is empty.
            if(stackedFragment.isStateSaved.not()) {
                while(stackedFragment.childFragmentManager.backStackEntryCount > 0) {
                    stackedFragment.childFragmentManager.run {
                        popBackStackImmediate()
                    }
                }
            }
        }
        // Runs after both branches, so the toolbar follows whatever fragment is now on top.
        updateToolbar()
    }

    override fun setToolbarTitle(title: String) {
        binding?.homeToolbar?.title = title.capitaliseWords()
    }

    override fun setToolbarTitle(titleResId: Int) {
        setToolbarTitle(getString(titleResId))
    }

    override fun showToolbarBack(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /**
     * Driven by HomeEffects. A fragment that is not IToolbarInfo hides the toolbar, and the bottom
     * bar is updated for the same fragment.
     */
    fun updateToolbarForFragment(fragment: Fragment) {
        (fragment as? IToolbarInfo)?.let {
            showToolbarBack(it.isShowToolbarBack())
            setToolbarTitle(it.getToolbarTitle())
            binding?.homeToolbar?.visibility = if (it.isShowToolbar()) View.VISIBLE else View.GONE
        } ?: run {
            binding?.homeToolbar?.visibility = View.GONE
        }
        updateBottomNavBar(fragment)
    }

    private fun updateToolbar() {
        val homeViewpager = binding?.homeViewpager ?: return
        val currentItem = homeViewpager.currentItem

        val stackedFragment = fragmentStateAdapter.getItem(
            currentItem
        )

        // The last fragment in the child manager's list is treated as the visible one.
        val topFragment = stackedFragment.childFragmentManager.fragments.lastOrNull()

        topFragment?.let { fragment ->
            (fragment as? IToolbarInfo)?.let {
                showToolbarBack(it.isShowToolbarBack())
                setToolbarTitle(it.getToolbarTitle())
            }
        }

        // An IToolbarInfo top fragment decides visibility. With no top fragment, or one without
        // IToolbarInfo, the toolbar shows on every tab except headphones. For example, the
        // settings tab with an empty child stack shows the toolbar.
        binding?.homeToolbar?.visibility = if (topFragment?.let { fragment ->
                (fragment as? IToolbarInfo)?.let { it.isShowToolbar() }
            } ?: run {
                currentItem != TabPositions.HEADPHONES.value
            }
        ) VISIBLE else GONE

        updateBottomNavBar(topFragment)

    }

    private fun updateBottomNavBar(fragment: Fragment?) {
        // Defaults to visible when the fragment is null or does not implement IBottomNavBarInfo.
        binding?.homeBottomNavigationView?.visibility = (fragment as? IBottomNavBarInfo)?.let {
            if (it.isShowBottomNavigationBar()) VISIBLE else GONE
        } ?: VISIBLE
    }

    private fun handleBackPress() {
        val currentItem = binding?.homeViewpager?.currentItem ?: TabPositions.HEADPHONES.value
        val stackedFragment = fragmentStateAdapter.getItem(
            currentItem
        )
        try {
            // Order matters. First the current tab's child stack is popped. If nothing was popped
            // on headphones, the activity finishes. Otherwise headphones is selected, which fires
            // the listener and goes through showTab. For example, on settings with an empty stack,
            // one back press moves to headphones and a second one finishes.
            when {
                stackedFragment.childFragmentManager.popBackStackImmediate() -> {
                    updateToolbar()
                }
                currentItem == TabPositions.HEADPHONES.value -> {
                    finish()
                }
                else -> {
                    binding?.homeBottomNavigationView?.selectedItemId =
                        R.id.bottom_navigation_menu_item_headphones
                }
            }
        } catch (e: Exception) {
            // Any failure while popping or switching is logged, and the activity then finishes.
            Log.logThrowable(TAG, "onBackPressed", e)
            // super.onBackPressed() would only come back here through the back callback.
            finish()
        }
    }

    override fun showAskForRating() {
        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_App)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setCancelable(true)
            .setPositiveButton(R.string.rate_it_now) { _: DialogInterface, _: Int ->
                startActivity(Utils.getRatingIntent(packageManager, "com.galvafen.melomaniaplus"))
                // Both "rate now" and "never" clear canAskForRating. "Later" only records the
                // current time in feedbackSentOn.
                SharedPrefs.canAskForRating = false
            }
            .setNegativeButton(R.string.rate_it_never) { _: DialogInterface, _: Int ->
                SharedPrefs.canAskForRating = false
            }
            .setNeutralButton(R.string.rate_it_later) { _: DialogInterface, _: Int ->
                SharedPrefs.feedbackSentOn = System.currentTimeMillis()
            }
            .create().showWithTextStyle()
    }

    /**
     * Monitor event emitted from [HomeViewModel]
     */
    private fun monitorEffects() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // is started again. Effects other than UpdateToolbarForFragment are ignored.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is HomeEffects.UpdateToolbarForFragment -> {
                            updateToolbarForFragment(fragment = effect.fragment)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
