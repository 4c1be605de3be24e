/*
 * Exercises the app's tunnel manager against the Go backend under Robolectric: building a
 * WireGuard config from a PrivateKeyModel, bringing a tunnel up and down, and moving a UDP peer
 * that sends bytes but receives none to another port. Each test starts from
 * BackendRule.newProcess(). The backend is the GoBackend that App.instance.backendState resolves
 * to. The tests set a peer's byte counters through setCounters and read them back through the
 * tunnel's statistics. Settings are written to the MMKV store with id leap_vpn.
 */
package com.lm.leapacc.vpn.model

import android.os.Looper
import com.lm.leapacc.BackendRule
import com.lm.leapacc.R
import com.lm.leapacc.app.App
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.crypto.KeyPair
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TunnelManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The public half of this pair is the peer key in the model, so the tests keep the pair to set
     * that peer's counters and find its statistics.
     */
    private val serverKey = KeyPair()
    private val model = PrivateKeyModel(0L, "hk-1", "127.0.0.1:12000", "1.1.1.1", "", KeyPair().privateKey.toBase64(),
        serverKey.publicKey.toBase64(), 0, "10.7.0.2", "udp", null, null)

    @Before
    fun newProcess() = BackendRule.newProcess()

    /**
     * Blocks until the backend state is ready; the cast throws if that state is any other backend
     * type.
     */
    private fun backend(): GoBackend = runBlocking { App.instance.backendState.await() as GoBackend }

    @Test
    fun buildConfigMapsTheKeyAndAppliesPerAppProxy() {
        MMKV.initialize(app.filesDir.absolutePath + "/mmkv")
        val store = MMKV.mmkvWithID("leap_vpn")
        // Per-app proxy is switched on with one package, so the built config is expected to
        // include exactly that application.
        store.putBoolean("switch_per_app_proxy", true).putStringSet("pref_per_app_proxy_set", setOf("org.example.chat"))
        val config = App.requireTunnelManager().buildConfig(model)
        assertEquals(model.privateKey, config.`interface`.keyPair.privateKey.toBase64())
        assertEquals("[10.7.0.2/32]", config.`interface`.addresses.toString())
        assertEquals(setOf("org.example.chat"), config.`interface`.includedApplications)
        val peer = config.peers.single()
        assertEquals(serverKey.publicKey, peer.publicKey)
        assertEquals(InetEndpoint.parse("127.0.0.1:12000"), peer.endpoint.get())
        // Both the IPv4 and the IPv6 default route are expected, so all traffic goes through the
        // peer.
        assertEquals(setOf(InetNetwork.parse("0.0.0.0/0"), InetNetwork.parse("::/0")), peer.allowedIps)
        // With the switch off, the stored package set stays in place but is expected to be
        // ignored, which gives an empty included set.
        store.putBoolean("switch_per_app_proxy", false)
        assertEquals(emptySet<String>(), App.requireTunnelManager().buildConfig(model).`interface`.includedApplications)
    }

    @Test
    fun tunnelGoesUpAndDownThroughTheBackend() = runBlocking {
        // A null prepare result means the VPN permission counts as already granted, so bringing
        // the tunnel up needs no consent step.
        ShadowVpnService.setPrepareResult(null)
        val manager = App.requireTunnelManager()
        val tunnel = manager.createTunnel("leap", manager.buildConfig(model))
        // Creating a tunnel under a name that already exists is expected to return the same
        // object, not a second tunnel.
        assertSame(tunnel, manager.createTunnel("leap", manager.buildConfig(model)))
        assertEquals(Tunnel.State.UP, tunnel.setState(Tunnel.State.UP))
        assertEquals(Tunnel.State.UP, tunnel.state)
        assertEquals(setOf("leap"), backend().runningTunnelNames)
        // The second count (700) is the one read back as txBytes, so the first (300) is the
        // received count.
        backend().setCounters(serverKey.publicKey, 300L, 700L)
        assertEquals(700L, tunnel.statistics().peer(serverKey.publicKey)!!.txBytes())
        tunnel.setState(Tunnel.State.DOWN)
        assertEquals(Tunnel.State.DOWN, tunnel.state)
        // Once the tunnel is down, the backend is expected to report no statistics for the peer.
        assertNull(tunnel.statistics().peer(serverKey.publicKey))
        assertSame(tunnel, manager.getTunnels().getByKey("leap"))
    }

    /** Runs the app's 3-second statistics loop until the condition holds (some rounds at most). */
    private fun checksUntil(rounds: Int = 5, condition: () -> Boolean) {
        // Each round advances the main looper's clock by 3 s, then polls the condition up to 40
        // times, 25 ms apart (about 1 s of real time), so work the loop hands to other threads can
        // finish. With the default of 5 rounds, that covers 15 s of looper time. The method
        // returns silently when the rounds run out, so the caller's assertion decides the outcome.
        for (round in 0 until rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            for (wait in 0 until 40) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(25)
            }
        }
    }

    @Test
    fun aUdpPeerThatSendsButHearsNothingHopsToAnotherPort() {
        ShadowVpnService.setPrepareResult(null)
        appViewModel.privateKeyModel.value = model
        val tunnel = runBlocking {
            val manager = App.requireTunnelManager()
            manager.createTunnel(app.getString(R.string.vpn_name), manager.buildConfig(model)).also { it.setState(Tunnel.State.UP) }
        }
        MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", System.currentTimeMillis() - 20_000)
        backend().setCounters(serverKey.publicKey, 300L, 700L)
        // With 300 bytes received, one round is expected to leave the endpoint alone: this waits
        // for a change that should not come, and the next line confirms it.
        checksUntil(1) { model.ip != "127.0.0.1:12000" }
        assertEquals("127.0.0.1:12000", model.ip)

        // Received drops to 0 while sent stays at 700, which is the "sends but hears nothing" case
        // that is expected to move the peer to another port.
        backend().setCounters(serverKey.publicKey, 0L, 700L)
        checksUntil { tunnel.config!!.peers.single().endpoint.get().port != 12000 }
        val port = model.ip.substringAfter(":").toInt()
        // The new port must lie in 10001..30000 and differ from 12000, and model.ip must match the
        // live peer endpoint.
        assertTrue(port in 10001..30000 && port != 12000)
        assertEquals(model.ip, tunnel.config!!.peers.single().endpoint.get().toString())
    }
}
