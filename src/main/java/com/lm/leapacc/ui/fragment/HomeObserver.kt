package com.lm.leapacc.ui.fragment

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.util.SpanUtil
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.lm.leapacc.data.model.bean.PrivateModel
import com.lm.leapacc.data.model.bean.SubUrlModel
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import app.ui.helper.SpannableBuilder
import kotlinx.coroutines.launch
import app.user.session.AppSettings
import settings.GlobalStore
import speedtest.SpeedUpdateTask
import vpn.VpnDataStore
import vpn.VpnDataType

/**
 * One observer type serves several LiveData streams; mode picks how value is cast, so registering
 * it with the wrong mode fails with a ClassCastException on the first emission.
 */
class HomeObserver(val fragment: HomeFragment, val mode: Int) :
    Observer<Any> {

    override fun onChanged(value: Any):Unit {
        when (mode) {
            0 -> {
                val result = value as TestSpeedResult
                // The speed result may arrive off the main thread, so the UI update is posted to
                // it; if the fragment is detached, activity is null and the update is dropped.
                fragment.activity?.runOnUiThread(SpeedUpdateTask(result,fragment))
            }
            1 -> {
                // The generic cast is unchecked, so a wrong payload type only fails later, inside
                // the success callback.
                value as ResultState<PrivateModel>
                fragment.parseState(value, {
                    fragment.mViewModel.channel.set(if (it.channel == 1) "Premium" else "Basic")
                    AppSettings.instance.savePrivateModel(it)
                    fragment.mViewModel.check()
                }, {})
            }
            2 -> {
                value as ResultState<List<SubUrlModel>>
                fragment.parseState(value, { GlobalStore.instance.clearDefault().add(it) }, {})
            }
            3 -> {
                val privateModel = value as PrivateKeyModel
                // This catch only covers starting the coroutine; exceptions thrown inside launch
                // are not caught here and never reset the toggle.
                try {
                    fragment.requireActivity().lifecycleScope.launch {
                        Configure.daType = VpnDataType.PRIVATE
                        Configure.isRunningOld = Configure.isRunning(fragment.requireActivity())
                        // The previous running state decides the path: a running service needs its
                        // data refreshed and then a restart, a stopped one only needs the data
                        // saved.
                        if (Configure.isRunningOld) {
                            Configure.saveP2PData(fragment.requireContext(),privateModel)
                            //同步获取
                            GlobalStore.instance.defaultRequest()
                            // This throws if defaultRequest left private as null.
                            val m = GlobalStore.instance.private!!
                            VpnDataStore.saveData(VpnDataType.HERE, m)
                            Log.d("applyData","正在重启P2P...")
                            Configure.restartVpnService(fragment.requireContext(),size = GlobalStore.instance.privateList.size)
                        } else {
                            Configure.saveP2PData(fragment.requireContext(),model = privateModel)
                        }
                    }
                } catch (e: Exception) {
                    fragment.mDatabind.switchToggle.setCheckedInternal(false)
                    fragment.showMessage(fragment.getString(R.string.msg_request_failed))
                }
            }
            else -> {
                val errMessage = value as String
                fragment.mDatabind.switchToggle.isChecked = false
                val expiredMessage = fragment.getString(R.string.Premium_membership_expired)
                    .format(fragment.getString(R.string.expired))
                val spanBuilder = SpannableBuilder()
                spanBuilder.spannable!!.append(expiredMessage)
                // Only the first occurrence of the expired text is coloured, so if the format
                // result repeats that word, later copies stay plain.
                spanBuilder.addColor(fragment.getString(R.string.expired), fragment.resources.getColor(2131099929), false, SpanUtil.Which.FIRST)
                spanBuilder.applyTo(fragment.mDatabind.tvCountdown)
            }
        }
    }

}
