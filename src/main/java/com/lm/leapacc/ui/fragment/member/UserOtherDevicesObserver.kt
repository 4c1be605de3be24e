/*
 * Handles both device results for UserOtherDevicesFragment and picks the branch by the mode given
 * at construction. Mode 0 unpacks the list result: on success the adapter gets the devices ordered
 * by id and deviceCount gets their number, and on failure a generic message shows. Other modes
 * unpack a Boolean removal result.
 */
package com.lm.leapacc.ui.fragment.member

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.data.model.bean.UserDeviceModel

class UserOtherDevicesObserver(
    private val fragment: UserOtherDevicesFragment,
    private val mode: Int,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                fragment.parseState(value as ResultState<List<UserDeviceModel>>, {
                    // sortedBy builds a new list and keeps devices with equal ids in their
                    // received order.
                    fragment.adapter.setList(it.sortedBy { device -> device.id })
                    fragment.mViewModel.deviceCount.set(it.size)
                }, {
                    fragment.showMessage(fragment.getString(R.string.fail))
                })
            }
            else -> {
                // A successful removal reloads the list, because closing the confirmation dialog
                // does not.
                fragment.parseState(value as ResultState<Boolean>, { fragment.requestViewModel.getDeviceList() }, {
                    // Shows the code and the text, such as devices:401-expired, and the positive
                    // button retries the query.
                    fragment.showMessage("devices:${it.errCode}-${it.errorMsg}", positiveAction = {
                        // 重新查询设备列表
                        fragment.requestViewModel.getDeviceList()
                    })
                })
            }
        }
    }
}
