package com.dorrafen.jetpackmvvm.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel

/** Activity base whose layout is data-bound: [mDatabind] is ready from initView on. */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initContentView() {
        // Replaces the plain setContentView, so the view tree is the binding's root.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        mDatabind.lifecycleOwner = this
    }
}
