/*
 * Drives the home screen's VPN switch. Turning it on is gated by a trial location or paid status
 * plus an unexpired cached account, then a key is requested for the chosen location. When the key
 * arrives, a tunnel-setup step either builds a WireGuard tunnel or clears it for the V2Ray path,
 * and then asks for VPN permission and starts. The tunnel field, together with the
 * "switch_protocol_x" flag, picks the engine in startVpn, stopVpn and requestAndStartVpn. State is
 * shared through app-wide view models (current location, key model, tunnel, user info) and MMKV,
 * where the connection start time is written on start and reset to 0 on stop, failure or when no
 * VPN service is running.
 */
package com.lm.leapacc.ui.fragment

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.IpPrefix
import android.net.Uri
import android.net.VpnService
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.PowerManager
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.user.session.AppSettings as CacheManager
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.R
import com.lm.leapacc.app.App
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.eventViewModel
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.weight.ToggleSwitch
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.databinding.FragmentHomeBinding
import com.lm.leapacc.ui.dialog.NormalDialog
import com.lm.leapacc.v2ray.V2RayVpnService
import com.lm.leapacc.viewmodel.request.RqHostsVideModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.HomeViewModel
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.lm.leapacc.vpn.testSpeed.TestSpeedUtils
import com.tencent.mmkv.MMKV
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.android.util.RootShell
import com.wireguard.config.BadConfigException
import com.wireguard.config.ParseException
import com.wireguard.crypto.KeyFormatException
import dialog.FreePremiumTrialDialog
import dialogs.SubscriptionExpiresDialog
import errors.ErrorMessages
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.FragmentResultCallback
import vpn.service.V2RayManager
import com.google.gson.Gson

