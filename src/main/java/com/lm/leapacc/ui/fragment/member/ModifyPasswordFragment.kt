/*
 * Screen for changing the password. The layout binds to the state ViewModel and a ClickProxy,
 * while a separate request ViewModel holds resultState, which is observed through an
 * ObserverDispatcher with mode 10. handleResultState turns that state into a dialog: on success it
 * confirms and leaves the screen, and on failure it shows the formatted error.
 */
package com.lm.leapacc.ui.fragment.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.data.model.bean.SingleResultModel
import com.lm.leapacc.databinding.FragmentModifyPasswordBinding
import com.lm.leapacc.ui.activity.ObserverDispatcher
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel
import com.lm.leapacc.viewmodel.state.ModifyPasswordViewModel
import util.ErrorFormatter

/**
 * 修改密码
 */
class ModifyPasswordFragment : BaseFragment<ModifyPasswordViewModel, FragmentModifyPasswordBinding>() {
    override fun layoutId() = R.layout.fragment_modify_password

    //RqGroupAdminViewModel作用是发起修改密码的请求 ModifyPasswordViewModel 数据绑定的数据
    private val viewModel: RqGroupAdminViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.handler = ClickProxy()

        setToolbarTitleRes(R.string.change_password)
    }
/**
* 这行代码注册了观察者，使得当 LiveData 中的数据发生变化时，相应的处理逻辑会被触发。具体来说，当 viewModel.resultState 中的状态发生变化时，ObserverDispatcher 中的处理逻辑会被执行，从而处理从 ViewModel 中获取到的数据或状态。*/
    override fun createObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, and a re-created
        // view registers again.
        viewModel.resultState.observe(viewLifecycleOwner, ObserverDispatcher(this, 10))
    }

    fun handleResultState(value: ResultState<SingleResultModel>) {
        parseState(value, {
            // The fragment pops itself only after the user accepts the success dialog, not as soon
            // as the request succeeds.
            showMessage(getString(R.string.password_changed_successfully), "", positiveAction = { nav().navigateUp() })
        }, { showMessage(ErrorFormatter.format(it.errorMsg)) })
    }

    inner class ClickProxy
}
