/*
 * Swaps the parent's plain inflation for data-binding inflation and keeps the binding in
 * mDatabind. The parent's onViewCreated runs afterwards, so initView can already use it.
 */
package com.dorrafen.jetpackmvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel

/** Fragment base whose layout is data-bound: [mDatabind] is ready from initView on. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The view's lifecycle, so bound LiveData stops updating once the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}
