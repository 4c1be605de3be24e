package com.lm.leapacc.ui.fragment

import app.user.session.AppSettings as CacheManager
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.data.model.bean.User

class HomeFragmentUserHandler(private val homeFragment: HomeFragment) : (User) -> Unit {
    // Handle the user data when user information is successfully retrieved
    override fun invoke(it: User) {
        val data = appViewModel.userInfo.value
        // When userInfo is null the new user is not stored, but the value is still reposted.
        data?.user = it
        appViewModel.userInfo.value = data

        // Check whether the user may keep using the current location
        val instance = CacheManager
        // The switch is turned off and the help page opened when the subscription is invalid, or
        // when the location is not a trial location and analysis is off.
        if (!instance.isNotExpired() || (appViewModel.currentLocation.value?.trial != true && !instance.isPaidUser())) {
            // If not allowed, turn off the VPN toggle and navigate away
            homeFragment.mDatabind.switchToggle.setChecked(false)
            homeFragment.nav().navigateAction(R.id.action_mainFragment_to_helpFragment)
        }
    }
}
