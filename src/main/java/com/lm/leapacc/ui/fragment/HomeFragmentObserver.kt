/*
 * Routes home-screen LiveData updates by kind. Kind 0 reconnects when the switch is on, and kind 1
 * stores the user and refreshes plan state. Kind 2 shows the chosen location's flag and label, and
 * any other kind renders the expiry countdown. Each branch casts t unchecked, so each observer
 * must be registered with the kind that matches its LiveData's value type.
 */
package com.lm.leapacc.ui.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.ext.getCountryFlagUri
import com.lm.leapacc.app.util.SpanUtil
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.vpn.testSpeed.TestSpeedUtils
import app.ui.helper.SpannableBuilder
import kotlinx.coroutines.launch
import app.user.session.AppSettings
import java.util.Locale

class HomeFragmentObserver(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                if (fragment.mDatabind.switchToggle.isChecked) {
                    // This runs in the activity's lifecycle scope rather than the fragment's own.
                    fragment.requireActivity().lifecycleScope.launch(block = fragment.reconnectAction())
                }
            }
            1 -> {
                val userInfo = t as UserInfoModel
                AppSettings.saveUser(userInfo)
                fragment.mViewModel.vpnState.set(userInfo.user?.type)
                // notifyChange makes bindings refresh even when set received the same value as
                // before.
                fragment.mViewModel.vpnState.notifyChange()
                "user type change".logd()
                val testSpeedUtils = TestSpeedUtils.getManager()
                // While no speed test is running, the entries after the first three of the last
                // result are passed for sorting. With three or fewer entries, nothing is sorted.
                if (!testSpeedUtils.isRunning) {
                    val testResult = appViewModel.testSpeedResult.value
                    var locations = testResult?.locations
                    if (locations != null && locations.size > 3) {
                        locations = locations.subList(3, locations.size)
                        TestSpeedUtils.sortLocationModelList(locations)
                    }
                }
                // When the membership check reports expired, the VPN is stopped whatever the
                // speed-test branch did.
                if (AppSettings.isNotExpired().not()) {
                    fragment.stopVpn()
                }
            }
            2 -> {
                val locationInfo = t as LocationModel
                val path = fragment.getCountryFlagUri(locationInfo.flag)
                Glide.with(fragment)
                    .load(path)
                    .into(fragment.mDatabind.ivLocationIcon)
                // A category name missing from modeIndexByName gives -1.
                fragment.selectedModeIndex = fragment.modeIndexByName[locationInfo.categoryName] ?: -1
                // Chinese names are used only for a CN-region locale with a non-empty Chinese
                // category. Otherwise, categoryName "Asia" and locationName "Tokyo" give
                // "Asia-Tokyo". An empty locationName gives just "Asia", and an empty category
                // gives just "Tokyo".
                val locationLabel = if (Locale.getDefault().country == "CN" && !locationInfo.categoryNameCn.isNullOrEmpty()) {
                    if (locationInfo.locationNameCn.isEmpty()) {
                        locationInfo.categoryNameCn
                    } else {
                        locationInfo.categoryNameCn + "-" + locationInfo.locationNameCn
                    }
                } else {
                    if (locationInfo.locationName.isEmpty()) {
                        locationInfo.categoryName
                    } else if (locationInfo.categoryName.isNullOrEmpty()) {
                        locationInfo.locationName
                    } else {
                        locationInfo.categoryName + "-" + locationInfo.locationName
                    }
                }
                fragment.mDatabind.subtitleText.setText(locationLabel)
            }
            else -> {
                val timeStr = t as String
                val template = fragment.getString(R.string.Premium_membership_will_expire)
                val title = String.format(template, timeStr)
                val builder = SpannableBuilder()
                builder.spannable!!.append(title)
                // Only the first occurrence of timeStr in the formatted title gets the colour.
                builder.addColor(timeStr, fragment.resources.getColor(R.color.c_04CAB5), false, SpanUtil.Which.FIRST)
                builder.applyTo(fragment.mDatabind.tvCountdown)
            }
        }
    }
}
