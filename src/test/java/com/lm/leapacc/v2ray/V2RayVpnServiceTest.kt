/*
 * Checks under Robolectric that starting V2RayVpnService brings up the core through V2RayManager,
 * counts traffic into the manager's upload speed, and stops the core again through the service
 * held in the manager's reference. The TunBuilder shadow replaces VpnService.Builder.establish, so
 * the service gets a read-write descriptor on a temp file in place of a TUN device.
 */
package com.lm.leapacc.v2ray

import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import vpn.service.V2RayManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [V2RayVpnServiceTest.TunBuilder::class])
class V2RayVpnServiceTest {
    /** The device's TUN interface: a plain file descriptor. */
    @Implements(VpnService.Builder::class)
    class TunBuilder {
        /**
         * Each call creates a new temp file, so every establish hands back a separate descriptor.
         */
        @Implementation
        fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    @Test
    fun coreLoopStartsAndStopsThroughTheManager() {
        // MMKV is given a root under the app's files directory before the service is built,
        // because MMKV stores cannot be opened until it is initialised.
        MMKV.initialize(RuntimeEnvironment.getApplication().filesDir.absolutePath + "/mmkv")
        V2RayManager.serverAddress = "hk-1.example"
        val service = Robolectric.buildService(V2RayVpnService::class.java).create().startCommand(0, 1).get()
        assertTrue(V2RayManager.point.isRunning)
        // The test expects the manager to join the configured server address with port 13003, so a
        // change to either side must keep this string in step.
        assertEquals("hk-1.example:13003", V2RayManager.point.domainName)
        assertEquals(service, V2RayManager.serviceRef.get())
        V2RayManager.point.addTraffic(V2RayVpnService.PROXY_TAG, "uplink", 4096)
        // Runs main-looper tasks queued within one second, so 4096 bytes of uplink counted in that
        // second are expected to read as a speed of 4096.0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(4096.0, V2RayManager.uploadSpeed, 0.0)
        V2RayManager.serviceRef.get()!!.stop()
        assertFalse(V2RayManager.point.isRunning)
    }
}
