/*
 * Handles a successful group admin request for SettingsFragment by branching on its actionType.
 * Value 1 starts a user refresh, whose result SettingsFragment observes. Value 2 opens the group
 * admin page with the stored group email.
 */
package com.lm.leapacc.ui.fragment.member

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import androidx.core.os.bundleOf
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.lm.leapacc.R
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

internal class GroupAdminSuccessHandler(private val fragment: SettingsFragment) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (fragment.actionType) {
            1 -> {
                fragment.registerLoginViewModel.updateUserStatus()
            }

            2 -> {
                // The stored user is JSON in the leap_vpn MMKV store; a missing record or a
                // missing groupEmail passes an empty email.
                val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
                val userInfo = if (TextUtils.isEmpty(userJson)) {
                    null
                } else {
                    GsonUtils.fromJson(userJson, UserInfoModel::class.java)
                }
                val email = userInfo?.user?.groupEmail ?: ""
                val bundle: Bundle = bundleOf("email" to email)
                fragment.nav().navigateAction(R.id.action_settings_to_group_admin, bundle)
            }
        }
    }
}
