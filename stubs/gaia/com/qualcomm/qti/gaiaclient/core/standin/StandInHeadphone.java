// Stand-in for the headphone the GAIA client library talks to: answers the QTIL requests and the
// vendor packets from state it keeps, and changes that state on SET requests.
package com.qualcomm.qti.gaiaclient.core.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;
import com.qualcomm.qti.gaiaclient.core.data.*;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.*;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.Battery;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.battery.BatteryLevel;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.*;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.publications.Subscriber;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.*;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * One headphone: the bonded Bluetooth device it connects as gives its model name and address, the
 * rest is the initial state below. Runs on the main thread only (requests and packets are posted
 * there), and publishes every answer and change through the publication manager.
 */
public final class StandInHeadphone {
    public static final int GAIA_VERSION = 3;
    private static final long PROTOCOL_VERSION = 1;
    /** The app's vendor (customapi/GalvaFenVendor.kt); packets of any other vendor are not supported. */
    private static final int VENDOR_ID = 2974;
    private static final String MANUFACTURER = "GalvaFen";
    private static final int[] BAND_FREQUENCIES = {60, 150, 400, 1000, 2400, 6000, 15000};
    private static final double BAND_Q = 0.7;
    private static final int FLAT_SET = 0;
    private static final byte[] AVAILABLE_CODECS = {0, 1, 3}; // SBC, AAC, aptX Adaptive (customapi/model/Codec.kt)

    private final PublicationManager publications;
    private Context context;

    // Link
    private String address;
    private boolean connected;

    // Identity, set from the bonded device on the first connection to it
    private String model = "", variant = "", serialNumber = "", secondarySerialNumber = "";
    private String firmwareVersion = "1.0.0";
    private byte[] leftAddress = new byte[6], rightAddress = new byte[6];
    private boolean earbuds, gestureConfiguration;
    private final byte[] apiLevel = {1, 14};

    // Batteries
    private final Map<Battery, Integer> levels = new EnumMap<>(Battery.class);
    private boolean charging, inCase;

    // Vendor settings
    private int language = 0x01; // English (customapi/model/Language.kt)
    private final byte[] powerDownTimeout = {0, 30, 0}; // hours, minutes, seconds
    private boolean balanceLeft, findAlert, loudness;
    private int balancePercent;
    /** On/off modes of feature 1, indexed by command / 2: gaming, flight, (none), proximity, mono, sleep. */
    private final boolean[] modes = new boolean[6];
    private final byte[] audioModes = {1, 1}; // left, right: high quality (customapi/model/AudioMode.kt)
    private byte[] toggleOptions = {1, 1, 1}; // normal, noise cancelling, transparency
    private byte[] enabledCodecs = AVAILABLE_CODECS.clone();
    private final int supportedGestures = 0xFFFF; // bits of the gestures 0 to 15 (customapi/model/Gesture.kt)
    private int enabledGestures = supportedGestures;

    // Audio curation, shared with the vendor's ambient noise commands. Mode values are those of
    // audiocuration/model/ANCMode.kt: 2, 4 and 6 are transparency, the others noise cancelling.
    private boolean ancEnabled;
    private int ancMode = 1, lastAncMode = 1, lastTransparencyMode = 4;
    private final int ancGain = 200;

    // Music processing
    private final double[] gains = new double[BAND_FREQUENCIES.length];
    private int selectedSet = FLAT_SET;
    private final boolean eqEnabled = true;

    // Gesture configuration
    private final Map<QTILGestures, Set<Configuration>> gestures = new EnumMap<>(QTILGestures.class);

    public StandInHeadphone(PublicationManager publications) {
        this.publications = publications;
        resetGestures();
    }

