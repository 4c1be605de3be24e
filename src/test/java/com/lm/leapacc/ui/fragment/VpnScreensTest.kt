/*
 * Robolectric tests that drive MainActivity's Home, location list, Statistics and per-app screens
 * through their views, then check what reached the WireGuard GoBackend, the V2Ray service and the
 * rule's backend records. account() registers through the real view models and can add time by
 * redeeming a friend's promo code. location() picks a location from the fetched list. Both write
 * into the "leap_vpn" MMKV store and appViewModel, and the tests make these writes before
 * openMain(). screen() waits for a resumed fragment of a type, tap() flips the connect switch, and
 * BackendRule.await polls until a tunnel, counter or list has settled.
 */
package com.lm.leapacc.ui.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.dorrafen.jetpackmvvm.base.appContext
import com.lm.leapacc.BackendRule
import com.lm.leapacc.R
import com.lm.leapacc.app.App
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.localbean.AppInfo
import com.lm.leapacc.databinding.FragmentHomeBindingImpl
import com.lm.leapacc.databinding.FragmentStatisticsBindingImpl
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.ui.dialog.NormalDialog
import dialogs.SubscriptionExpiresDialog
import com.lm.leapacc.ui.fragment.member.PerAppProxyFragment
import com.lm.leapacc.v2ray.V2RayVpnService
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.viewmodel.request.RqHostsVideModel
import com.lm.leapacc.viewmodel.request.RqRedeemPromoCodeViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.vpn.testSpeed.TestSpeedUtils
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.GoBackend
import com.wireguard.crypto.Key
import app.ui.helper.AppConfig
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import timer.ExpiryCountDownTimer
import vpn.service.V2RayManager

