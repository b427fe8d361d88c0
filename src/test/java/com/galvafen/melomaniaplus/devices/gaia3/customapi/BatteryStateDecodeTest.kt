/*
 * Decodes battery-state response payloads through PacketDecode into BatteryState, checking the
 * byte order of its fields and that a payload too short for them gives null.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ChargingState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.devices.gaia3.customapi.utils.PacketDecode
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BatteryStateDecodeTest {

    /**
     * Each int becomes one payload byte (0xFF included); the other packet arguments stay the same
     * across cases.
     */
    private fun decode(vararg payload: Int) =
        PacketDecode.decode(ResponsePacket(2974, 0, 3, ByteArray(payload.size) { payload[it].toByte() }))

    /**
     * Traced: 1 sets upgradesAllowed, 1 is case CHARGING, 0 is left NOT_CHARGING, 0xFF is right
     * UNKNOWN; then case 60, left 80 and right 75 percent; then 1 for left in case and 0 for
     * right.
     */
    @Test
    fun batteryStateBytesGiveEachSidesChargeAndCharging() {
        // [upgrades allowed, case, left, right charging; case, left, right percent; left, right in case]
        assertEquals(
            Responses.GetBatteryStateResponse(BatteryState(
                upgradesAllowed = true,
                leftChargingState = ChargingState.NOT_CHARGING, rightChargingState = ChargingState.UNKNOWN,
                caseChargingState = ChargingState.CHARGING,
                leftPercent = 80, rightPercent = 75, casePercent = 60, leftInCase = true, rightInCase = false,
            )),
            decode(1, 1, 0, 0xFF, 60, 80, 75, 1, 0)
        )
        // Eight bytes, one fewer than the nine read above, decode to null instead of a partial
        // state.
        assertNull(decode(1, 1, 0, 0, 60, 80, 75, 1))
    }
}