    public void setContext(Context context) {
        this.context = context;
        if (context == null) disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    // --- Link ---

    private void connect(QTILConnectionRequest request) {
        BluetoothDevice device = bondedDevice(request.address());
        if (device == null) {
            request.listener().onError(BluetoothStatus.DEVICE_NOT_FOUND);
            publish(ConnectionSubscriber.class,
                    s -> s.onConnectionError(new Link(request.address()), BluetoothStatus.DEVICE_NOT_FOUND));
            return;
        }
        if (!request.address().equals(address)) {
            disconnect();
            boot(device);
        }
        connected = false; // a connection request always reports the link coming up
        powerOn(firmwareVersion);
        request.listener().onComplete(null);
    }

    private BluetoothDevice bondedDevice(String address) {
        BluetoothManager manager = context == null ? null : context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        if (bonded != null) {
            for (BluetoothDevice device : bonded) {
                if (device.getAddress().equalsIgnoreCase(address)) return device;
            }
        }
        return null;
    }

    /** Initial state of the headphone that bonded device is. */
    private void boot(BluetoothDevice device) {
        address = device.getAddress();
        model = device.getName() == null ? "" : device.getName();
        String name = model.toLowerCase(Locale.ROOT);
        // As MelomaniaDevice.isEarbuds: every model but the P100 ones is earbuds.
        earbuds = !name.contains("p100");
        // Only the A100 screens show gesture configuration (GestureConfigFragment's animations).
        gestureConfiguration = name.contains("a100");
        // A black unit; ModelNames gives the black M100 the bare model name.
        variant = model.equals("Melomania M100") ? model : model + " Black";
        leftAddress = addressBytes(address);
        rightAddress = leftAddress.clone();
        if (earbuds) rightAddress[5]++; // the second earbud has its own address
        serialNumber = hex(leftAddress);
        secondarySerialNumber = hex(rightAddress);
        levels.clear();
        if (earbuds) {
            levels.put(Battery.LEFT_DEVICE, 80);
            levels.put(Battery.RIGHT_DEVICE, 75);
            levels.put(Battery.CHARGER_CASE, 60);
        } else {
            levels.put(Battery.SINGLE_DEVICE, 85);
        }
    }

    /** Brings the link up running the given firmware version. */
    public void powerOn(String version) {
        firmwareVersion = version;
        if (connected) return;
        connected = true;
        Link link = new Link(address);
        publish(ConnectionSubscriber.class, s -> s.onConnectionStateChanged(link, ConnectionState.CONNECTED));
        publish(ProtocolSubscriber.class, s -> s.onProtocolVersion(PROTOCOL_VERSION));
    }

    /**
     * Comes back from an upgrade's reboot running the given firmware version. The upgrade engine
     * reconnects on its own (its REBOOT and RECONNECTING states), so the link stays up for the
     * app; the changed version is published.
     */
    public void restart(String version) {
        firmwareVersion = version;
        publish(DeviceInformationSubscriber.class, s -> s.onInfo(DeviceInfo.APPLICATION_VERSION, version));
    }

    private void disconnect() {
        if (!connected) return;
        connected = false;
        Link link = new Link(address);
        publish(ConnectionSubscriber.class, s -> s.onConnectionStateChanged(link, ConnectionState.DISCONNECTED));
    }

    // --- QTIL requests ---

    public void handle(Request request) {
        if (request instanceof QTILConnectionRequest r) connect(r);
        else if (request instanceof DisconnectionRequest) disconnect();
        else if (request instanceof GetSupportedBatteriesRequest) {
            Set<Battery> supported = new LinkedHashSet<>(levels.keySet());
            if (connected) publish(BatterySubscriber.class, s -> s.onSupportedBatteries(supported));
        } else if (request instanceof GetBatteryLevelsRequest r) {
            Set<BatteryLevel> result = new LinkedHashSet<>();
            for (Battery battery : r.batteries()) {
                if (levels.containsKey(battery)) result.add(new BatteryLevel(battery, levels.get(battery)));
            }
            if (connected) publish(BatterySubscriber.class, s -> s.onBatteryLevels(result));
        } else if (request instanceof GetDeviceInformationRequest r) {
            reply(DeviceInformationSubscriber.class, deviceInfo(r.info()),
                    (s, value) -> s.onInfo(r.info(), value), (s, reason) -> s.onError(r.info(), reason));
        } else if (request instanceof GetEarbudInformationRequest r) {
            reply(EarbudSubscriber.class, earbudInfo(r.info()),
                    (s, value) -> s.onInfo(r.info(), value, false), (s, reason) -> s.onError(r.info(), reason));
        } else if (request instanceof GetMusicProcessingInfoRequest r) {
            replyEq(r.info(), musicProcessingInfo(r.info()));
        } else if (request instanceof GetUserSetBandsConfigurationRequest r) {
            replyEq(MusicProcessingInfo.USER_SET_CONFIGURATION, bands(r.start(), r.end()));
        } else if (request instanceof SetSelectedSetRequest r) {
            int set = r.preSet().value();
            boolean known = set == FLAT_SET || set == PreSetType.USER.getValue();
            if (known && connected) selectedSet = set;
            replyEq(MusicProcessingInfo.SELECTED_SET, known ? new PreSet(selectedSet) : null);
        } else if (request instanceof SetUserBandGainRequest r) {
            replyEq(MusicProcessingInfo.BAND_CHANGE, connected ? setGains(r.start(), r.end(), r.gains()) : null);
        } else if (request instanceof GetACInfoRequest r) {
            reply(AudioCurationSubscriber.class, audioCurationInfo(r.info()),
                    (s, value) -> s.onInfo(r.info(), value), (s, reason) -> s.onError(r.info(), reason));
        } else if (request instanceof SetAudioCurationRequest r) {
            setAudioCuration(r);
        } else if (request instanceof GetGestureInfoRequest r) {
            gestureInfo(r.info(), r.gestureId());
        } else if (request instanceof SetGestureConfigurationRequest r) {
            QTILGestures gesture = gesture(r.configuration().gestureId());
            if (gestureAnswer(GestureConfigurationInfo.SET_GESTURE_CONFIGURATION, gesture != null)) {
                Set<Configuration> set = r.configuration().configurations();
                gestures.put(gesture, set == null ? new LinkedHashSet<>() : new LinkedHashSet<>(set));
                publish(GestureConfigurationSubscriber.class, s -> s.onConfigurationChanged(gesture));
            }
        } else if (request instanceof ResetGestureConfigurationsToDefaultsRequest) {
            if (gestureAnswer(GestureConfigurationInfo.RESET_GESTURE_CONFIGURATIONS, true)) {
                resetGestures();
                publish(GestureConfigurationSubscriber.class, GestureConfigurationSubscriber::onConfigurationsReset);
            }
        }
    }

    private <S extends Subscriber> void publish(Class<S> type, Consumer<S> publication) {
        publications.publish(type, publication);
    }

    /** Publishes the value, or why there is none: no link, or nothing the headphone has. */
    private <S extends Subscriber> void reply(Class<S> type, Object value, BiConsumer<S, Object> onValue,
                                              BiConsumer<S, Reason> onError) {
        Reason reason = !connected ? Reason.NOT_CONNECTED : value == null ? Reason.NOT_SUPPORTED : null;
        if (reason == null) publish(type, s -> onValue.accept(s, value));
        else publish(type, s -> onError.accept(s, reason));
    }

    private void replyEq(MusicProcessingInfo info, Object value) {
        reply(MusicProcessingSubscriber.class, value,
                (s, v) -> s.onEQInfo(info, v), (s, reason) -> s.onEQError(info, reason));
    }

    private Object deviceInfo(DeviceInfo info) {
        return switch (info) {
            case GAIA_VERSION -> GAIA_VERSION;
            case APPLICATION_VERSION -> firmwareVersion;
            case VARIANT_NAME -> variant;
            case SERIAL_NUMBER -> serialNumber;
            case CHARGER_STATUS -> charging ? ChargerStatus.PLUGGED : ChargerStatus.UNPLUGGED;
        };
    }

    private Object earbudInfo(EarbudInfo info) {
        if (!earbuds) return null;
        return switch (info) {
            case EARBUD_POSITION -> EarbudPosition.LEFT; // the headphone's link is to its left earbud
            case SECONDARY_SERIAL_NUMBER -> secondarySerialNumber;
        };
    }

    // --- Music processing ---

    private Object musicProcessingInfo(MusicProcessingInfo info) {
        return switch (info) {
            case USER_SET_BANDS_NUMBER -> gains.length;
            case AVAILABLE_PRE_SETS -> List.of(new PreSet(FLAT_SET), new PreSet(PreSetType.USER.getValue()));
            case SELECTED_SET -> new PreSet(selectedSet);
            case USER_SET_CONFIGURATION -> bands(0, gains.length - 1);
            case EQ_STATE -> eqEnabled ? EQState.ENABLED : EQState.DISABLED;
            case BAND_CHANGE -> null; // published on changes only
        };
    }

    private List<BandInfo> bands(int start, int end) {
        if (start < 0 || end >= gains.length || start > end) return null;
        List<BandInfo> bands = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            BandInfo.Filter filter = i == 0 ? BandInfo.Filter.LOW_SHELF
                    : i == gains.length - 1 ? BandInfo.Filter.HIGH_SHELF : BandInfo.Filter.PEAKING;
            bands.add(new BandInfo(i, BAND_FREQUENCIES[i], BAND_Q, filter, gains[i]));
        }
        return bands;
    }

