/*
 * Turns a GAIA v3 response packet into a typed Responses value. decode picks a branch by the
 * packet's feature, maps the command number to that feature's id enum, and reads the payload at
 * fixed byte offsets; getGestures unpacks the gesture bitmasks. A set command and a get command
 * for the same setting share one branch and yield the same Get response type. An unknown feature
 * or command, or any exception while reading (for example a payload shorter than a branch
 * indexes), gives null instead of throwing.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.utils

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AmbientNoiseAction
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ApiLevel
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.AudioMode
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.BatteryState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ChargingState
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Codec
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.CodecIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FeatureIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FirmwareVersion
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Gesture
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.GestureIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Language
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.MiscIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.ModesIds
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Responses
import com.galvafen.melomaniaplus.extensions.stripNulls
import com.galvafen.melomaniaplus.util.Log
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet

object PacketDecode {
    /**
     * Log tag that getGestures uses when it prints the decoded mask.
     */
    const val TAG = "PacketDecode"
    /**
     * Callers get null both for packets it does not handle and for payloads that fail to parse, so
     * a null result cannot tell the two cases apart.
     */
    fun decode(packet: V3Packet): Responses? {

        // Any exception thrown while indexing data or building a model value, including from the
        // from() lookups, lands in the catch below.
        return try {
            val data = packet.payload
            // The inner return leaves decode directly with the value of the when; the result is
            // the same as returning the try expression.
            return when (packet.feature) {
                FeatureIds.MISC -> {
                    when (MiscIds.from(packet.command)) {
                        MiscIds.GET_MANUFACTURER -> {
                            // String(data) decodes with the platform default charset, and the
                            // result goes through stripNulls before it is wrapped.
                            Responses.GetManufacturerResponse(String(data).stripNulls())
                        }

                        MiscIds.GET_MODEL -> {
                            Responses.GetModelResponse(String(data).stripNulls())
                        }

                        MiscIds.GET_API_LEVEL -> {
                            // The first two bytes become the two ApiLevel arguments. A one-byte
                            // payload throws here and decodes to null.
                            Responses.GetApiLevelResponse(ApiLevel(data[0].toInt(), data[1].toInt()))
                        }

                        MiscIds.GET_BATTERY_STATE -> {
                            // Needs at least nine bytes, in this order: an upgrade flag, three
                            // charging states (case, left, right), three percentages in the same
                            // order, then the left and right in-case flags. Any nonzero flag byte
                            // counts as true.
                            Responses.GetBatteryStateResponse(
                                BatteryState(
                                    upgradesAllowed = data[0].toInt() != 0,
                                    caseChargingState = ChargingState.from(data[1].toInt()),
                                    leftChargingState = ChargingState.from(data[2].toInt()),
                                    rightChargingState = ChargingState.from(data[3].toInt()),
                                    casePercent = data[4].toInt(),
                                    leftPercent = data[5].toInt(),
                                    rightPercent = data[6].toInt(),
                                    leftInCase = data[7].toInt() != 0,
                                    rightInCase = data[8].toInt() != 0
                                )
                            )
                        }

                        MiscIds.GET_FIRMWARE_VERSIONS -> {
                            // Six bytes, three per bud, left first. For example 01 02 03 01 02 04
                            // gives left (1,2,3) and right (1,2,4).
                            Responses.GetFirmwareVersionsResponse(
                                left = FirmwareVersion(data[0].toInt(), data[1].toInt(), data[2].toInt()),
                                right = FirmwareVersion(data[3].toInt(), data[4].toInt(), data[5].toInt())
                            )
                        }

                        MiscIds.GET_BLUETOOTH_ADDRESSES -> {
                            // slice returns a List<Byte>, so each address is passed on as six raw
                            // bytes in payload order. A payload under twelve bytes throws and
                            // yields null.
                            val leftBytes = data.slice(0..5)
                            val rightBytes = data.slice(6..11)
                            Responses.GetBluetoothAddressesResponse(leftBytes, rightBytes)
                        }

                        MiscIds.SET_LANGUAGE, MiscIds.GET_LANGUAGE -> {
                            // Masking with 0xff keeps the byte unsigned, so 0xFE is looked up as
                            // 254 rather than -2.
                            val lang = Language.from(data[0].toInt() and 0xff)
                            Responses.GetLanguageResponse(lang)
                        }

                        MiscIds.SET_AUTO_POWER_DOWN_TIMEOUT, MiscIds.GET_AUTO_POWER_DOWN_TIMEOUT -> {
                            // Three bytes are passed on as they are, in the same order in which
                            // PacketEncode writes hours, minutes and seconds.
                            Responses.GetAutoPowerDownTimeoutResponse(data[0].toInt(), data[1].toInt(), data[2].toInt())
                        }

                        MiscIds.SET_LEFT_RIGHT_BALANCE, MiscIds.GET_LEFT_RIGHT_BALANCE -> {
                            // The first byte is the side flag (nonzero means true; PacketEncode
                            // sends 1 for left) and the second byte is the percent, which matches
                            // the encoder's layout.
                            Responses.GetLeftRightBalance(data[0].toInt() != 0, data[1].toInt())
                        }

                        MiscIds.SET_FIND_HEADPHONES_ALERT, MiscIds.GET_FIND_HEADPHONES_ALERT -> {
                            Responses.GetFindHeadphonesAlert(data[0].toInt() != 0)
                        }

                        MiscIds.SWITCH_AMBIENT_NOISE_MODE -> {
                            val action = AmbientNoiseAction.from(data[0].toInt() and 0xff)
                            Responses.SwitchAmbientNoiseModeResponse(action)
                        }

                        // Set and get for noise mode are separate branches, but both read the same
                        // unsigned first byte into a plain int.
                        MiscIds.SET_AMBIENT_NOISE_MODE -> {
                            val noiseMode = data[0].toInt() and 0xff
                            Responses.SetAmbientNoiseModeResponse(noiseMode)
                        }

                        MiscIds.GET_AMBIENT_NOISE_MODE -> {
                            val noiseMode = data[0].toInt() and 0xff
                            Responses.GetAmbientNoiseModeResponse(noiseMode)
                        }

                        MiscIds.GET_VARIANT -> {
                            Responses.GetVariantResponse(String(data).stripNulls())
                        }

                        MiscIds.SET_AMBIENT_NOISE_TOGGLE_OPTIONS -> {
                            // Each payload byte becomes one list entry, so the list is as long as
                            // the payload. An empty payload gives an empty list.
                            Responses.SetAmbientNoiseToggleOptionsResponse(data.map { it.toInt() })
                        }

                        MiscIds.GET_AMBIENT_NOISE_TOGGLE_OPTIONS -> {
                            Responses.GetAmbientNoiseToggleOptionsResponse(data.map { it.toInt() })
                        }

                        MiscIds.SET_LOUDNESS, MiscIds.GET_LOUDNESS -> {
                            Responses.GetLoudnessResponse(data[0].toInt() != 0)
                        }

                        else -> {
                            null
                        }
                    }
                }

                FeatureIds.MODES -> {
                    when (ModesIds.from(packet.command)) {
                        ModesIds.SET_GAMING_MODE, ModesIds.GET_GAMING_MODE -> {
                            // Each on/off mode reads only the first byte, with nonzero meaning
                            // enabled. Any extra bytes are ignored.
                            Responses.GetGamingModeResponse(data[0].toInt() != 0)
                        }

                        ModesIds.SET_PROXIMITY_MODE, ModesIds.GET_PROXIMITY_MODE -> {
                            Responses.GetProximityModeResponse(data[0].toInt() != 0)
                        }

                        ModesIds.SET_MONO_MODE, ModesIds.GET_MONO_MODE -> {
                            Responses.GetMonoModeResponse(data[0].toInt() != 0)
                        }

                        ModesIds.SET_SLEEP_MODE, ModesIds.GET_SLEEP_MODE -> {
                            Responses.GetSleepModeResponse(data[0].toInt() != 0)
                        }

                        ModesIds.SET_FLIGHT_MODE, ModesIds.GET_FLIGHT_MODE -> {
                            Responses.GetFlightModeResponse(data[0].toInt() != 0)
                        }

                        ModesIds.GET_AUDIO_MODE -> {
                            // The second mode falls back to the first when only one byte is sent
                            val left = AudioMode.from(data[0].toInt())
                            val right = AudioMode.from((if (data.size > 1) data[1] else data[0]).toInt())
                            Responses.GetAudioModeResponse(left, right)
                        }

                        else -> {
                            null
                        }
                    }
                }

                FeatureIds.CODEC -> {
                    when (CodecIds.from(packet.command)) {
                        CodecIds.SET_ENABLED_CODECS, CodecIds.GET_ENABLED_CODECS -> {
                            // Each byte maps through Codec.from, giving one Codec per byte in
                            // payload order. This reverses how PacketEncode writes
                            // SetEnabledCodecs.
                            Responses.GetEnabledCodecsResponse(data.map { Codec.from(it.toInt()) })
                        }

                        CodecIds.GET_AVAILABLE_CODECS -> {
                            Responses.GetAvailableCodecsResponse(data.map { Codec.from(it.toInt()) })
                        }

                        CodecIds.GET_CURRENT_CODEC -> {
                            // Only the first byte is read, so a multi-byte payload still yields a
                            // single codec.
                            Responses.GetCurrentCodecResponse(Codec.from(data[0].toInt()))
                        }

                        else -> {
                            null
                        }
                    }
                }

                FeatureIds.GESTURES -> {
                    when (GestureIds.from(packet.command)) {
                        GestureIds.GET_SUPPORTED_GESTURE_CONTROLS -> {
                            // getGestures returns the decoded gesture list, not the raw mask the
                            // variable name suggests.
                            val supportedGesturesBitmask = getGestures(data)
                            Responses.GetSupportedGestureControls(supportedGesturesBitmask)
                        }

                        // Replies to both the whole-mask set and the single-gesture set are read
                        // as a full two-byte mask of enabled gestures. This holds even though
                        // PacketEncode sends SetGestureControlOnOff as a gesture id plus a flag.
                        GestureIds.GET_GESTURE_CONTROLS_ON_OFF,
                        GestureIds.SET_GESTURE_CONTROLS_ON_OFF,
                        GestureIds.SET_GESTURE_CONTROL_ON_OFF -> {
                            val enabledGesturesBitmask = getGestures(data)
                            Responses.GetGestureControlsOnOff(enabledGesturesBitmask)
                        }

                        else -> {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    // Reads a 16-bit little-endian bitmask where bit i marks the gesture with value i
    private fun getGestures(data: ByteArray): List<Gesture> {
        // Example: bytes 05 01 give 0x0105, so bits 0, 2 and 8 are set.
        val gestures = (data[0].toInt() and 0xff) + ((data[1].toInt() and 0xff) shl 8)
        val list = mutableListOf<Gesture>()
        // Only bits below the number of Gesture values are tested, so any set bits above that are
        // dropped. With fewer than two payload bytes the reads above throw, and decode returns
        // null.
        for (i in 0 until Gesture.values().size) {
            if ((gestures ushr i) and (0x01) == 1) {
                list.add(Gesture.from(i))
            }
        }
        // Logs the combined mask in hex (for example 105) next to the decoded list.
        Log.d(TAG, "GESTURES "+Integer.toHexString(gestures)+" "+list.toString(),)
        return list
    }
}
