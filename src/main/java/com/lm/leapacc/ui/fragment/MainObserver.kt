/*
 * Reacts to two LiveData streams in MainFragment, chosen by mode. Mode 0 takes a UserInfoModel and
 * stores it, and when the user type differs from the one stored before, it removes the settings
 * tab for paid users. Any other mode hands a ResultState to parseState with no success or error
 * action.
 */
package com.lm.leapacc.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.data.model.bean.SingleResultModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV
import app.user.session.AppSettings

class MainObserver(val fragment: MainFragment, val mode: Int) :
    Observer<Any> {

    override fun onChanged(value: Any):Unit {
        when (mode) {
            0 -> {
                value as UserInfoModel
                //判断用户是否更换
                val typeChanged = when {
                    value.user != null -> {
                        val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
                        val model = if (TextUtils.isEmpty(userJson)) null else Gson().fromJson(userJson, UserInfoModel::class.java)
                        // Elvis binds tighter than ==, so a missing stored user counts as type 0:
                        // with nothing stored, a new type 0 gives no change, while a new type 2
                        // gives a change.
                        value.user!!.type == model?.user?.type ?: 0
                    }
                    else -> false
                }.not()
                //存储新用户信息
                AppSettings.apply {
                    saveUser(value)
                    if (typeChanged) {
                        if (isPaidUser()) {
                            fragment.mDatabind.mainBottom.menu.removeItem(R.id.settings)
                            fragment.mDatabind.mainBottom.currentItem = 0
                        }
                    }
                }
            }
            else -> {
                value as ResultState<SingleResultModel>
                fragment.parseState(value, {}, {})
            }
        }
    }

}
