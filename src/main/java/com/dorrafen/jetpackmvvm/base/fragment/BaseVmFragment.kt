package com.dorrafen.jetpackmvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.getVmClazz
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment base, hosted by a [BaseVmActivity]. Once the view exists: initView, createObserver,
 * initData; [lazyLoadData] runs [lazyLoadTime] ms after the view is first resumed.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mActivity: BaseVmActivity<*>

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoadData()

    abstract fun createObserver()

    abstract fun showLoading(message: String = "Loading...")

    abstract fun dismissLoading()

    open fun initData() {}

    /**
     * With the default, lazyLoadData runs about 300 ms after a view's first onResume.
     */
    open fun lazyLoadTime(): Long = 300

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not a BaseVmActivity.
        mActivity = context as BaseVmActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a fragment returning from the back stack loads lazily
        // again.
        isFirst = true
        // Scoped to the fragment, so the same view model outlives a re-created view.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        // Only this screen's own view model drives the dialog; other view models need their own
        // call.
        addLoadingObserve(mViewModel)
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes of the same view load nothing.
        if (!isFirst) return
        isFirst = false
        // Tied to the view, so a view destroyed within the delay loads nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(lazyLoadTime())
            lazyLoadData()
        }
    }

    /** Shows this fragment's loading dialog while requests of these view models run. */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach {
            it.loadingChange.showDialog.observeInFragment(this, Observer { message -> showLoading(message) })
            it.loadingChange.dismissDialog.observeInFragment(this, Observer { dismissLoading() })
        }
    }
}
