/*
 * Builds outgoing GAIA v3 command packets from Commands values. encode asks getPayload for the
 * body bytes; getPayload picks a branch by feature and then by the command's subtype. encode then
 * calls V3PacketFactory with or without a payload, depending on whether one came back. The byte
 * layouts mirror what PacketDecode reads for the matching replies, such as the two-byte
 * little-endian gesture mask.
 */
package com.galvafen.melomaniaplus.devices.gaia3.customapi.utils

import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.Commands
import com.galvafen.melomaniaplus.devices.gaia3.customapi.model.FeatureIds
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3PacketFactory

object PacketEncode {
    /**
     * The command id always comes from command.toCommandId(); only the payload depends on the
     * feature.
     */
    fun encode(vendor: Int, feature: Int, command: Commands): V3Packet {
        val payload = getPayload(feature, command)
        // A null payload selects the factory overload that has no payload argument, rather than
        // passing an empty array.
        val packet = if (payload == null) {
            V3PacketFactory.buildCommandPacket(vendor, feature, command.toCommandId())
        } else {
            V3PacketFactory.buildCommandPacket(
                vendor,
                feature,
                command.toCommandId(),
                payload
            )
        }
        return packet
    }

    /**
     * Returns null for any command not listed under the given feature. Get commands, and a set
     * command paired with the wrong feature, therefore go out with no body.
     */
    private fun getPayload(feature: Int, command: Commands): ByteArray? {
        return when (feature) {
            FeatureIds.MISC -> {
                when (command) {
                    is Commands.SetLanguage -> {
                        byteArrayOf(command.language.value.toByte())
                    }

                    is Commands.SetAutoPowerDownTimeout -> {
                        // Each value keeps only its low eight bits through toByte, so 300 becomes
                        // 44. The order is hours, minutes, seconds.
                        byteArrayOf(
                            command.hours.toByte(),
                            command.minutes.toByte(),
                            command.seconds.toByte()
                        )
                    }

                    is Commands.SetLeftRightBalance -> {
                        // The side flag comes first (1 for left), then the percent. This is the
                        // same layout decode reads for the balance reply.
                        byteArrayOf(
                            if (command.isLeft) 1 else 0,
                            command.percent.toByte()
                        )
                    }

                    is Commands.SetFindHeadphonesAlert -> {
                        byteArrayOf(
                            if (command.enable) 1 else 0
                        )
                    }

                    is Commands.SwitchAmbientNoiseMode -> {
                        byteArrayOf(command.mode.value.toByte())
                    }

                    is Commands.SetAmbientNoiseMode -> {
                        byteArrayOf(command.mode.toByte())
                    }

                    is Commands.SetAmbientNoiseToggleOptions -> {
                        // One byte per option, in list order. An empty list gives an empty array,
                        // which is not null, so it is still sent as a payload.
                        command.options.map { it.toByte() }.toByteArray()
                    }

                    is Commands.SetLoudness -> {
                        byteArrayOf(if (command.enable) 1 else 0)
                    }
                    else -> {
                        null
                    }
                }
            }

            FeatureIds.MODES -> {
                when(command) {
                    is Commands.SetGamingMode -> {
                        // Every mode toggle is a single byte: 1 for on, 0 for off.
                        byteArrayOf(if(command.enable) 1 else 0)
                    }
                    is Commands.SetFlightMode ->{
                        byteArrayOf(if (command.enable) 1 else 0)
                    }
                    is Commands.SetProximityMode ->{
                        byteArrayOf(if (command.enable) 1 else 0)
                    }
                    is Commands.SetMonoMode ->{
                        byteArrayOf(if (command.enable) 1 else 0)
                    }
                    is Commands.SetSleepMode ->{
                        byteArrayOf(if (command.enable) 1 else 0)
                    }
                    else -> {
                        null
                    }
                }
            }
            FeatureIds.CODEC -> {
                when(command){
                    is Commands.SetEnabledCodecs -> {
                        // One byte per codec value, in list order.
                        command.codecs.map { it.value.toByte() }.toByteArray()
                    }
                    else -> {
                        null
                    }
                }
            }

            FeatureIds.GESTURES -> {
                when(command) {
                    is Commands.SetGestureControlsOnOff -> {
                        // The low byte goes first. Rotating right by 8 brings bits 8 to 15 down
                        // into the low byte, so bitmask 0x0105 is sent as 05 01, which getGestures
                        // reads back as 0x0105.
                        byteArrayOf(
                            command.bitmask.toByte(),
                            Integer.rotateRight(command.bitmask.toInt(), 8).toByte()

                        )
                    }
                    is Commands.SetGestureControlOnOff -> {
                        // Gesture id, then the on/off flag. PacketDecode reads the reply to this
                        // command as a full gesture mask.
                        byteArrayOf(
                            command.gesture.value.toByte(),
                            if(command.enable) 1 else 0
                        )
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
    }
}
