package com.galvafen.melomaniaplus.firmware

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.galvafen.melomaniaplus.AppHost
import com.galvafen.melomaniaplus.User
import com.galvafen.melomaniaplus.data.betamode.BetaModeRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeimage.UpgradeImageRepository
import com.galvafen.melomaniaplus.data.upgrades.upgradeinfo.UpgradeInfoRepository
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetAvailableFirmwareUseCase
import com.galvafen.melomaniaplus.data.upgrades.usecases.GetIsUpgradeAvailableUseCase
import com.galvafen.melomaniaplus.devices.gaia3.upgrade.UpgradeRepository
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareType
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.model.FirmwareUpdateState
import com.galvafen.melomaniaplus.home.headphones.firmwareupdate.update.FirmwareUpdateViewModel
import com.galvafen.melomaniaplus.melomaniadevice.DeviceType
import com.galvafen.melomaniaplus.melomaniadevice.MelomaniaDevice
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread

/**
 * By name: the version rules run before the update test connects a headphone, whose link drops in a
 * later test (Bluetooth starts afresh) and with it the upgrade info the rules read.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class FirmwareRulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun host() {
            AppHost.server
        }
    }

    @Test
    fun offeredVersionFollowsTheChannelAndDiffersFromTheDevice() {
        AppHost.server
        UpgradeInfoRepository.getImageInfoDisposable(DeviceType.MELOMANIA_P100)
        step { UpgradeInfoRepository.upgradeInfo.value.version != null }

        fun offered(device: String?, beta: Boolean): Pair<String?, Boolean> {
            BetaModeRepository.setBetaMode(beta)
            MelomaniaDevice.updateFirmwareVersion(device)
            GetAvailableFirmwareUseCase.updateAvailableVersion()
            GetIsUpgradeAvailableUseCase.updateIsAvailable()
            return GetAvailableFirmwareUseCase.get().value to GetIsUpgradeAvailableUseCase.get().value
        }
        val device = MelomaniaDevice.firmwareVersion.value
        try {
            assertEquals("1.2.0" to true, offered("1.0.0", beta = false))
            assertEquals("1.2.0" to false, offered("1.2.0", beta = false))
            assertEquals("1.3.0" to true, offered("1.2.0", beta = true))
            // Any other version is offered, an older one too (back from the beta channel).
            assertEquals("1.2.0" to true, offered("1.3.0", beta = false))
            assertEquals("1.2.0" to false, offered(null, beta = false))
        } finally {
            offered(device, beta = false)
        }
    }

    @Test
    fun updateStepsOnErrorsAndAbort() {
        AppHost.server
        AppHost.bondHeadphone("Melomania P100")
        User.firstRun()
        nothingDownloadedOrReported()
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[FirmwareUpdateViewModel::class.java]

        // No image URL for the channel, then an image host that cannot be reached.
        viewModel.startUpdate(FirmwareType.ALPHA)
        step { viewModel.updateState.value == FirmwareUpdateState.ERROR }
        assertEquals(FirmwareUpdateState.ERROR, viewModel.updateState.value)
        val server = System.getProperty("melomania.server")
        System.setProperty("melomania.server", "http://127.0.0.1:1")
        try {
            viewModel.startUpdate(FirmwareType.STANDARD)
            assertEquals(FirmwareUpdateState.DOWNLOADING, viewModel.updateState.value)
            step { viewModel.updateState.value == FirmwareUpdateState.ERROR }
            assertEquals(FirmwareUpdateState.ERROR, viewModel.updateState.value)
        } finally {
            System.setProperty("melomania.server", server)
        }

        // Try again downloads and transfers; Abort stops the transfer and the headphone keeps its firmware.
        val version = MelomaniaDevice.firmwareVersion.value
        viewModel.restartUpdate()
        step { viewModel.updateState.value == FirmwareUpdateState.UPDATING }
        assertEquals(FirmwareUpdateState.UPDATING, viewModel.updateState.value)
        viewModel.abortUpdate()
        step { viewModel.updateState.value == FirmwareUpdateState.ABORTING }
        assertEquals(FirmwareUpdateState.ABORTING, viewModel.updateState.value)
        step { UpgradeRepository.upgradeState.value.data?.state == UpgradeState.ABORTED }
        assertEquals(UpgradeState.ABORTED, UpgradeRepository.upgradeState.value.data?.state)
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        assertEquals(FirmwareUpdateState.ABORTING, viewModel.updateState.value) // not started again
        store.clear()
        assertEquals(version, MelomaniaDevice.firmwareVersion.value)
        nothingDownloadedOrReported()
    }

    @Test
    fun anImageCutShortIsAnError() {
        /** The image host answers once with [response] and closes the connection. */
        fun download(response: String): Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { socket ->
            val host = thread {
                socket.accept().use { it.getInputStream().read(ByteArray(4096)); it.getOutputStream().write(response.toByteArray()) }
            }
            UpgradeImageRepository.startDownload("http://${socket.inetAddress.hostAddress}:${socket.localPort}/ota.bin")
            host.join(5000)
            step { UpgradeImageRepository.progress.value !in 0..99 }
            UpgradeImageRepository.progress.value
        }
        assertEquals(-1, download("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n" + "x".repeat(10)))
        nothingDownloadedOrReported()
    }

    /**
     * As in a new process: these objects outlive a test here, and a new FirmwareUpdateViewModel
     * takes up a download or upgrade they still report.
     */
    private fun nothingDownloadedOrReported() {
        UpgradeImageRepository.startDownload("")
        UpgradeRepository.reset()
    }

    /** Runs the main looper in short steps until [done], for at most 20 s of clock time. */
    private fun step(done: () -> Boolean) {
        repeat(2000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
    }
}