/** The VPN jobs from the screens (Home, locations, Statistics, per-app proxy) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [VpnScreensTest.TunBuilder::class])
class VpnScreensTest {
    /**
     * The rule's backend is what the tests inspect after acting through the UI. Its keys map is
     * keyed "userId|host", as one test asserts, and the latency test drives replies through its
     * echoDelays.
     */
    @get:Rule
    val server = BackendRule()

    /** The device's TUN interface: a plain file descriptor. */
    @Implements(VpnService.Builder::class)
    class TunBuilder {
        // Each call opens a new temp file read-write, so GoBackend receives a usable descriptor
        // where a device would hand it a TUN interface.
        @Implementation
        fun establish(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    /**
     * Used for string lookups and for the package manager shadow that installApps fills.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The user has allowed the VPN. */
    @Before
    fun device() {
        // With a null prepare result, VpnService.prepare reports that consent is already given, so
        // a tap goes straight to connecting instead of opening a permission activity.
        ShadowVpnService.setPrepareResult(null)
    }
    /**
     * Re-opened by ID on each access. The tests read and write the app's own keys here, such as
     * "user", "key_use_locationmodel" and the switch flags.
     */
    private val store get() = MMKV.mmkvWithID("leap_vpn")
    /**
     * Blocks until the app's backend is ready. The cast throws ClassCastException if the app built
     * any backend other than GoBackend.
     */
    private val goBackend get() = runBlocking { App.instance.backendState.await() as GoBackend }

    /** A registered account; with time, it redeems a promo code a friend's device made, as the app does. */
    private fun account(withTime: Boolean): UserInfoModel {
        val account = RqRegisterLoginViewModel()
        account.register()
        // The cast to Success makes an Error result fail the test at once instead of later with a
        // null user.
        val info = (BackendRule.next(account.userInfoResult) as ResultState.Success).data
        store.encode("user", Gson().toJson(info))
        // Both the stored JSON and the LiveData are set, so screens opened afterwards see a
        // logged-in account whichever source they read.
        appViewModel.userInfo.value = info
        if (withTime) {
            // The code is minted for a separate friend account and redeemed by this one, which is
            // how the account gains time.
            val code = BackendRule.promoCode(BackendRule.friend())
            val redeem = RqRedeemPromoCodeViewModel()
            redeem.redeemPromoCode(code)
            assertTrue(BackendRule.next(redeem.redeemResult) is ResultState.Success)
            val user = AtomicReference<Any>()
            // The success and failure callbacks both fill the reference, so the await below ends
            // either way. On failure, the User cast after it throws.
            account.updateUser(null, { user.set(it) }, { user.set(it) })
            BackendRule.await { user.get() != null }
            info.user = user.get() as User
            // Re-encoded so the stored user carries the time added by the redeem, not the expired
            // state from registration.
            store.encode("user", Gson().toJson(info))
        }
        return info
    }

    private fun location(host: String): LocationModel {
        val hosts = RqHostsVideModel()
        hosts.getVirtualLocationsCompletion()
        val list = (BackendRule.next(hosts.virtualLocationsResult) as ResultState.Success).data
        // first() throws if no location has that host. A host can appear in several categories, so
        // this returns the earliest category's entry.
        return list.categories.flatMap { it.locations }.first { it.host == host }
    }

    /** The last MainActivity opened, to pause, resume or destroy it as the system does. */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * setup() runs create, start, resume and visible. The controller is kept in main so tests can
     * later pause or destroy the activity.
     */
    private fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { main = it }.setup().get()

    private fun installApps() {
        // Both packages request INTERNET, which makes them candidates in the per-app proxy list.
        for (pkg in listOf("org.example.chat", "org.example.news")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                requestedPermissions = arrayOf(android.Manifest.permission.INTERNET)
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
    }

    /** Lets the app's background reads come back to the main thread, without moving the clock. */
    private fun settle() = repeat(5) {
        // Five rounds of about 50 ms of real sleep let background threads finish. idle() then runs
        // what they posted without advancing the looper clock, so timers stay put.
        Thread.sleep(50)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search through child fragment managers. Only a resumed fragment counts, so a
     * page that is leaving is skipped. A matching fragment that is not resumed is searched further
     * through its children.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager, type)
    }

    private fun <T : Fragment> screen(activity: MainActivity, type: Class<T>): T {
        // Waits until the fragment is resumed, then looks it up again, because the await only
        // returns when its condition holds.
        BackendRule.await { find(activity.supportFragmentManager, type) != null }
        return find(activity.supportFragmentManager, type)!!
    }

    private fun tap(home: HomeFragment) {
        home.mDatabind.switchToggle.performClick()
        // Runs work the click posted, such as LiveData updates, without moving the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun connectedHome(host: String): HomeFragment {
        account(true)
        // The location is stored before the activity opens, so Home connects to it on the first
        // tap.
        store.encode("key_use_locationmodel", Gson().toJson(location(host)))
        val home = screen(openMain(), HomeFragment::class.java)
        tap(home)
        // Both conditions are needed: the fragment must hold the tunnel, and GoBackend must list
        // it by the app's VPN name as running.
        BackendRule.await { home.tunnel != null && app.getString(R.string.vpn_name) in goBackend.runningTunnelNames }
        return home
    }

    private fun <T> rows(recycler: RecyclerView): List<T> {
        // Waits until the adapter has rows. The list returned is the adapter's own data, not a
        // copy made here.
        BackendRule.await { (recycler.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        return (recycler.adapter as BaseQuickAdapter<T, *>).data
    }

    private fun click(recycler: RecyclerView, position: Int) {
        // Lays the list out at 1080x4000 so view holders exist for the clicked position. An index
        // of -1 or a row outside that area gives a null holder, and !! throws.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun switchOnConnectsWithTheKeyAndOffDisconnects() {
        val home = connectedHome("hk-1")
        // single() also asserts that exactly one key was issued for the connect.
        val key = server.backend.keys.values.single()
        assertEquals(key["privateKey"].asString, home.tunnel!!.config!!.`interface`.keyPair.privateKey.toBase64())
        val stats = goBackend.getStatistics(home.tunnel!!)
        // The tunnel's only peer must be the server public key that the backend issued alongside
        // the private key.
        assertEquals(listOf(Key.fromBase64(key["serverPublicKey"].asString)), stats.peers().toList())
        assertTrue(home.mDatabind.switchToggle.isChecked)
        assertEquals(app.getString(2131820631), home.mDatabind.textSubtitle.text.toString())

        tap(home)
        // Turning the switch off must stop every running tunnel, not just clear the toggle.
        BackendRule.await { goBackend.runningTunnelNames.isEmpty() }
        assertFalse(home.mDatabind.switchToggle.isChecked)
        assertEquals(app.getString(2131820630), home.mDatabind.textSubtitle.text.toString())
        // The -1 default tells a missing key apart from the 0 that disconnecting writes.
        assertEquals(0L, store.getLong("key_use_location_start_time", -1))
    }

    @Test
    fun anExpiredUserIsRefusedBeforeAnyKeyRequest() {
        account(false)
        store.encode("key_use_locationmodel", Gson().toJson(location("hk-1")))
        val home = screen(openMain(), HomeFragment::class.java)
        // The latest dialog is captured first, so the identity check below proves that a new
        // dialog appeared on this tap.
        val before = ShadowDialog.getLatestDialog()
        tap(home)
        assertFalse(home.mDatabind.switchToggle.isChecked)
        assertTrue(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog().isShowing)
        // No key was requested, so the refusal happens before any backend call.
        assertTrue(server.backend.keys.isEmpty())
        assertNull(home.tunnel)
    }

    @Test
    fun aLocationChosenInTheListShowsOnHomeAndIsUsedForTheNextKey() {
        val user = account(true).user!!
        val activity = openMain()
        val home = screen(activity, HomeFragment::class.java)
        (home.mDatabind as FragmentHomeBindingImpl).mboundView4.performClick()
        val choose = screen(activity, ChooseProxyFragment::class.java)
        val recycler = choose.mDatabind.recyclerView
        // Time from a promo code is no subscription: a Premium location gets the subscription dialog.
        val before = ShadowDialog.getLatestDialog()
        // sg-1 in the Asia category is chosen here. Time from a promo code is not a subscription,
        // so selecting it opens the subscription dialog and stores nothing.
        click(recycler, rows<LocationModel>(recycler).indexOfFirst { it.host == "sg-1" && it.categoryName == "Asia" })
        assertTrue(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog() is SubscriptionExpiresDialog)
        assertNull(store.decodeString("key_use_locationmodel"))
        ShadowDialog.getLatestDialog().dismiss()
        val index = rows<LocationModel>(recycler).indexOfFirst { it.host == "hk-1" && it.categoryName == "Asia" }
        // hk-1 in Asia is allowed, so selecting it returns to Home, where the subtitle reads
        // "Asia-Hong Kong".
        click(recycler, index)

        val back = screen(activity, HomeFragment::class.java)
        BackendRule.await { back.mDatabind.subtitleText.text.toString() == "Asia-Hong Kong" }
        tap(back)
        BackendRule.await { server.backend.keys.isNotEmpty() }
        // The single key is "userId|hk-1", so the next connect used the location chosen in the
        // list.
        assertEquals(setOf("${user.id}|hk-1"), server.backend.keys.keys)
    }

    @Test
    fun theLatencyTestOrdersLocationsByTheirRepliesAndMarksSilentOnesSlow() {
        account(false)
        // Delays are 5, 40 and 80 ms. A -1 delay means the echo never replies, so jp-1 gets the
        // default delay and 100% loss.
        server.backend.echoDelays.putAll(mapOf("sg-1" to 5, "hk-1" to 40, "us-1" to 80, "jp-1" to -1))
        TestSpeedUtils.startTest()
        val result = BackendRule.next(appViewModel.testSpeedResult)
        val jp = result.locations.first { it.host == "jp-1" }
        assertEquals(AppConfig.defaultDelay, jp.l_time_delay)
        assertEquals(1.0, jp.l_packet_loss_rate!!, 0.0)

        val activity = openMain()
        (screen(activity, HomeFragment::class.java).mDatabind as FragmentHomeBindingImpl).mboundView4.performClick()
        val shown = rows<LocationModel>(screen(activity, ChooseProxyFragment::class.java).mDatabind.recyclerView)
        // The first three rows (hk-1, sg-1, sg-1) are the Auto, Streaming and Gaming picks. The
        // rest sort by delay, giving sg-1 at 5, hk-1 at 40 and us-1 at 80, with the silent jp-1
        // last.
        assertEquals(listOf("hk-1", "sg-1", "sg-1", "sg-1", "hk-1", "us-1", "jp-1"), shown.map { it.host })
        assertEquals(listOf("Auto", "Streaming", "Gaming"), shown.take(3).map { it.categoryName })

        // Every reply comes after its probe's timeout: none is counted for a later probe.
        server.backend.echoDelays["jp-1"] = 1500
        // Only jp-1 is probed again. Its 1500 ms reply falls after the probe timeout, so it must
        // still read as silent.
        TestSpeedUtils.startTest(listOf(jp))
        // Waits for a new result object, because the previous one stays in the LiveData.
        BackendRule.await { appViewModel.testSpeedResult.value !== result }
        assertEquals(AppConfig.defaultDelay, jp.l_time_delay)
        assertEquals(1.0, jp.l_packet_loss_rate!!, 0.0)
    }

    @Test
    fun statisticsShowsTheTunnelsByteCountsAsRates() {
        val home = connectedHome("hk-1")
        val peer = home.tunnel!!.config!!.peers.single().publicKey
        val activity = home.requireActivity() as MainActivity
        activity.findViewById<View>(R.id.menu_profile)!!.performClick()
        val stats = screen(activity, StatisticsFragment::class.java).mDatabind as FragmentStatisticsBindingImpl
        // The 5 MiB count shows as upload at 5 MB/s and the 3 KiB count as download at 3 KB/s, as
        // the assertions below check.
        goBackend.setCounters(peer, 3 * 1024L, 5 * 1024 * 1024L)
        // Advances at most ten one-second steps, stopping once the upload unit has switched to
        // MB/s.
        for (second in 0 until 10) if (stats.uploadUnitText.text.toString() != "MB/s") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(100)
        }
        // The message includes the app config, to help explain a failure.
        assertEquals("appConfig ${appViewModel.appConfig.value}", "MB/s", stats.uploadUnitText.text.toString())
        assertEquals("5", stats.mboundView6.text.toString())
        assertEquals("3", stats.mboundView8.text.toString())
        assertEquals("KB/s", stats.downloadUnitText.text.toString())
        assertEquals(app.getString(2131820790), stats.mboundView1.text.toString())
        assertEquals("Asia-Hong Kong", stats.mboundView3.text.toString())

        // A quick switch to another app and back: a second later the rate is that second's traffic.
        main.pause().resume()
        settle()
        // The count grows from 5 MiB to 7 MiB. After one second the rate must show 2 MB/s, the
        // traffic of that second alone.
        goBackend.setCounters(peer, 3 * 1024L, 7 * 1024 * 1024L)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        settle()
        assertEquals("2", stats.mboundView6.text.toString())
        assertEquals("MB/s", stats.uploadUnitText.text.toString())
    }

    @Test
    fun perAppSelectionSurvivesLeavingTheScreenAndReachesTheTunnel() {
        installApps()
        account(true)
        store.encode("key_use_locationmodel", Gson().toJson(location("hk-1")))
        val activity = openMain()
        val nav = Navigation.findNavController(activity, R.id.host_fragment)
        nav.navigate(R.id.perAppProxyFragment)
        var recycler = screen(activity, PerAppProxyFragment::class.java).mDatabind.recyclerView
        // Selecting the chat app and leaving the page must save the selection as a string set.
        click(recycler, rows<AppInfo>(recycler).indexOfFirst { it.packageName == "org.example.chat" })
        nav.navigateUp()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(setOf("org.example.chat"), store.getStringSet("pref_per_app_proxy_set", null))

        nav.navigate(R.id.perAppProxyFragment)
        val perApp = screen(activity, PerAppProxyFragment::class.java)
        recycler = perApp.mDatabind.recyclerView
        rows<AppInfo>(recycler)
        // On a second visit, the saved set must come back as the adapter's selected items.
        assertEquals(listOf("org.example.chat"), perApp.adapter.selectedItems.map { it.packageName })
        nav.navigateUp()

        // With the per-app switch on, the saved set becomes the tunnel's includedApplications.
        store.putBoolean("switch_per_app_proxy", true)
        val home = screen(activity, HomeFragment::class.java)
        tap(home)
        BackendRule.await { home.tunnel != null && app.getString(R.string.vpn_name) in goBackend.runningTunnelNames }
        assertEquals(setOf("org.example.chat"), home.tunnel!!.config!!.`interface`.includedApplications)
    }

    @Test
    fun perAppPageLeftBeforeItsListLoadsKeepsTheSavedAppsAndTheNextScreenShowsItsOwnLoadingDialog() {
        installApps()
        account(true)
        store.putStringSet("pref_per_app_proxy_set", setOf("org.example.chat"))
        val first = openMain()
        // The installed-app query is still running when the user leaves.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        Navigation.findNavController(first, R.id.host_fragment).navigate(R.id.perAppProxyFragment)
        // Makes the navigation take effect, so the per-app page exists before the activity is
        // destroyed.
        first.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.executePendingTransactions()
        main.pause().stop().destroy()
        // Restores the normal io scheduler, so the second activity's query really runs.
        RxJavaPlugins.reset()
        assertEquals(setOf("org.example.chat"), store.getStringSet("pref_per_app_proxy_set", null))

        // Counts the dialogs shown so far, so only dialogs from the second activity are examined.
        val shownBefore = ShadowDialog.getShownDialogs().size
        val second = openMain()
        Navigation.findNavController(second, R.id.host_fragment).navigate(R.id.perAppProxyFragment)
        val perApp = screen(second, PerAppProxyFragment::class.java)
        val loading = ShadowDialog.getShownDialogs().drop(shownBefore).filterIsInstance<MaterialDialog>()
        // The loading dialog must belong to the new activity, not the destroyed one.
        assertTrue(loading.none { it.windowContext === first } && loading.any { it.windowContext === second })
        rows<AppInfo>(perApp.mDatabind.recyclerView)
        assertEquals(listOf("org.example.chat"), perApp.adapter.selectedItems.map { it.packageName })
    }

    @Test
    fun protocolXConnectsThroughTheV2RayService() {
        store.putBoolean("switch_protocol_x", true)
        account(true)
        store.encode("key_use_locationmodel", Gson().toJson(location("hk-1")))
        val home = screen(openMain(), HomeFragment::class.java)
        tap(home)
        var started: Intent? = null
        // Polls the started-service queue until the V2Ray service intent appears, and keeps that
        // intent.
        BackendRule.await { shadowOf(app).nextStartedService?.also { started = it }?.component?.className == V2RayVpnService::class.java.name }
        // Robolectric does not run started services itself, so the service is built with the
        // captured intent and given a start command.
        Robolectric.buildService(V2RayVpnService::class.java, started).create().startCommand(0, 1)
        assertTrue(V2RayManager.point.isRunning)
        assertEquals("hk-1:13003", V2RayManager.point.domainName)
        // Protocol X bypasses WireGuard, so Home holds no tunnel.
        assertNull(home.tunnel)

        tap(home)
        BackendRule.await { !V2RayManager.point.isRunning }
        assertFalse(home.mDatabind.switchToggle.isChecked)
    }

    @Test
    fun homePromptsTheExpiredAccountToRenewAndThePaidOneAboutBatteryOptimisation() {
        account(false)
        screen(openMain(), HomeFragment::class.java)
        assertTrue(ShadowDialog.getLatestDialog() is SubscriptionExpiresDialog)
        // RENEW NOW shows the main button's own colour, not a theme tint over it.
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button)!!.backgroundTintList)

        // Another device (a new Android id; the app reads it through appContext) whose account has time.
        appContext.getSharedPreferences("device_info", 0).edit().clear().commit()
        android.provider.Settings.Secure.putString(appContext.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a2")
        account(true)
        val home = screen(openMain(), HomeFragment::class.java)
        val battery = ShadowDialog.getLatestDialog() as NormalDialog
        assertEquals(app.getString(R.string.battery_optimization_message), battery.message)
        // The negative button records that the alert was shown, so it is not raised again.
        battery.findViewById<View>(R.id.tv_negative)!!.performClick()
        assertTrue(store.getBoolean("battery_optimization_alerted", false))

        // The expiry countdown as the app's timer posts it, then its end.
        val timer = ExpiryCountDownTimer(0, home.mViewModel, 5000)
        // 71,994,000 ms is 71,994 s, which is 19 h, 59 min and 54 s, hence "19:59:54".
        timer.onTick(71_994_000)
        assertEquals("Your Premium membership expires in 19:59:54", home.mDatabind.tvCountdown.text.toString())
        timer.onFinish()
        assertEquals("Your Premium membership has expired", home.mDatabind.tvCountdown.text.toString())
    }
}
