/*
 * Pins down, with JUnit alone, the rules the setting screens depend on: how PacketEncode lays
 * gesture masks and the auto power down timeout into vendor packets and how PacketDecode reads
 * them back, how GestureConfigUtils maps QTIL gestures to MelomaniaDevice's configuration sets and
 * actions to texts and icons, and how FirmwareVersion orders version strings. Each test builds its
 * packets or values directly, so nothing here needs a device, a looper or an activity.
 */
package com.galvafen.melomaniaplus.headphones

import com.galvafen.melomaniaplus.R
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersion
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.GestureIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.MiscIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.PacketDecode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.PacketEncode
import com.galvafen.melomaniaplus.home.headphones.touchcontrols.configuration.GestureConfigUtils
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILActions
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.gestures.QTILGestures
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the headphone setting screens rest on. */
class HeadphoneRulesTest {

    /**
     * The vendor id passed first to every PacketEncode.encode call and every ResponsePacket here,
     * so the encoder and the decoder work on the same channel.
     */
    private val vendor = 2974

    @Test
    fun gestureMaskIsSentAndReadLowByteFirst() {
        // The 16-bit mask 0x8105 goes out low byte first: 0x05, then 0x81.
        assertArrayEquals(byteArrayOf(0x05, 0x81.toByte()),
            PacketEncode.encode(vendor, 3, Commands.SetGestureControlsOnOff(0x8105u)).payload)
        // A single gesture travels as two bytes, its id and then 0 for off, not as a whole mask.
        assertArrayEquals(byteArrayOf(2, 0),
            PacketEncode.encode(vendor, 3, Commands.SetGestureControlOnOff(Gesture.PREVIOUS_TRACK, false)).payload)
        // Setting one gesture is answered with the whole mask.
        val answer = ResponsePacket(vendor, 3, GestureIds.SET_GESTURE_CONTROL_ON_OFF.value, byteArrayOf(0x05, 0x81.toByte()))
        // The payload reads back low byte first as 0x8105: 0x05 sets bits 0 and 2, and 0x81 sets
        // bits 8 and 15, so exactly four gestures are expected in the decoded list.
        assertEquals(Responses.GetGestureControlsOnOff(listOf(Gesture.PLAY_PAUSE, Gesture.PREVIOUS_TRACK, Gesture.END_CALL, Gesture.GAMING_MODE)),
            PacketDecode.decode(answer))
    }

    @Test
    fun autoPowerDownTimeoutTravelsAsHoursMinutesSeconds() {
        // One byte each for hours, minutes and seconds: (1, 0, 0) is one hour, and the decoded (0,
        // 30, 0) is thirty minutes.
        assertArrayEquals(byteArrayOf(1, 0, 0),
            PacketEncode.encode(vendor, 0, Commands.SetAutoPowerDownTimeout(1, 0, 0)).payload)
        assertEquals(Responses.GetAutoPowerDownTimeoutResponse(0, 30, 0),
            PacketDecode.decode(ResponsePacket(vendor, 0, MiscIds.GET_AUTO_POWER_DOWN_TIMEOUT.value, byteArrayOf(0, 30, 0))))
    }

    @Test
    fun gestureConfigurationRowsReadTheirGesturesSetAndShowTheAction() {
        assertSame(MelomaniaDevice.gestureConfig1Tap, GestureConfigUtils.getConfigSet(QTILGestures.TAP))
        assertSame(MelomaniaDevice.gestureConfig2Tap, GestureConfigUtils.getConfigSet(QTILGestures.DOUBLE_TAP))
        // SWIPE_UP is the gesture that holds the triple-tap set, as both its config set and its
        // row text show.
        assertSame(MelomaniaDevice.gestureConfig3Tap, GestureConfigUtils.getConfigSet(QTILGestures.SWIPE_UP))
        assertSame(MelomaniaDevice.gestureConfigLongPress, GestureConfigUtils.getConfigSet(QTILGestures.LONG_PRESS))
        assertEquals(R.string.gesture_config_triple_tap, GestureConfigUtils.getGestureText(QTILGestures.SWIPE_UP))

        // With no action, the row reads as unassigned and shows the disable icon, while the
        // nullable variant gives null.
        assertEquals(R.string.gesture_config_unassigned, GestureConfigUtils.getActionText(null))
        assertEquals(R.drawable.ic_disable, GestureConfigUtils.getActionIcon(null))
        assertNull(GestureConfigUtils.getActionIconOrNull(null))
        // Every action needs a text other than unassigned and the same icon from both variants;
        // the check after the loop also requires all texts to differ, since the set of texts must
        // have as many members as there are actions.
        for (action in QTILActions.values()) {
            assertTrue(GestureConfigUtils.getActionText(action) != R.string.gesture_config_unassigned)
            assertEquals(GestureConfigUtils.getActionIcon(action), GestureConfigUtils.getActionIconOrNull(action))
        }
        assertEquals(QTILActions.values().size, QTILActions.values().map { GestureConfigUtils.getActionText(it) }.toSet().size)
    }

    @Test
    fun firmwareVersionsCompareByNumberPartByPart() {
        val version = FirmwareVersion::fromString
        // Parts compare as numbers: 45 beats 5 in the third part, although "2.0.45" sorts before
        // "2.0.5" as text.
        assertTrue(version("2.0.45") > version("2.0.5"))
        assertTrue(version("1.9.9") < version("2.0.0"))
        assertTrue(version("2.1.0") > version("2.0.45"))
        // A suffix after the third number plays no part in the ordering.
        assertEquals(0, version("2.0.45-beta").compareTo(version("2.0.45")))
        // Unknown or malformed versions read as 0.0.0.
        assertEquals(FirmwareVersion(), version(null))
        // Two parts are not enough to parse, so "2.0" gives FirmwareVersion(), the same value as
        // null.
        assertEquals(FirmwareVersion(), version("2.0"))
    }
}
