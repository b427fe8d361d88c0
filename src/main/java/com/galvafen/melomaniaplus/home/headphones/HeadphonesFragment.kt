/*
 * Shows the headphones home screen as a scrolling list of cards, rebuilt from the section list in
 * the shared HeadphonesViewModel state, with up to four banner cards shown or hidden at the top by
 * flags in that same state. Card clicks either post events and effects to the view model, report
 * the section to SectionOrderDebouncer, or open system settings, a link or an overlay fragment.
 * Effects collected from the view model open overlay fragments and dialogs. Bluetooth permission
 * and adapter state are pushed to the view model on resume, after the enable request returns, and
 * on each adapter state broadcast. The adapter and the banner items are fields of the fragment, so
 * they outlive any single view.
 */
package com.galvafen.melomaniaplus.home.headphones

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.data.config.remoteconfig.RemoteConfigRepository
import com.galvafen.melomaniaplus.data.permissions.Permissions
import com.galvafen.melomaniaplus.data.sectionorder.debouncer.SectionOrderDebouncer
import com.galvafen.melomaniaplus.databinding.FragmentHeadphonesBinding
import com.galvafen.melomaniaplus.extensions.showUrl
import com.galvafen.melomaniaplus.extensions.showWithTextStyle
import com.galvafen.melomaniaplus.home.headphones.ambientnoise.AmbientNoiseCardItem
import com.galvafen.melomaniaplus.home.headphones.ambientnoise.AmbientNoiseToggleFragment
import com.galvafen.melomaniaplus.home.headphones.audiblefeedback.AudibleFeedbackItem
import com.galvafen.melomaniaplus.home.headphones.autopowerdown.AutoPowerDownCardItem
import com.galvafen.melomaniaplus.home.headphones.customapitest.CustomApiTestFragment
import com.galvafen.melomaniaplus.home.headphones.customapitest.CustomApiTestItem
import com.galvafen.melomaniaplus.home.headphones.dynameq.DynamEqItem
import com.galvafen.melomaniaplus.home.headphones.eq.EqItem
import com.galvafen.melomaniaplus.home.headphones.eq.customise.EqFragment
import com.galvafen.melomaniaplus.home.headphones.eq.viewmodel.EqViewModel
import com.galvafen.melomaniaplus.home.headphones.findmyheadphones.FindMyHeadphonesItem
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.check.FirmwareCheckFragment
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.noupdate.FirmwareNoUpdateFragment
import com.galvafen.melomaniaplus.home.headphones.gamingmode.GamingModeItem
import com.galvafen.melomaniaplus.home.headphones.groupie.WhatsNewItem
import com.galvafen.melomaniaplus.home.headphones.info.InfoItem
import com.galvafen.melomaniaplus.home.headphones.listeningon.ListeningOnItem
import com.galvafen.melomaniaplus.home.headphones.listeningon.SearchingItem
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEffects
import com.galvafen.melomaniaplus.home.headphones.model.HeadphonesEvents
import com.galvafen.melomaniaplus.home.headphones.model.SectionName
import com.galvafen.melomaniaplus.home.headphones.monoaudio.MonoAudioItem
import com.galvafen.melomaniaplus.home.headphones.newfirmware.NewFirmwareItem
import com.galvafen.melomaniaplus.home.headphones.notcompatible.NotCompatibleM1Fragment
import com.galvafen.melomaniaplus.home.headphones.notcompatible.NotCompatibleTouchFragment
import com.galvafen.melomaniaplus.home.headphones.permissions.BluetoothDisabledItem
import com.galvafen.melomaniaplus.home.headphones.permissions.BluetoothPermissionsItem
import com.galvafen.melomaniaplus.home.headphones.powermode.PowerModeItem
import com.galvafen.melomaniaplus.home.headphones.sleepmode.SleepModeItem
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.TouchControlsCardItem
import com.galvafen.melomaniaplus.home.headphones.userguide.PairingGuideCardItem
import com.galvafen.melomaniaplus.home.headphones.userguide.UserGuideCardItem
import com.galvafen.melomaniaplus.home.headphones.warranty.WarrantyItem
import com.galvafen.melomaniaplus.home.headphones.weardetect.WearDetectItem
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.util.Log
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

