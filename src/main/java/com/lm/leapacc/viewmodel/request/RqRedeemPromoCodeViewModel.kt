/*
 * Redeems a promo code through the API and posts the outcome to redeemResult as a ResultState,
 * which observers read to show loading, success or failure.
 */
package com.lm.leapacc.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getApiService

class RqRedeemPromoCodeViewModel : BaseViewModel() {

    val redeemResult = MutableLiveData<ResultState<Any>>()

    fun redeemPromoCode(code: String) {
        requestNoCheck({ getApiService().redeemVoucherCode(code) }, redeemResult, true, "")
    }
}
