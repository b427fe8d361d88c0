/*
 * Shows a full-screen dialog that lists a fixed set of headphone custom-API commands, sends the
 * tapped one to a view model shared with the host activity, and displays the traffic that comes
 * back. onCreateView inflates the binding, onViewCreated sets up the toolbar and list and fills
 * the adapter, and then monitorViewState mirrors the view model's state into the TX, RX and
 * friendly RX text views. A tap updates the friendly TX text right away and posts a Send event;
 * raw TX and all RX text arrive only through the collected state. The binding exists only between
 * onCreateView and onDestroyView, so every access to it uses safe calls.
 */
package com.galvafen.melomaniaplus.home.headphones.customapitest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.common.FullScreenDialogFragment
import com.galvafen.melomaniaplus.databinding.FragmentCustomApiTestBinding
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.home.headphones.customapitest.groupie.ApiTestCommandItem
import com.galvafen.melomaniaplus.home.headphones.customapitest.model.CustomApiTestEvents
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.launch

class CustomApiTestFragment : FullScreenDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment instance does not keep the
     * old view hierarchy alive once its view is gone; outside that window it is null and UI
     * updates are skipped.
     */
    private var binding: FragmentCustomApiTestBinding? = null

    /**
     * Scoped to the host activity rather than this fragment, so the same view model instance, and
     * whatever state it holds, survives the dialog being dismissed and shown again.
     */
    private val viewModel: CustomApiTestViewModel by activityViewModels()

    /**
     * Created once per fragment instance, not per view; onViewCreated attaches it to the recycler
     * and fills it.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder<*>>()

    companion object {
        // Takes no arguments, so there is no bundle to restore and the dialog's content depends
        // only on the shared view model.
        fun newInstance() = CustomApiTestFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself; the binding is stored before the root is returned so onViewCreated can
        // use it.
        return FragmentCustomApiTestBinding.inflate(inflater, container, false)
            .also { b ->
                binding = b
            }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs after super.onDestroyView, which dismantles the view; from here on the safe calls
        // below turn UI writes into no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is nullable, so the receiver inside with is nullable too and each block runs
        // only when the view exists.
        with(binding) {
            this?.customApiToolbar?.apply {
                setNavigationIcon(R.drawable.ic_close)
                // Zero removes the default gap between the close icon and the toolbar title.
                contentInsetStartWithNavigation = 0
                // The qualified this is needed because inside apply, this is the toolbar, which
                // has no dismiss; dismiss closes the whole dialog.
                setNavigationOnClickListener { this@CustomApiTestFragment.dismiss() }
            }

            this?.customApiRecyclerView?.apply {
                // A default LinearLayoutManager lays the command rows out as a single vertical
                // list.
                layoutManager = LinearLayoutManager(this.context)
                adapter = groupAdapter
            }
        }

        groupAdapter.apply {
            // The listener receives every clicked item; only ApiTestCommandItem is handled, and a
            // click on any other item type does nothing.
            this.setOnItemClickListener { item, _ ->
                when (item) {
                    is ApiTestCommandItem -> {

                        binding?.customApiTxFriendlyText?.let {
                            // The friendly TX view shows the command object's own toString,
                            // written before the event is posted, so it reflects the tapped
                            // command even before the view model produces any raw TX text.
                            it.text = item.command.toString()
                        }
                        // Sending is left to the view model; the fragment only wraps the chosen
                        // command in a Send event and learns the outcome through the state
                        // collected in monitorViewState.
                        viewModel.postEvent(CustomApiTestEvents.Send(item.command))
                    }
                }
            }

            // List order is display order. Each item pairs a prebuilt command, with its arguments
            // fixed here, with a hand-written label, so changing an argument means changing its
            // label to match; for example SetAutoPowerDownTimeout(1, 20, 30) is labelled 1:20:30
            // and SetLeftRightBalance(isLeft = true, percent = 50) is labelled left, 50%.
            addAll(
                listOf(
                    ApiTestCommandItem(
                        command = Commands.GetManufacturer,
                        displayText = "Get Manufacturer",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetModel,
                        displayText = "Get Model",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetApiLevel,
                        displayText = "Get API Level",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetBatteryState,
                        displayText = "Get Battery State",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetFirmwareVersions,
                        displayText = "Get Firmware Versions",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetBluetoothAddresses,
                        displayText = "Get Bluetooth Addresses",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetLanguage,
                        displayText = "Get Language",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetLanguage(Language.ENGLISH),
                        displayText = "Set Language (English)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetLanguage(Language.TONES),
                        displayText = "Set Language (Tones)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAutoPowerDownTimeout(1, 20, 30),
                        displayText = "Set APD Timeout (1:20:30)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetAutoPowerDownTimeout,
                        displayText = "Get APD Timeout",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetLeftRightBalance(
                            isLeft = true,
                            percent = 50,
                        ),
                        displayText = "Set L/R Balance (left, 50%)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetLeftRightBalance,
                        displayText = "Get L/R Balance",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetFindHeadphonesAlert(true),
                        displayText = "Set Find Headphones Alert (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetFindHeadphonesAlert,
                        displayText = "Get Find Headphones Alert",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SwitchAmbientNoiseMode(AmbientNoiseAction.OFF),
                        displayText = "Switch Ambient Noise Mode (OFF)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SwitchAmbientNoiseMode(AmbientNoiseAction.NOISE_CANCELLING),
                        displayText = "Switch Ambient Noise Mode (NOISE_CANCELLING)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SwitchAmbientNoiseMode(AmbientNoiseAction.TRANSPARENCY),
                        displayText = "Switch Ambient Noise Mode (TRANSPARENCY)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SwitchAmbientNoiseMode(AmbientNoiseAction.TOGGLE),
                        displayText = "Switch Ambient Noise Mode (TOGGLE)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseMode(0),
                        displayText = "Set Ambient Noise Mode (0)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseMode(1),
                        displayText = "Set Ambient Noise Mode (1)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseMode(2),
                        displayText = "Set Ambient Noise Mode (2)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetAmbientNoiseMode,
                        displayText = "Get Ambient Noise Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetVariant,
                        displayText = "Get Variant",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseToggleOptions(listOf(1, 1, 1)),
                        displayText = "SetAmbientNoiseToggleOptions(1,1,1)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseToggleOptions(listOf(1, 0, 1)),
                        displayText = "SetAmbientNoiseToggleOptions(1,0,1)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetAmbientNoiseToggleOptions(listOf(1, 1, 0)),
                        displayText = "SetAmbientNoiseToggleOptions(1,1,0)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetAmbientNoiseToggleOptions,
                        displayText = "GetAmbientNoiseToggleOptions",
                    ),

                    ApiTestCommandItem(
                        command = Commands.SetLoudness(true),
                        displayText = "Set Loudness  (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetLoudness(false),
                        displayText = "Set Loudness (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetLoudness,
                        displayText = "Get Loudness",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGamingMode(true),
                        displayText = "Set Gaming Mode (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGamingMode(false),
                        displayText = "Set Gaming Mode (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetGamingMode,
                        displayText = "Get Gaming Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetFlightMode(true),
                        displayText = "Set Flight Mode (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetFlightMode(false),
                        displayText = "Set Flight Mode (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetFlightMode,
                        displayText = "Get Flight Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetAudioMode,
                        displayText = "Get Audio Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetProximityMode(true),
                        displayText = "Set Proximity Mode (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetProximityMode(false),
                        displayText = "Set Proximity Mode (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetProximityMode,
                        displayText = "Get Proximity Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetMonoMode(true),
                        displayText = "Set Mono Mode (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetMonoMode(false),
                        displayText = "Set Mono Mode (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetMonoMode,
                        displayText = "Get Mono Mode",
                    ),

                    ApiTestCommandItem(
                        command = Commands.SetSleepMode(true),
                        displayText = "Set Sleep Mode (on)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetSleepMode(false),
                        displayText = "Set Sleep Mode (off)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetSleepMode,
                        displayText = "Get Sleep Mode",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetEnabledCodecs(listOf(Codec.APTX, Codec.SBC)),
                        displayText = "Set Enabled Codecs (APTX, SBC)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetEnabledCodecs,
                        displayText = "Get Enabled Codecs",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetAvailableCodecs,
                        displayText = "Get Available Codecs",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetCurrentCodec,
                        displayText = "Get Current Codec",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetSupportedGestureControls,
                        displayText = "Get Supported Gesture Controls",
                    ),
                    ApiTestCommandItem(
                        command = Commands.GetGestureControlsOnOff,
                        displayText = "Get Gesture Controls On/Off",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGestureControlsOnOff(0x353fu),
                        displayText = "Set Gesture Controls On/Off (0x053f)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGestureControlsOnOff(0x0000u),
                        displayText = "Set Gesture Controls On/Off (0x0000)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGestureControlsOnOff(0xffffu),
                        displayText = "Set Gesture Controls On/Off (0xffff)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGestureControlOnOff(
                            gesture = Gesture.ACCEPT_CALL, enable = true,
                        ),
                        displayText = "Set Gesture On/Off (ACCEPT_CALL, ON)",
                    ),
                    ApiTestCommandItem(
                        command = Commands.SetGestureControlOnOff(
                            gesture = Gesture.ACCEPT_CALL, enable = false,
                        ),
                        displayText = "Set Gesture On/Off (ACCEPT_CALL, OFF)",
                    ),
                ),
            )
        }

        // Started last, after the recycler and adapter are ready, so the first state delivered
        // lands on a fully set-up view.
        monitorViewState()
    }

    /**
     * Binds the view model's state to three text views; each emission overwrites all three, so the
     * screen always shows the latest state rather than a history.
     */
    private fun monitorViewState() {
        // viewLifecycleOwner, not the fragment, owns this coroutine, so it is cancelled when the
        // view is destroyed and cannot write into a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop and
            // restarted on the next start, so no updates are applied while the dialog is in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding?.customApiTxText?.let {
                        val txLabel = "TX: "
                        // A null raw value leaves just the label: txRawText null gives "TX: ", and
                        // a value such as "0a 01" gives "TX: 0a 01"; the text view is never left
                        // holding a stale value.
                        it.text = "$txLabel${state.txRawText ?: ""}"
                    }

                    binding?.customApiRxText?.let {
                        val rxLabel = "RX: "
                        // Same shape as the TX line: null rxRawText yields "RX: " on its own,
                        // which clears any earlier response.
                        it.text = "$rxLabel${state.rxRawText ?: ""}"
                    }

                    binding?.customApiRxFriendlyText?.let {
                        // Unlike the raw lines there is no label; a null rxFriendlyText becomes an
                        // empty string, so the view is emptied rather than keeping the previous
                        // decoded reply.
                        it.text = state.rxFriendlyText ?: ""
                    }
                }
            }
        }
    }
}