/**
 * Nearly all connect and disconnect work is wired in createObserver: the switch listener starts
 * the flow, and the privateKeyModel observer continues it once a key exists.
 */
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Null means the V2Ray path; non-null is the WireGuard tunnel that startVpn configures and
     * stopVpn brings down. It is set by HomeFragmentTunnelSetup, or restored from
     * appViewModel.tunnel in initView when a VPN service is already running.
     */
    var tunnel: ObservableTunnel? = null

    val hostsViewModel by viewModels<RqHostsVideModel>()
    val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()
    /**
     * "Auto" and "Optimal" share index 0, so two names map to the same mode.
     */
    val modeIndexByName = mapOf("Auto" to 0, "Optimal" to 0, "Streaming" to 1, "Gaming" to 2)
    /**
     * Starts at -1, outside the 0..2 range used by modeIndexByName.
     */
    @JvmField
    var selectedModeIndex = -1
    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun createObserver() {
        addLoadingObserve(hostsViewModel)
        addLoadingObserve(registerLoginViewModel)
        appViewModel.testSpeedResult.observeInFragment(this, HomeObserver(this, 0))
        eventViewModel.loginLiveData.observeInFragment(this, HomeFragmentObserver(this, 0))
        // A node token refresh reconnects by turning the switch off and, 900 ms later, on again.
        eventViewModel.refreshNodeToken.observeInFragment(this) {
            lifecycleScope.launch {
                HomeFragmentReconnect(this@HomeFragment).run()
            }
        }
        // On success the first introductory entry's endTime becomes expiredAt, or null if there is
        // none. Errors are ignored by HomeFragmentHostListError.
        hostsViewModel.hostListResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, HomeFragmentIntroductoryHandler(this), HomeFragmentHostListError)
        })
        appViewModel.userInfo.observeInFragment(this, HomeFragmentObserver(this, 1))
        registerLoginViewModel.userResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, HomeFragmentUserHandler(this), HomeFragmentUserError)
        })
        // Runs before the switch changes. Every branch sets the final state itself through
        // setCheckedInternal, so the switch shows the outcome of the gate and the key request
        // rather than the raw tap.
        mDatabind.switchToggle.setOnBeforeCheckedChangeListener(object : ToggleSwitch.OnBeforeCheckedChangeListener {
            override fun onBeforeCheckedChange(toggleSwitch: ToggleSwitch, isChecked: Boolean) {
                // 如果要开启，先检查判断当前是否要阻止开启
                if (isChecked) {
                    // Despite its name, stopVpn ends up true when the user may connect. It starts
                    // true for a trial location or a paid user, and is then narrowed to whether
                    // the cached user's expiredAt lies in the future. A missing user or expiredAt
                    // counts as 0, which gives false. Example: a paid user with expiredAt one hour
                    // ago gets false, so the switch is forced off.
                    var stopVpn = appViewModel.currentLocation.value?.trial == true || CacheManager.isPaidUser()
                    if (stopVpn) {
                        val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
                        val data: UserInfoModel? = if (TextUtils.isEmpty(userJson)) null
                        else Gson().fromJson(userJson, UserInfoModel::class.java)
                        stopVpn = (data?.user?.expiredAt ?: 0L) > System.currentTimeMillis()
                    }
                    // When the gate fails, the method returns before the subtitle changes, so
                    // "connecting" is never shown.
                    if (!stopVpn) {
                        mDatabind.switchToggle.setCheckedInternal(false)
                        showMessage(getString(2131820641))
                        return
                    }
                }
                // The subtitle shows "connecting" at once; the key callbacks below replace it with
                // on or off.
                mDatabind.textSubtitle.text = getString(if (isChecked) R.string.connecting else R.string.VPN_off)
                if (isChecked) {
                    val instance = CacheManager
                    // The Settings choice "switch_protocol_x" picks the protocol of the key request.
                    val location = instance.getUseLocationModel()
                    if (location != null) {
                        // On success the key model goes into appViewModel.privateKeyModel, whose
                        // observer below builds the tunnel and starts the VPN. The switch is
                        // marked on here, before the connection is actually up. On failure the
                        // switch and subtitle return to off.
                        hostsViewModel.getPrivateKey(
                            location.host,
                            if (instance.getBoolean("switch_protocol_x")) "x" else "w",
                            { keyModel ->
                                appViewModel.privateKeyModel.value = keyModel
                                // 开启
                                mDatabind.switchToggle.setCheckedInternal(true)
                                mDatabind.textSubtitle.text = getString(R.string.VPN_on)
                            },
                            {
                                mDatabind.switchToggle.setCheckedInternal(false)
                                mDatabind.textSubtitle.text = getString(R.string.VPN_off)
                            },
                        )
                    } else {
                        // With no saved location there is nothing to request a key for, so the
                        // switch stays off and the user is asked to pick one.
                        mDatabind.switchToggle.setCheckedInternal(false)
                        mDatabind.textSubtitle.text = getString(R.string.VPN_off)
                        showMessage(getString(R.string.select_location))
                    }
                } else {
                    // stopVpn only launches the teardown, so the switch is set off right away
                    // without waiting for it.
                    stopVpn()
                    mDatabind.switchToggle.setCheckedInternal(false)
                }
            }
        })

        appViewModel.currentLocation.observeInFragment(this, HomeFragmentObserver(this, 2))
        // Each key model posted by the switch flow runs HomeFragmentTunnelSetup, which picks the
        // engine and then calls requestAndStartVpn.
        appViewModel.privateKeyModel.observeInFragment(this) {
            lifecycleScope.launch {
                HomeFragmentTunnelSetup(this@HomeFragment, it).run()
            }
        }
        mViewModel.countdown.observe(viewLifecycleOwner, HomeFragmentObserver(this, 3))
        mViewModel.homeState.observe(viewLifecycleOwner, HomeObserver(this, 4))
    }

    @SuppressLint("BatteryLife")
    override fun initData() {
        val instance = CacheManager
        if (instance.isNotExpired()) {
            if (instance.getUseLocationModel() != null) {
                appViewModel.currentLocation.value = instance.getUseLocationModel()
            }
            if (instance.getUserType() == 3) {
                val value = instance.getSysSetting()
                if (value?.freePremiumTrial == "1") {
                    FreePremiumTrialDialog(mActivity).apply {
                        setOnDismissListener { }
                        if (!requireActivity().isFinishing) {
                            show()
                        }
                    }
                    return finishInitData(instance)
                }
            }
            // isIgnoringBatteryOptimizations needs API 23. Both dialog buttons set
            // "battery_optimization_alerted", so the prompt appears at most once after either
            // choice.
            if (VERSION.SDK_INT >= VERSION_CODES.M && !instance.getBoolean("battery_optimization_alerted")) {
                val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
                    NormalDialog(
                        mActivity,
                        getString(R.string.warm_prompt),
                        getString(R.string.battery_optimization_message),
                        getString(R.string.confirm),
                        {
                            it.dismiss()
                            // 记录已提示，并跳转到电池优化设置页面
                            MMKV.mmkvWithID("leap_vpn").putBoolean("battery_optimization_alerted", true)
                            val intent = Intent(
                                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                Uri.parse("package:" + requireContext().packageName)
                            )
                            startActivity(intent)
                        },
                        getString(R.string.cancel),
                        {
                            it.dismiss()
                            MMKV.mmkvWithID("leap_vpn").putBoolean("battery_optimization_alerted", true)
                        },
                        false
                    ).apply {
                        show()
                    }
                }
            }
        } else {
            // Confirm opens the support URL when one is set, and otherwise navigates to the help
            // screen with its toolbar shown, the same as ToolbarNavigator.onClick.
            object : SubscriptionExpiresDialog(mActivity) {
                override fun onConfirm(dialog: SubscriptionExpiresDialog) {
                    val url = instance.getSupportUrl()
                    if (!url.isBlank()) {
                        openUrlInBrowser(url)
                    } else {
                        val bundle = MainFragmentArgs
                            .Builder()
                            .setIsShowToolBar(true)
                            .build()
                            .toBundle()
                        nav().navigateAction(R.id.action_mainFragment_to_helpFragment, bundle)
                    }
                }
            }.apply {
                if (!requireActivity().isFinishing) {
                    show()
                }
            }
        }
        // Reached even for expired accounts, so the speed test and the countdown still start
        // behind the dialog.
        finishInitData(instance)
    }

    /**
     * The default argument reads the latest speed-test locations. A test starts only when none is
     * running and more than three locations exist, and it covers everything after the first three.
     * Example: 5 locations run subList(3, 5), which tests the 4th and 5th.
     */
    private fun finishInitData(
        instance: CacheManager,
        testSpeedLocation: List<LocationModel>? = appViewModel.testSpeedResult.value?.locations,
    ) {
        //自动测速
        if (!TestSpeedUtils.getManager().isRunning) {
            testSpeedLocation?.let {
                val size = it.size
                if (size > 3) {
                    TestSpeedUtils.startTest(it.subList(3, size))
                }
            }
        }
        mViewModel.vpnState.set(instance.getUserType())
        // Remaining seconds are (expiredAt − now in ms) / 1000, truncated. Example: 90,500 ms left
        // gives "90". The value is negative once expired.
        mViewModel.countdownText.set(((instance.getExpiredAt() - System.currentTimeMillis()) / 1000).toString())
        mViewModel.countdown.value = ((instance.getExpiredAt() - System.currentTimeMillis()) / 1000).toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ToolbarNavigator()
        mDatabind.viewModel = mViewModel

        setToolbarTitleRes(R.string.app_name, false)

        // 是否已经启动了VPN服务
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Detects a VPN left running from earlier by service class name, which covers either the
        // V2Ray service or WireGuard GoBackend's nested VpnService.
        val runningServices = manager.getRunningServices(Int.MAX_VALUE)
        runningServices.forEach { "Running service: ${it.service.className}".logd() }
        val vpnRunning = runningServices.any { it.service.className == V2RayVpnService::class.java.name || it.service.className == "com.wireguard.android.backend.GoBackend\$VpnService" }
        if (vpnRunning) {
            // The restored tunnel stays null if only the V2Ray service was running, which keeps
            // later start and stop on the V2Ray path.
            tunnel = appViewModel.tunnel.value
            mDatabind.switchToggle.setCheckedInternal(true)
            mDatabind.textSubtitle.text = getString(R.string.VPN_on)
        } else {
            // With no VPN service running, any stored start time is stale, so it is reset to 0.
            MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", 0L)
        }
        val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
        val user: UserInfoModel? = if (TextUtils.isEmpty(userJson)) null
        else Gson().fromJson(userJson, UserInfoModel::class.java)
        // vpnState comes from the cached user's type, or 0 when no user is cached.
        mViewModel.vpnState.set(user?.user?.type ?: 0)
    }

    override fun onResume() {
        super.onResume()
        // notifyChange makes bound views re-evaluate types 1..3 even though the value did not
        // change.
        if (mViewModel.vpnState.get() in 1..3) {
            mViewModel.vpnState.notifyChange()
        }
        "home onResume".logd()
        // Missing system settings give empty strings, not null, to the banner bindings.
        mViewModel.notice.set(CacheManager.getSysSetting()?.adBannerURL ?: "")
        mViewModel.adTargetUrl.set(CacheManager.getSysSetting()?.adTargetURL ?: "")
    }

    /**
     * Configures the selected engine from privateKeyModel and starts it. It runs in the activity's
     * lifecycleScope, not the fragment's. Any failure turns the switch off, resets the start time
     * and shows an error message.
     */
    fun startVpn() {
        val activity = activity ?: return
        activity.lifecycleScope.launch {
            try {
                val value = appViewModel.privateKeyModel.value
                if (value != null) {
                    // On Android 13+, excludeIps is rebuilt from the key's exceptionIps plus the
                    // stored hostIps, and excludeRoutes from CN CIDRs. Both are cleared first so
                    // repeated connects do not pile up entries. IpPrefix's public constructor
                    // needs API 33.
                    if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                        GoBackend.excludeIps.clear()
                        value.exceptionIps?.forEach { ip ->
                            "model.exceptionIps=${ip}".logd()
                            GoBackend.excludeIps.add(ip)
                        }
                        val hostIps: MutableSet<String> =
                            MMKV.mmkvWithID("leap_vpn").getStringSet("hostIps", mutableSetOf())
                                ?: mutableSetOf()
                        hostIps.forEach { hostIp ->
                            "api.hostIps=${hostIp}".logd()
                            GoBackend.excludeIps.add(hostIp)
                        }
                        excludeCnRoutes()
                    }

                    // An empty privateKey marks a V2Ray key: only its host is handed to
                    // V2RayManager. Otherwise the tunnel's config is rebuilt from the model.
                    if (value.privateKey.isNullOrEmpty()) {
                        V2RayManager.serverAddress = value.host
                    } else {
                        tunnel!!.setConfig(App.requireTunnelManager().buildConfig(value))
                    }
                }

                // No tunnel and the X protocol off means neither engine is ready, so the switch
                // goes off and the start time is reset.
                if (tunnel == null && !MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false)) {
                    mDatabind.switchToggle.setChecked(false)
                    MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", 0L)
                    return@launch
                }
                // The V2Ray path starts V2RayVpnService; the WireGuard path brings the existing
                // tunnel up.
                if (tunnel == null) {
                    Log.w("====", "V2RayServiceManager startV2Ray")
                    val intent = Intent(activity.applicationContext, V2RayVpnService::class.java)
                    activity.startService(intent)
                } else {
                    tunnel!!.setState(Tunnel.State.of(true))
                }
                // Records the connection start in epoch ms; stop and failure paths reset it to 0.
                MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", System.currentTimeMillis())
            } catch (e: Throwable) {
                // Walks the cause chain to the most specific known failure. It stops at a
                // BadConfig, Backend or RootShell exception, or when the next cause is a
                // RemoteException. Example: a RuntimeException wrapping a BackendException moves
                // one step and stops on the BackendException.
                mDatabind.switchToggle.setChecked(false)
                MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", 0L)
                val context = App.instance
                val resources = context.resources
                var error = e
                while (error.cause != null) {
                    if (error is BadConfigException ||
                        error is BackendException ||
                        error is RootShell.RootShellException ||
                        error.cause is RemoteException
                    ) break
                    error = error.cause!!
                }
                // For a bad config, the reason comes from the KeyFormatException type, the
                // ParseException's parsing class (generic if unmapped), or the error's own reason
                // and text. The location names only the section at top level. An explanation is
                // appended for key length, parse messages (prefixed ": "), listen port, MTU and
                // keepalive.
                val message = when (error) {
                    is BadConfigException -> {
                        val otherReason: String
                        val cause = error.cause
                        if (cause is KeyFormatException) {
                            otherReason = resources.getString(ErrorMessages.keyFormatErrorMessages.getValue(cause.type))
                        } else if (cause is ParseException) {
                            otherReason = resources.getString(
                                R.string.parse_error_reason,
                                resources.getString(ErrorMessages.parseErrorMessages[cause.parsingClass] ?: R.string.parse_error_generic),
                                cause.text,
                            )
                        } else otherReason = resources.getString(
                            ErrorMessages.badConfigMessages.getValue(error.reason),
                            error.text,
                        )
                        val location = if (error.location == BadConfigException.Location.TOP_LEVEL) {
                            resources.getString(R.string.bad_config_context_top_level, error.section.getName())
                        } else {
                            resources.getString(R.string.bad_config_context, error.section.getName(), error.location.getName())
                        }
                        val explanation = if (cause is KeyFormatException) {
                            when (cause.type) {
                                KeyFormatException.Type.LENGTH -> resources.getString(ErrorMessages.keyFormatLengthMessages.getValue(cause.format))
                                else -> ""
                            }
                        } else if (cause is ParseException) {
                            cause.message?.let { ": $it" }.orEmpty()
                        } else if (error.location == BadConfigException.Location.LISTEN_PORT) {
                            resources.getString(R.string.bad_config_explanation_udp_port)
                        } else if (error.location == BadConfigException.Location.MTU) {
                            resources.getString(R.string.bad_config_explanation_positive_number)
                        } else if (error.location == BadConfigException.Location.PERSISTENT_KEEPALIVE) {
                            resources.getString(R.string.bad_config_explanation_pka)
                        } else ""
                        resources.getString(R.string.bad_config_error, otherReason, location) + explanation
                    }

                    is BackendException -> resources.getString(ErrorMessages.backendMessages.getValue(error.reason), *error.format)
                    is RootShell.RootShellException -> resources.getString(ErrorMessages.rootShellMessages.getValue(error.reason), *error.format)
                    else -> error.message ?: error::class.java.simpleName.let { name ->
                        resources.getString(R.string.generic_error, name)
                    }
                }
                // Every failure message is wrapped in the error_up string before it is shown.
                val string = getString(R.string.error_up, message)
                showMessage(string)
            }
        }
    }

    /**
     * Mirrors startVpn's engine choice. A null tunnel stops the V2Ray service through its weak
     * reference, and nothing happens if that service is gone. The start time is reset either way.
     */
    fun stopVpn() {
        activity?.lifecycleScope?.launch {
            if (tunnel == null) {
                V2RayManager.serviceRef?.get()?.stop()
            } else {
                tunnel!!.setState(Tunnel.State.of(false))
            }
            MMKV.mmkvWithID("leap_vpn").putLong("key_use_location_start_time", 0L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the fragment is gone.
        mViewModel.cancelCountDown()
    }

    /**
     * Bound as the layout's click handler in initView.
     */
    inner class ToolbarNavigator {
        val fragment get() = this@HomeFragment

        fun cancelCountDown() = mViewModel.cancelCountDown()

        /**
         * Prefers the configured support URL and falls back to the help screen with its toolbar
         * shown.
         */
        fun onClick() {
            val url = CacheManager.getSupportUrl()
            if (!url.isBlank()) {
                openUrlInBrowser(url)
            } else {
                nav().apply {
                    val bundle = MainFragmentArgs
                        .Builder()
                        .setIsShowToolBar(true)
                        .build()
                        .toBundle()
                    navigateAction(R.id.action_mainFragment_to_helpFragment, bundle)
                }
            }
        }
    }


    @Throws(UnknownHostException::class)
    fun excludeCnRoutes() {
        // 处理国内Ip,添加到excludeRoutes里面
        val proxyAllIps = MMKV.mmkvWithID("leap_vpn").getBoolean("proxyAllIps", false)
        if (!proxyAllIps) {
            GoBackend.excludeRoutes.clear()
            val stringSet: MutableSet<String> =
                MMKV.mmkvWithID("leap_vpn").getStringSet("cn_cidr", mutableSetOf())
                    ?: mutableSetOf()
            stringSet.forEach { item ->
                val split = item.split("/")
                if (split.size == 2) {
                    val ipAddress = split[0]
                    val prefixLength = split[1].toIntOrNull()
                    if (prefixLength != null) {
                        GoBackend.excludeRoutes.add(
                            IpPrefix(
                                InetAddress.getByName(ipAddress),
                                prefixLength
                            )
                        )
                    }
                }
            }
        }
    }
    /**
     * Registered in a property initializer, so it is in place before the fragment starts, as
     * registerForActivityResult requires.
     */
    val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FragmentResultCallback(this, 0))

    /** Reconnects (switch off, then on) when the location or per-app setting changed while connected. */
    fun reconnectAction(): suspend CoroutineScope.() -> Unit = { HomeFragmentReconnect(this@HomeFragment).run() }

    /**
     * Returns at once when neither engine is ready. VpnService.prepare returning null means
     * permission is already granted, so the VPN starts directly; otherwise the system consent
     * screen is launched. Backends other than GoBackend skip the permission check and start
     * directly.
     */
    fun requestAndStartVpn() {
        if (tunnel == null && !MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false)) return
        val activity = activity ?: return
        activity.lifecycleScope.launch {
            if (MMKV.mmkvWithID("leap_vpn").getBoolean("switch_protocol_x", false)) {
                val intent: Intent? = VpnService.prepare(activity)
                if (intent == null) {
                    startVpn() // 权限已授予，直接启动 VPN
                } else {
                    vpnPermissionLauncher.launch(intent) // 权限未授予，触发授权
                }
            } else {
                // 处理 GoBackend 逻辑
                val backend = App.instance.backendState.await()
                if (backend !is GoBackend) {
                    startVpn()
                    return@launch
                }
                val intent: Intent? = VpnService.prepare(activity)
                if (intent == null) {
                    startVpn()
                } else {
                    vpnPermissionLauncher.launch(intent)
                }
            }
        }
    }
}
