/*
 * Inflates a data-binding layout from getLayoutId in onCreate, binds it to the dialog's own
 * lifecycle owner, then runs initView, createObserver and initData in that order. The owner is
 * started in onStart and stopped in onStop, so binding observers follow the dialog's visibility.
 * show() sizes the window after showing.
 */
package com.dorrafen.jetpackmvvm.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.R
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.util.DialogLifecycleOwner

abstract class BaseDialog<DB : ViewDataBinding>(context:BaseVmActivity<*>,@StyleRes themeResId: Int = R.style.CustomDialog) :
    Dialog(context,themeResId){

    lateinit var mDatabind: DB
    var mActivity: BaseVmActivity<*> = context

    val lifeCycleOwner: DialogLifecycleOwner by lazy { DialogLifecycleOwner() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        // Set before the content view so bound LiveData expressions update only while the owner is
        // started.
        mDatabind.lifecycleOwner = lifeCycleOwner
        setContentView(mDatabind.root)

        // These hooks run after setContentView, so they can reach views through mDatabind.
        initView()
        createObserver()
        initData()
    }
    override fun onStart() {
        super.onStart()
        lifeCycleOwner.start() //开始生命周期
    }

    override fun onStop() {
        super.onStop()
        lifeCycleOwner.stop() //停止生命周期
    }

    //设置弹窗宽度为屏幕宽度的 90%
    open fun dialogMeasuredWidth() {
        val windowManager = window?.windowManager ?: return
        val size = windowManager.defaultDisplay
        val p = window?.attributes ?: return
        // For example, a 1080-pixel-wide display gives a 972-pixel dialog.
        p.width = (size.width * 0.9).toInt() // 宽度设置为屏幕宽度的 90%
        window?.attributes = p
    }
    override fun show() {
        super.show()
        // Runs after super.show(), and subclasses may override it to change the sizing.
        dialogMeasuredWidth()
    }
    open fun initData() {
        //初始化数据
    }

    open fun initView() {
        //初始化界面操作
    }

    open fun createObserver() {
        //创建LiveData观察者
    }

    /**
     * 获取布局 id
     */
    abstract fun getLayoutId(): Int
}
