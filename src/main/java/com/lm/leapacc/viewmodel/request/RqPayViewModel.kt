/*
 * Sends account and purchase updates to the backend, showing a loading dialog each time.
 * updateUser publishes its result through userResult. postAndroidSubscription hands the server's
 * reply to callbacks supplied by the caller. A screen therefore observes LiveData for one call and
 * passes callbacks for the other.
 */
package com.lm.leapacc.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.AndroidSubscriptionModel
import com.lm.leapacc.data.model.bean.PurchaseResult
import com.lm.leapacc.data.model.bean.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class RqPayViewModel : BaseViewModel() {
    val userResult = MutableLiveData<ResultState<User>>()

    fun updateUser(status: Int? = null) {
        requestNoCheck({
            // A null status is forwarded as is, which is also the default when no argument is
            // given.
            getHttpRequestManager().updateUser(status)
        }, resultState = userResult, isShowDialog = true)
    }

    fun postAndroidSubscription(json: List<PurchaseResult>, success: (AndroidSubscriptionModel) -> Unit, error: (AppException) -> Unit) {
        requestNoCheck({
            // The whole purchase list is serialized to JSON in a single body and sent with a UTF-8
            // JSON media type. The map-based toRequestBody helper used elsewhere is not used here.
            val params = json.toJson()
            getApiService().purchaseAndroidSubscription(params.toRequestBody("application/json; charset=utf-8".toMediaType()))
        }, success = {
            success.invoke(it)
        }, error = {
            error.invoke(it)

        }, isShowDialog = true)
    }


}
