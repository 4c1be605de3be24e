/*
 * Validates a support request's name, email and content. It then posts them together with a
 * numeric type and publishes the server reply through issueResult.
 */
package com.lm.leapacc.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.SingleResultModel

/**
 * 描述　: 上报问题VM
 */
class RqPostIssueViewModel : BaseViewModel() {


    val issueResult = MutableLiveData<ResultState<SingleResultModel>>()
    /**
     * Checks run in the order name, email, content. The first empty field shows its toast and
     * returns, so no request is made and issueResult stays unchanged. Whitespace-only input
     * passes, because isEmpty does not trim.
     */
    fun postIssue(name: String, email: String, content: String, type: Int) {
        if (name.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_your_name)
            return
        }
        if (email.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_your_email2)
            return
        }
        if (content.isEmpty()) {
            ToastUtils.showShort(R.string.please_input_your_reason)
            return
        }




        requestNoCheck({
            // type goes into the map as a number, alongside the three strings.
            val map = mapOf("email" to email, "name" to name, "content" to content, "type" to type)
            getApiService().sendSupportRequest(getHttpRequestManager().toRequestBody(map))
        }, resultState = issueResult, isShowDialog = true)

    }
}