/**
 * Hosts the card list and both collectors, and its receiver stays registered from onAttach to
 * onDetach, which is longer than the view exists.
 */
class HeadphonesFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentHeadphonesBinding? = null
    /**
     * Kept for the whole life of the fragment, so a recreated view is handed the same items.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()
    /**
     * Both view models are scoped to the activity, so other screens hosted there share the same
     * instances.
     */
    private val viewModel: HeadphonesViewModel by activityViewModels()
    private val eqViewModel: EqViewModel by activityViewModels()

    /**
     * Last section list that was built into the adapter; monitorViewState compares incoming state
     * against it to skip identical rebuilds.
     */
    private var visibleSections: List<SectionName>? = null

    /**
     * Created once by addSections and reused afterwards, so the banner helpers can find this same
     * instance in the adapter by identity.
     */
    private var newFirmwareItem: NewFirmwareItem? = null

    /**
     * These two banners are created with the fragment and are only ever inserted or removed by
     * showTopBannerItem, never by addSections.
     */
    private val permissionsItem = BluetoothPermissionsItem()
    private val bluetoothItem = BluetoothDisabledItem()
    /**
     * Like newFirmwareItem, created once in addSections and placed only by showWarrantyItem.
     */
    private var warrantyItem: WarrantyItem? = null

    /**
     * References to the most recently built cards; each rebuild in addSections overwrites them
     * with new instances.
     */
    private var listeningOnItem: ListeningOnItem? = null
    private var wearDetectItem: WearDetectItem? = null
    private var gamingModeItem: GamingModeItem? = null
    private var monoAudioItem: MonoAudioItem? = null
    private var sleepModeItem: SleepModeItem? = null
    private var audibleFeedbackItem: AudibleFeedbackItem? = null
    private var dynamEqItem: DynamEqItem? = null
    private var ambientNoiseCardItem: AmbientNoiseCardItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is inflated first because the RecyclerView set up below belongs to it.
        binding = FragmentHeadphonesBinding.inflate(inflater, container, false)

        binding?.headphonesRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // The listener is attached to the long-lived adapter, so it is set again on each new view
        // and replaces the previous one. Items not matched below, such as EqItem or InfoItem, do
        // nothing when tapped.
        groupAdapter.setOnItemClickListener { item, _ ->
            when (item) {
                is NewFirmwareItem -> {
                    showFirmwareCheck()
                }

                is WarrantyItem -> {
                    showProductRegistrationLink()
                }

                is CustomApiTestItem -> {
                    showFragment(CustomApiTestFragment(), "CUSTOM_API")
                }

                is AudibleFeedbackItem -> {
                    handleAudibleFeedbackClick()
                }

                is PowerModeItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPowerMode)
                }

                is UserGuideCardItem -> {
                    handleUserGuideClick()
                }

                is ListeningOnItem -> {
                    // Click on item has no action
                }

                is FindMyHeadphonesItem -> {
                    // The flag passed is always true from this card.
                    viewModel.postEvent(HeadphonesEvents.OnFindHeadphonesClicked(true))
                }

                is TouchControlsCardItem -> {
                    handleTouchControlsClick()
                }

                is WhatsNewItem -> {
                    // Tapping What's New only shows a toast.
                    Toast.makeText(context, getString(R.string.app_settings_not_implemented), Toast.LENGTH_LONG).show()
                }
                is AutoPowerDownCardItem -> {
                    handleAutoPowerDownClick()
                }
                is PairingGuideCardItem -> {
                    viewModel.postEffect(HeadphonesEffects.ShowPairingGuideTop)
                }
                is BluetoothPermissionsItem -> {
                    showAppPermissions()
                }
                is BluetoothDisabledItem -> {
                    enableBluetooth()
                }
            }
        }

        // Returns null only if inflation did not produce a binding, which cannot happen after the
        // assignment above.
        return binding?.root
    }

    /**
     * Registers in onAttach, not in onViewCreated, so Bluetooth changes are still reported while
     * the view is torn down. RECEIVER_NOT_EXPORTED stops other apps from delivering to it, and the
     * system Bluetooth broadcast is still received.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // register broadcast receiver
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Unregisters before super.onDetach while the context can still be read; this pairs with the
     * registration in onAttach.
     */
    override fun onDetach() {
        requireContext().unregisterReceiver(broadcastReceiver)
        super.onDetach()
    }

    /**
     * Both collectors are started here because they are tied to viewLifecycleOwner, which exists
     * only once the view does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Register to allow viewModel to be notified about lifecycle changes
        lifecycle.addObserver(viewModel)

        monitorViewState()
        monitorEffects()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // groupAdapter and visibleSections live as long as the fragment, so a recreated view gets
        // the existing items back without a rebuild unless the section list changes. The old list
        // lets the adapter go, which unbinds its rows.
        binding?.headphonesRecyclerView?.adapter = null
        // Cleared after the adapter is detached, since detaching goes through the binding.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cards leave with the fragment, and the collectors they run stop with them.
        groupAdapter.clear()
    }

    /**
     * Re-reads permission and Bluetooth state each time the screen returns, for example from the
     * app settings page opened by showAppPermissions.
     */
    override fun onResume() {
        super.onResume()
        notifyBluetoothState()
    }

    /**
     * Runs after the enable-Bluetooth request started by enableBluetooth; the request code is not
     * checked, so any activity result triggers a refresh.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult requestCode=$requestCode resultCode=$resultCode data=$data")
        super.onActivityResult(requestCode, resultCode, data)
        notifyBluetoothState()
    }

    /**
     * Asks the system to turn Bluetooth on; the outcome is read again through onActivityResult and
     * the state broadcast, not from the result code.
     */
    private fun enableBluetooth() {
        val btIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startActivityForResult(btIntent, 1)
    }

    /**
     * Sends both values together, so the view model always gets a full snapshot of permission and
     * adapter state rather than a single change.
     */
    private fun notifyBluetoothState() {
        viewModel.postEvent(
            HeadphonesEvents.NotifyBluetoothState(
                permissionsGranted(),
                isBluetoothEnabled()
            )
        )
    }

    /**
     * Returns false when the fragment has no context, the system has no BluetoothManager, or the
     * device has no adapter.
     */
    private fun isBluetoothEnabled(): Boolean {
        return context?.let {
            val bluetoothManager = ContextCompat.getSystemService(it, BluetoothManager::class.java)
            bluetoothManager?.adapter?.isEnabled
        } ?: false
    }

    /**
     * Opens this app's system details page, which is where the user can grant the missing
     * Bluetooth permission; does nothing without a context.
     */
    private fun showAppPermissions() {
        context?.packageName?.let {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", it, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Each of these four handlers posts to the view model first and then reports the tapped
     * section to SectionOrderDebouncer under its SectionName.
     */
    private fun handleAutoPowerDownClick(){
        viewModel.postEffect(HeadphonesEffects.ShowAutoPowerDown)
        SectionOrderDebouncer.onInteraction(SectionName.AUTO_POWER_OFF)
    }
    private fun handleAudibleFeedbackClick(){
        viewModel.postEffect(HeadphonesEffects.ShowAudibleFeedback)
        SectionOrderDebouncer.onInteraction(SectionName.AUDIBLE_FEEDBACK)
    }
    private fun handleUserGuideClick(){
        viewModel.postEffect(HeadphonesEffects.ShowUserGuide)
        SectionOrderDebouncer.onInteraction(SectionName.USER_GUIDE)
    }
    private fun handleTouchControlsClick(){
        viewModel.postEvent(HeadphonesEvents.TouchControlsClicked)
        SectionOrderDebouncer.onInteraction(SectionName.TOUCH_CONTROLS)
    }

    /**
     * The collector stops when the view drops below STARTED and restarts on the next start,
     * replaying the current state. For example, an unchanged section list on restart skips the
     * rebuild, while the four banner calls still run each time.
     */
    private fun monitorViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if(visibleSections != state.visibleSections){
                        //Model has been updated
                        visibleSections = state.visibleSections
                        // addSections clears the adapter, banners included, so the banner calls
                        // below re-insert whichever are flagged on. With all four on after a
                        // rebuild, the order becomes Bluetooth, permissions, new firmware,
                        // warranty, because each of the other three banners is inserted at
                        // position 0.
                        addSections(visibleSections)
                    }

                    // newFirmwareItem is null until a section list containing NEW_FIRMWARE has
                    // been built, and until then this call does nothing.
                    showTopBannerItem(newFirmwareItem, state.newFirmwareBanner)
                    showWarrantyItem(state.showWarrantyCard)
                    showTopBannerItem(permissionsItem, state.showPermissionsCard)
                    showTopBannerItem(bluetoothItem, state.showBluetoothCard)
                }
            }
        }
    }

    /**
     * Like the state collector, this runs only while the view is at least STARTED.
     */
    private fun monitorEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    if (effect is HeadphonesEffects.UnsupportedDeviceFound) {
                        // Chooses the not-compatible screen from the device type; the
                        // MELOMANIA_ONE_PLUS and MELOMANIA_TOUCH types share one screen, and every
                        // other type is ignored.
                        when (effect.device.type) {
                            DeviceType.MELOMANIA_ONE ->
                                showFragment(NotCompatibleM1Fragment.newInstance(), "NOT_COMPATIBLE_M1")
                            DeviceType.MELOMANIA_ONE_PLUS, DeviceType.MELOMANIA_TOUCH ->
                                showFragment(NotCompatibleTouchFragment.newInstance(), "NOT_COMPATIBLE_TOUCH")
                            else -> { /* No operation */ }
                        }
                    } else {
                        // Effects not listed here, including ShowPowerMode, ShowUserGuide and the
                        // others this fragment posts on clicks, fall through to the no-op branch.
                        when (effect) {
                            HeadphonesEffects.ShowFirmwareCheck -> showFirmwareCheck()
                            HeadphonesEffects.ShowNoUpdateAvailable -> showFragment(FirmwareNoUpdateFragment.newInstance(), "FIRMWARE_NO_UPDATE")
                            HeadphonesEffects.EqShowCustomise -> showFragment(EqFragment.newInstance(), "EQUALIZER")
                            HeadphonesEffects.ShowFindHeadphonesDialog -> showFindHeadphonesDialog()
                            HeadphonesEffects.ShowAmbientNoiseToggle -> showFragment(AmbientNoiseToggleFragment.newInstance(), "AMBIENT_NOISE_TOGGLE")
                            HeadphonesEffects.ShowAppUpdateRequiredDialog -> showAppUpdateRequiredDialog()
                            else -> { /* No operation */ }
                        }
                    }
                }
            }
        }
    }

    /**
     * Without a context no dialog is shown; only the positive button posts FindHeadphonesStart to
     * the view model.
     */
    private fun showFindHeadphonesDialog() {
        context?.let {
            val dialog = MaterialAlertDialogBuilder(it, R.style.MaterialAlertDialog_App)
                .setMessage(getString(R.string.find_my_headphones_dialog_title))
                .setPositiveButton(R.string.misc_ok) { _, _ ->
                    viewModel.postEvent(HeadphonesEvents.FindHeadphonesStart)
                }
                .setNegativeButton(R.string.misc_cancel) { _, _ ->
                    // Cancelled so no-op.
                }
                .create()

            dialog.showWithTextStyle()
        }
    }

    /**
     * The dialog cannot be dismissed by back press or outside taps, and its only button leads to
     * openAppStore.
     */
    private fun showAppUpdateRequiredDialog() {
        context?.let { context ->
            val dialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_App)
                .setTitle(getString(R.string.app_update_dialog_title))
                .setMessage(getString(R.string.app_update_dialog_message))
                .setPositiveButton(R.string.app_update_dialog_positive_button) { _, _ ->
                    openAppStore()
                }
                .setCancelable(false)
                .create()

            dialog.showWithTextStyle()
        }
    }

    /**
     * Tries the web store page first; if starting that activity throws, for example because
     * nothing can handle the intent, it retries with the market scheme, and a second failure is
     * caught and ignored.
     */
    private fun openAppStore() {
        try {
            // Open the store page through its web address
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.galvafen.melomaniaplus")
                )
            )
        } catch (e: Exception) {
            try {
                // Fall back to the market scheme
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.galvafen.melomaniaplus")
                    )
                )
            } catch (anotherException: Exception) {
            }
        }
    }

    /**
     * Shared by the firmware banner click and the ShowFirmwareCheck effect.
     */
    private fun showFirmwareCheck(){
        showFragment(FirmwareCheckFragment.newInstance(), "FIRMWARE_UPDATE")
    }

    /**
     * Rebuilds the list in the order given; a null or empty list leaves the adapter empty.
     * NEW_FIRMWARE and WARRANTY only make sure their item exists and never add it here, because
     * the banner helpers place them afterwards. Section names with no branch are skipped.
     */
    private fun addSections(sections: List<SectionName>?){
        groupAdapter.clear()

        sections?.forEach { section ->
            when (section) {
                SectionName.AUDIBLE_FEEDBACK -> audibleFeedbackItem = AudibleFeedbackItem().also {
                    groupAdapter.add(it)
                }
                SectionName.EQ -> groupAdapter.add(EqItem(viewModel, eqViewModel))
                SectionName.AMBIENT_NOISE -> ambientNoiseCardItem = AmbientNoiseCardItem(viewModel).also {
                    groupAdapter.add(it)
                }
                SectionName.TOUCH_CONTROLS -> groupAdapter.add(TouchControlsCardItem())
                SectionName.WHATS_NEW -> groupAdapter.add(WhatsNewItem())
                SectionName.USER_GUIDE -> groupAdapter.add(UserGuideCardItem())
                SectionName.NEW_FIRMWARE -> if(newFirmwareItem == null) {
                    newFirmwareItem = NewFirmwareItem(viewModel)
                }
                SectionName.WARRANTY -> if(warrantyItem == null) {
                    warrantyItem = WarrantyItem(viewModel)
                }
                SectionName.LISTENING_ON_CONNECTED -> addListeningOnItem()
                SectionName.LISTENING_ON_DISCONNECTED -> addSearchingItem()
                SectionName.INFO -> groupAdapter.add(InfoItem(viewModel))
                SectionName.CUSTOM_API_TEST -> groupAdapter.add(CustomApiTestItem())
                SectionName.WEAR_DETECT -> addWearDetectItem()
                SectionName.GAMING_MODE -> addGamingModeItem()
                SectionName.MONO_AUDIO -> addMonoModeItem()
                SectionName.SLEEP_MODE -> addSleepModeItem()
                SectionName.LOUDNESS -> addLoudnessItem()
                SectionName.POWER_MODE -> groupAdapter.add(PowerModeItem())
                SectionName.AUTO_POWER_OFF -> groupAdapter.add(AutoPowerDownCardItem())
                SectionName.FIND_MY_HEADPHONES -> groupAdapter.add(FindMyHeadphonesItem())
                SectionName.PAIRING_GUIDE -> groupAdapter.add(PairingGuideCardItem())
                else -> { /* No operation */ }
            }
        }
    }

    /**
     * The searching card shows an HTML string resource in which the literal address is swapped for
     * the remote config URL, or removed when remote config is not loaded. The replacement is
     * case-sensitive, so it only matches the exact text of the resource.
     */
    private fun addSearchingItem(){
        //Remote config could be not loaded so href could be null, we can ignore it.
        val searching = getString(R.string.searching_having_problems)
        val url = RemoteConfigRepository.remoteConfig?.havingProblemsConnecting?.defaultValue
        val linkText = searching.replace("https://www.replaceme.com", url.orEmpty(), ignoreCase = false)
        // Compact mode parses the resource's markup, including its link, into a styled span for
        // the card.
        groupAdapter.add(SearchingItem(HtmlCompat.fromHtml(linkText, HtmlCompat.FROM_HTML_MODE_COMPACT)))
    }

    private fun addWearDetectItem(){
        wearDetectItem = WearDetectItem().also {
            groupAdapter.add(it)
        }
    }

    private fun addGamingModeItem(){
        gamingModeItem = GamingModeItem().also {
            groupAdapter.add(it)
        }
    }

    private fun addLoudnessItem(){
        dynamEqItem = DynamEqItem().also {
            groupAdapter.add(it)
        }
    }

    private fun addListeningOnItem(){
        listeningOnItem = ListeningOnItem(viewModel).also {
            groupAdapter.add(it)
        }
    }

    private fun addMonoModeItem(){
        monoAudioItem = MonoAudioItem().also {
            groupAdapter.add(it)
        }
    }

    private fun addSleepModeItem(){
        sleepModeItem = SleepModeItem().also {
            groupAdapter.add(it)
        }
    }

    /**
     * Adds the fragment to the activity's fragment manager with no container view, then commits
     * synchronously; state loss is allowed, so a commit after the activity saves its state does
     * not throw. Nothing happens when there is no activity.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(fragment, tag)
            commitNowAllowingStateLoss()
        }
    }

    /**
     * Top banner items are new firmware banner & missing permissions banner.
     * They will be shown at the top of the list of other sections
     */
    private fun showTopBannerItem(item: Item<*>?, show: Boolean) {
        // Only changes the adapter when the wanted state differs from the current one, so calling
        // it on every state emission is harmless. A null item, as with the firmware banner before
        // it exists, is skipped.
        item?.let {
            // if not in the adapter, position will be -1
            val position = groupAdapter.getAdapterPosition(it)
            val inList = position >= 0
            if (!show && inList) {
                groupAdapter.remove(it)
            } else if (show && !inList) {
                // A newly shown banner always goes to position 0, above anything already there.
                groupAdapter.add(0, it)
                (binding?.headphonesRecyclerView?.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                    // When banner is added and the first item in the list is currently visible scroll the list to the top
                    layoutManager.findFirstVisibleItemPosition().takeIf { pos -> pos == 0 }?.let {
                        // Scrolls only when the list's first row was visible, meaning the user was
                        // at the top; a user who has scrolled down keeps their place.
                        binding?.headphonesRecyclerView?.scrollToPosition(0)
                    }
                }
            }
        }
    }

    /**
     * True only when the firmware banner exists and the adapter currently holds it.
     */
    private fun newFirmwareItemShowing(): Boolean {
        // No item yet means it is not showing
        val position = newFirmwareItem?.let {
            groupAdapter.getAdapterPosition(it)
        } ?: -1
        return position >= 0
    }

    /**
     * With NEW_FIRMWARE_ITEM_POS at 0, the warranty card goes to index 1 when the firmware banner
     * is showing and to index 0 when it is not. The position is only used on insertion; a card
     * already in the list stays where it is.
     */
    private fun showWarrantyItem(show: Boolean) {
        // The warranty card goes directly below the new firmware banner when that is showing
        val insertPosition = if(newFirmwareItemShowing()) NEW_FIRMWARE_ITEM_POS + 1 else NEW_FIRMWARE_ITEM_POS

        warrantyItem?.let { warrantyItem ->
            val position = groupAdapter.getAdapterPosition(warrantyItem)
            val inList = position >= 0
            if (!show && inList) {
                groupAdapter.remove(warrantyItem)
            } else if (show && !inList) {
                groupAdapter.add(insertPosition, warrantyItem)
            }
        }
    }

    /**
     * The URL comes from remote config and is null when that config has not loaded; it is passed
     * to showUrl unchanged.
     */
    private fun showProductRegistrationLink() {
        val url = RemoteConfigRepository.remoteConfig?.productRegistration?.defaultValue
        showUrl(url)
    }

    /**
     * Returns true as soon as one permission in Permissions.bluetoothPermissions is granted, and
     * false for an empty list.
     */
    private fun permissionsGranted() = Permissions.bluetoothPermissions.any { permissionGranted(it) }

    /**
     * Evaluates to false when the fragment has no activity, because a null result never equals
     * PERMISSION_GRANTED.
     */
    private fun permissionGranted(permission: String) = activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * TAG is public, while the firmware banner index is used only by showWarrantyItem.
     */
    companion object {
        private const val NEW_FIRMWARE_ITEM_POS = 0
        const val TAG = "HeadphonesFragment"
    }

    /**
     * Built when the fragment is constructed, so it already exists when onAttach registers it.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Sends a fresh snapshot read from the adapter and permissions instead of using
                // the extra, which is read only for logging.
                notifyBluetoothState()

                // Int.MIN_VALUE is the default when the extra is missing, and any value other than
                // STATE_OFF or STATE_ON, such as turning on or turning off, is not logged.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                    BluetoothAdapter.STATE_OFF -> Log.d(TAG, "BLUETOOTH OFF")
                    BluetoothAdapter.STATE_ON -> Log.d(TAG, "BLUETOOTH ON")
                    else -> { /* No operation */ }
                }
            }
        }
    }
}
