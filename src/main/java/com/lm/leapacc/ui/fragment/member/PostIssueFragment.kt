/*
 * Form screen for sending a support issue. The layout binds to PostIssueViewModel, while
 * RqPostIssueViewModel carries issueResult, which is observed through an ObserverDispatcher with
 * mode 11. handleResultState leaves the screen on success and shows the error code and message on
 * failure. An optional open-source link opens the web view.
 */
package com.lm.leapacc.ui.fragment.member

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.data.model.bean.SingleResultModel
import com.lm.leapacc.databinding.FragmentPostIssueBinding
import com.lm.leapacc.ui.activity.ObserverDispatcher
import com.lm.leapacc.viewmodel.request.RqPostIssueViewModel
import com.lm.leapacc.viewmodel.state.PostIssueViewModel

/**
 * 用于发起反馈问题的表单提交界面。
 *
 * 数据绑定：mDatabind.setViewModel(mViewModel) 将视图模型绑定到界面上。
 */
class PostIssueFragment:BaseFragment<PostIssueViewModel, FragmentPostIssueBinding>() {
    //RqPostIssueViewModel作用RqPostIssueViewModel 提交反馈问题请求 PostIssueViewModel作用存储数据
    private val viewModel:RqPostIssueViewModel by viewModels()

    /**
     * Issue type; stays 1 when the fragment is opened without arguments, and otherwise is taken
     * from the navigation arguments in initView.
     */
    var type = 1


    override fun layoutId(): Int {
        return R.layout.fragment_post_issue
    }
    //initView初始化界面
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        setToolbarTitleRes(R.string.Contact_support)
        // The safe call skips the whole block if the layout has no tv_open_source view, so the
        // link is shown and wired only when that view exists.
        mDatabind.root.findViewById<TextView>(R.id.tv_open_source)?.apply {
            text = getString(R.string.reference_open_source)
            setOnClickListener {
                findNavController().navigate(R.id.action_to_webView_fragment)
            }
            visibility = View.VISIBLE
        }
        //这段代码的作用是从 arguments 中获取导航到该 Fragment 所携带的参数
        //通过 ContactSupportFragmentArgs.fromBundle(it) 方法，将参数包装成 ContactSupportFragmentArgs 对象，并获取其中的 type 字段值。
        //从导航参数中获取 type 字段值，并赋给 type 变量。
        arguments?.let {
            val args = ContactSupportFragmentArgs.fromBundle(it)
            type = args.type
        }

    }

    override fun createObserver() {
        viewModel.issueResult.observe(viewLifecycleOwner, ObserverDispatcher(this, 11))
    }

    fun handleResultState(resultState: ResultState<SingleResultModel>) {
        parseState(resultState, {
            navigateUp2()
        }, {
            // The error text joins the code and message with a dash, after a postIssue prefix.
            showMessage("postIssue:${it.errCode}-${it.errorMsg}")
        })
    }



}