    /** Returns the ids of the changed bands, or null when the range or the gains do not fit. */
    private int[] setGains(int start, int end, double[] values) {
        if (start < 0 || end >= gains.length || start > end || values.length != end - start + 1) return null;
        int[] changed = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            gains[start + i] = values[i];
            changed[i] = start + i;
        }
        return changed;
    }

    // --- Audio curation ---

    private Object audioCurationInfo(ACInfo info) {
        return switch (info) {
            case AC_FEATURE_STATE -> new ACFeatureState(ACFeature.ANC, ancEnabled ? ACState.ENABLED : ACState.DISABLED);
            case MODE -> new ACMode(ancMode);
            case GAIN -> new ACGain(ancGain, ancGain);
            default -> null;
        };
    }

    private void setAudioCuration(SetAudioCurationRequest request) {
        Reason reason = !connected ? Reason.NOT_CONNECTED : null;
        if (reason == null && request.info() == ACInfo.AC_FEATURE_STATE && request.value() instanceof ACFeatureState state) {
            setAnc(state.state() == ACState.ENABLED, ancMode);
        } else if (reason == null && request.info() == ACInfo.MODE && request.value() instanceof ACMode mode) {
            setAnc(true, mode.value()); // choosing a mode switches it on
        } else if (reason == null) {
            reason = Reason.NOT_SUPPORTED;
        }
        if (reason != null) {
            Reason error = reason;
            publish(AudioCurationSubscriber.class, s -> s.onError(request.info(), error));
        }
        if (request.listener() != null) {
            if (reason == null) request.listener().onComplete(null);
            else request.listener().onError(reason);
        }
    }

    private static boolean isTransparency(int mode) {
        return mode == 2 || mode == 4 || mode == 6;
    }

    /** Changes the ambient noise state and publishes it to the audio curation subscribers. */
    private void setAnc(boolean enabled, int mode) {
        ancEnabled = enabled;
        ancMode = mode;
        if (isTransparency(mode)) lastTransparencyMode = mode;
        else lastAncMode = mode;
        ACFeatureState state = new ACFeatureState(ACFeature.ANC, enabled ? ACState.ENABLED : ACState.DISABLED);
        ACMode acMode = new ACMode(mode);
        publish(AudioCurationSubscriber.class, s -> s.onInfo(ACInfo.AC_FEATURE_STATE, state));
        publish(AudioCurationSubscriber.class, s -> s.onInfo(ACInfo.MODE, acMode));
    }

    /** The vendor's ambient noise mode: 0 when off. */
    private int ambientNoiseMode() {
        return ancEnabled ? ancMode : 0;
    }

    /**
     * Applies an AmbientNoiseAction (0 off, 1 noise cancelling, 2 transparency, 3 toggle) and
     * returns the action applied; toggle moves to the next slot switched on in the toggle options.
     */
    private int switchAmbientNoise(int action) {
        if (action == 3) {
            int slot = !ancEnabled ? 0 : isTransparency(ancMode) ? 2 : 1;
            for (int i = 1; i <= 3; i++) {
                action = (slot + i) % 3;
                if (toggleOptions[action] != 0) break;
            }
        }
        switch (action) {
            case 0 -> setAnc(false, ancMode);
            case 1 -> setAnc(true, lastAncMode);
            case 2 -> setAnc(true, lastTransparencyMode);
            default -> throw new IndexOutOfBoundsException("action " + action);
        }
        return action;
    }

    // --- Gesture configuration ---

    private static QTILGestures gesture(int id) {
        for (QTILGestures gesture : QTILGestures.values()) {
            if (gesture.getId() == id) return gesture;
        }
        return null;
    }

    /** True when the headphone can act; otherwise publishes why not. */
    private boolean gestureAnswer(GestureConfigurationInfo info, boolean valid) {
        Reason reason = !connected ? Reason.NOT_CONNECTED : !gestureConfiguration ? Reason.NOT_SUPPORTED
                : !valid ? Reason.INVALID_PARAMETER : null;
        if (reason != null) publish(GestureConfigurationSubscriber.class, s -> s.onError(info, reason));
        return reason == null;
    }

    private void gestureInfo(GestureConfigurationInfo info, int gestureId) {
        QTILGestures gesture = gesture(gestureId);
        boolean valid = info != GestureConfigurationInfo.GET_GESTURE_CONFIGURATION || gesture != null;
        if (!gestureAnswer(info, valid)) return;
        TouchpadConfiguration touchpads = earbuds ? TouchpadConfiguration.TWO : TouchpadConfiguration.ONE;
        Set<Configuration> set = gesture == null ? null : new LinkedHashSet<>(gestures.get(gesture));
        Consumer<GestureConfigurationSubscriber> publication = switch (info) {
            case TOUCHPAD_CONFIGURATION -> s -> s.onNumberOfTouchpads(touchpads);
            case SUPPORTED_GESTURES -> s -> s.onGestures(new LinkedHashSet<>(List.of(QTILGestures.values())));
            case SUPPORTED_CONTEXTS -> s -> s.onGestureContexts(new LinkedHashSet<>(List.of(QTILGestureContexts.values())));
            case SUPPORTED_ACTIONS -> s -> s.onActions(new LinkedHashSet<>(List.of(QTILActions.values())));
            case GET_GESTURE_CONFIGURATION -> s -> s.onConfiguration(gesture, set);
            default -> s -> s.onError(info, Reason.NOT_SUPPORTED);
        };
        publish(GestureConfigurationSubscriber.class, publication);
    }

    private void resetGestures() {
        gestures.clear();
        defaultGesture(QTILGestures.TAP, QTILActions.MEDIA_PLAY_PAUSE_TOGGLE, QTILActions.MEDIA_PLAY_PAUSE_TOGGLE);
        defaultGesture(QTILGestures.DOUBLE_TAP, QTILActions.MEDIA_PREVIOUS_TRACK, QTILActions.MEDIA_NEXT_TRACK);
        defaultGesture(QTILGestures.SWIPE_UP, QTILActions.VA_PTT, QTILActions.ANC_NEXT_MODE);
        defaultGesture(QTILGestures.LONG_PRESS, QTILActions.VOLUME_DOWN, QTILActions.VOLUME_UP);
    }

    /** Each action in the contexts it applies in, as the app's AssignActionItem assigns them. */
    private void defaultGesture(QTILGestures gesture, QTILActions left, QTILActions right) {
        Set<Configuration> set = new LinkedHashSet<>();
        for (Touchpad touchpad : new Touchpad[] {Touchpad.LEFT, Touchpad.RIGHT}) {
            QTILActions action = touchpad == Touchpad.LEFT ? left : right;
            List<QTILGestureContexts> contexts = switch (action) {
                case MEDIA_NEXT_TRACK, MEDIA_PREVIOUS_TRACK -> List.of(QTILGestureContexts.MEDIA_PLAYER_STREAMING);
                case MEDIA_PLAY_PAUSE_TOGGLE, VA_PTT ->
                        List.of(QTILGestureContexts.MEDIA_PLAYER_IDLE, QTILGestureContexts.MEDIA_PLAYER_STREAMING);
                default -> List.of(QTILGestureContexts.PASSTHROUGH_GLOBAL);
            };
            for (QTILGestureContexts context : contexts) set.add(new Configuration(touchpad, context, action));
        }
        gestures.put(gesture, set);
    }

    // --- Vendor channel ---

    /**
     * Answers a vendor packet: a response whose payload is the state asked for (a SET answers like
     * its GET, with the new state), an error packet for what it cannot do, null without a link.
     */
    public V3Packet answer(V3Packet packet) {
        if (!connected) return null;
        byte[] payload;
        Reason reason = Reason.NOT_SUPPORTED;
        try {
            payload = packet.getVendor() != VENDOR_ID ? null
                    : vendorAnswer(packet.getFeature(), packet.getCommand(), packet.getPayload());
        } catch (IndexOutOfBoundsException e) { // payload too short for the command
            payload = null;
            reason = Reason.INVALID_PARAMETER;
        }
        return payload != null
                ? new ResponsePacket(packet.getVendor(), packet.getFeature(), packet.getCommand(), payload)
                : new ErrorPacket(packet.getVendor(), packet.getFeature(), packet.getCommand(),
                        new byte[] {(byte) reason.ordinal()});
    }

    /** Features and commands as customapi/model/MiscIds, ModesIds, CodecIds and GestureIds number them. */
    private byte[] vendorAnswer(int feature, int command, byte[] p) {
        return switch (feature) {
            case 0 -> misc(command, p);
            case 1 -> modes(command, p);
            case 2 -> codecs(command, p);
            case 3 -> gestures(command, p);
            default -> null;
        };
    }

    @SuppressWarnings("fallthrough") // each SET falls through to the GET that answers it
    private byte[] misc(int command, byte[] p) {
        switch (command) {
            case 0: return ascii(MANUFACTURER);
            case 1: return ascii(model);
            case 2: return apiLevel.clone();
            case 3: return batteryState();
            case 4: return concat(version(firmwareVersion), version(firmwareVersion)); // left, right
            case 5: return concat(leftAddress, rightAddress);
            case 7: language = p[0] & 0xFF;
            case 6: return new byte[] {(byte) language};
            case 8: System.arraycopy(p, 0, powerDownTimeout, 0, 3);
            case 9: return powerDownTimeout.clone();
            case 10: balanceLeft = p[0] != 0; balancePercent = p[1];
            case 11: return new byte[] {bool(balanceLeft), (byte) balancePercent};
            case 12: findAlert = p[0] != 0;
            case 13: return new byte[] {bool(findAlert)};
            case 14: return new byte[] {(byte) switchAmbientNoise(p[0] & 0xFF)};
            case 15: setAnc(p[0] != 0, p[0] != 0 ? p[0] & 0xFF : ancMode);
            case 16: return new byte[] {(byte) ambientNoiseMode()};
            case 17: return ascii(variant);
            case 18: if (p.length != toggleOptions.length) return null; toggleOptions = p.clone();
            case 19: return toggleOptions.clone();
            case 20: loudness = p[0] != 0;
            case 21: return new byte[] {bool(loudness)};
            default: return null;
        }
    }

    private byte[] modes(int command, byte[] p) {
        if (command == 5) return audioModes.clone();
        if (command == 4 || command > 11) return null;
        if (command % 2 == 0) modes[command / 2] = p[0] != 0; // even commands set, odd ones get
        return new byte[] {bool(modes[command / 2])};
    }

    @SuppressWarnings("fallthrough")
    private byte[] codecs(int command, byte[] p) {
        switch (command) {
            case 0: enabledCodecs = available(p);
            case 1: return enabledCodecs.clone();
            case 2: return AVAILABLE_CODECS.clone();
            case 3: // streams with the highest enabled codec id, SBC when none is enabled
                byte current = 0;
                for (byte codec : enabledCodecs) current = (byte) Math.max(current, codec);
                return new byte[] {current};
            default: return null;
        }
    }

    private static byte[] available(byte[] codecs) {
        byte[] kept = new byte[codecs.length];
        int n = 0;
        for (byte codec : codecs) {
            for (byte known : AVAILABLE_CODECS) if (codec == known) kept[n++] = codec;
        }
        return Arrays.copyOf(kept, n);
    }

    @SuppressWarnings("fallthrough")
    private byte[] gestures(int command, byte[] p) {
        switch (command) {
            case 0: return mask(supportedGestures);
            case 2: enabledGestures = ((p[0] & 0xFF) | (p[1] & 0xFF) << 8) & supportedGestures;
            case 1: return mask(enabledGestures);
            case 3: // one gesture on or off; answers with the whole enabled mask
                int bit = (p[0] & 0xFF) < 16 ? 1 << (p[0] & 0xFF) : 0;
                if ((supportedGestures & bit) == 0) return null;
                enabledGestures = p[1] != 0 ? enabledGestures | bit : enabledGestures & ~bit;
                return mask(enabledGestures);
            default: return null;
        }
    }

    /**
     * [upgrades allowed, case state, left state, right state, case %, left %, right %, left in case,
     * right in case]; a headphone's one battery stands for both sides and it has no case.
     */
    private byte[] batteryState() {
        int left = levels.getOrDefault(earbuds ? Battery.LEFT_DEVICE : Battery.SINGLE_DEVICE, 0);
        int right = levels.getOrDefault(earbuds ? Battery.RIGHT_DEVICE : Battery.SINGLE_DEVICE, 0);
        int chargerCase = levels.getOrDefault(Battery.CHARGER_CASE, 0);
        byte state = bool(charging); // customapi/model/ChargingState.kt: 0 not charging, 1 charging, -1 unknown
        return new byte[] {1, earbuds ? state : -1, state, state, (byte) chargerCase, (byte) left, (byte) right,
                bool(inCase), bool(inCase)};
    }

    private static byte bool(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    private static byte[] mask(int mask) {
        return new byte[] {(byte) mask, (byte) (mask >> 8)};
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }

    /** "major.minor.revision" as three bytes. */
    private static byte[] version(String version) {
        String[] parts = version.split("\\.");
        byte[] bytes = new byte[3];
        for (int i = 0; i < Math.min(3, parts.length); i++) bytes[i] = (byte) Integer.parseInt(parts[i]);
        return bytes;
    }

    private static byte[] addressBytes(String address) {
        String[] parts = address.split(":");
        byte[] bytes = new byte[6];
        for (int i = 0; i < Math.min(6, parts.length); i++) bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format(Locale.ROOT, "%02X", b));
        return text.toString();
    }
}
