/*
 * Binds the home layout, including an embedded toolbar binding, to a HomeViewModel and a
 * HomeFragment.ToolbarNavigator. Five observable fields, four visibilities and a notice string for
 * the image adapter, are registered in slots 0 to 4. Their changes and the two setters OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, reads only
 * the fields whose masks match, writes the matching views and then runs the toolbar binding's own
 * pass. Clicks on five views come back through onClick, which opens a link, navigates or cancels
 * the countdown through the navigator.
 */
package com.lm.leapacc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.lm.leapacc.generated.callback.OnClickListener
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.lm.leapacc.app.weight.CircleImageView
import com.lm.leapacc.app.weight.ToggleSwitch
import com.lm.leapacc.data.bindadapter.CustomBindAdapter
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.R
import com.lm.leapacc.ui.fragment.HomeFragment
import com.lm.leapacc.viewmodel.state.HomeViewModel
import app.user.session.AppSettings

/**
 * The superclass receives twelve named views from fixed slots, plus 5 as the number of local
 * observable field ids, matching slots 0 to 4 used by updateRegistration and onFieldChange.
 */
open class FragmentHomeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHomeBinding(
    bindingComponent,
    root,
    5,
    bindings[5] as CardView?,
    bindings[1] as ImageView?,
    bindings[19] as ImageView?,
    bindings[16] as CircleImageView?,
    bindings[14] as ToggleSwitch?,
    bindings[13] as RelativeLayout?,
    bindings[11] as NestedScrollView?,
    bindings[18] as TextView?,
    bindings[20] as TextView?,
    bindings[17] as TextView?,
    bindings[15] as TextView?,
    bindings[12] as LinearLayout?
), OnClickListener.Listener {

    /**
     * Scans root into 21 slots. sIncludes places the included toolbar binding at slot 10, and
     * sViewsWithIds places the ten id-only views at slots 11 to 20.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds)
    )

    // Bits 0x1-0x10: observable fields, 0x20: view model, 0x40: fragment, 0x80: first binding
    var mDirtyFlags: Long = -1L
    /**
     * Child binding for include_toolbar_main. Its pending state, invalidation, lifecycle owner and
     * execution are all driven from this binding.
     */
    val includedToolbar: IncludeToolbarMainBinding
    /**
     * mboundView2 follows epmVisibility and mboundView7 follows renewVisibility. mboundView3, 4, 6
     * and 8 only receive click listeners, and mboundView9 gets a fixed text on the first pass.
     */
    val mboundView2: CardView
    val mboundView3: LinearLayout
    val mboundView4: LinearLayout
    val mboundView6: Button
    val mboundView7: CardView
    val mboundView8: RelativeLayout
    val mboundView9: TextView

    // callbacks
    val mCallback4: View.OnClickListener
    /**
     * Callbacks are wired in executeBindings: 1 to noticeImage, 2 to mboundView3, 3 to
     * mboundView4, 4 to mboundView6 and 5 to mboundView8.
     */
    val mCallback2: View.OnClickListener
    val mCallback1: View.OnClickListener
    val mCallback5: View.OnClickListener
    val mCallback3: View.OnClickListener

    init {
        countdownCard.setTag(null)
        noticeImage.setTag(null)
        this.includedToolbar = bindings[10] as IncludeToolbarMainBinding
        // Marking the child as contained makes its rebind requests go through this binding, so
        // both layouts update in one pass.
        setContainedBinding(this.includedToolbar)
        (bindings[0] as LinearLayout).setTag(null)
        this.mboundView2 = bindings[2] as CardView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as LinearLayout
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as LinearLayout
        this.mboundView4.setTag(null)
        this.mboundView6 = bindings[6] as Button
        this.mboundView6.setTag(null)
        this.mboundView7 = bindings[7] as CardView
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as RelativeLayout
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as TextView
        this.mboundView9.setTag(null)
        setRootTag(root)
        // listeners
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback1 = OnClickListener(this, 1)
        mCallback5 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 3)
        // Called last so the first pass sees all views and callbacks. It replaces the initial -1
        // with the first-binding bit and also invalidates the toolbar.
        invalidateAll()
    }

    /**
     * Pending work in either this binding or the toolbar counts. The toolbar is checked after the
     * lock is released, since its flags are kept by its own binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x80 is set, yet every mask in executeBindings contains 0x80, so a full
            // invalidation re-reads all five fields, rewrites every view and re-attaches the
            // listeners.
            mDirtyFlags = 128L
        }
        includedToolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Slots 0 to 4 match the updateRegistration calls in executeBindings. A handler that sets its
     * bit returns true, so ViewDataBinding schedules a rebind; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelNoticeVisibility(
                `object` as ObservableInt?,
                fieldId
            )
            1 -> return onChangeViewModelRenewVisibility(
                `object` as ObservableInt?,
                fieldId
            )
            2 -> return onChangeViewModelCountdownVisibility(
                `object` as ObservableInt?,
                fieldId
            )
            3 -> return onChangeViewModelNotice(
                `object` as StringObservableField?,
                fieldId
            )
            4 -> return onChangeViewModelEpmVisibility(
                `object` as ObservableInt?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelNoticeVisibility(
        viewModelNoticeVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole observable, marks the field dirty; other property
        // ids report no change. The same rule holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x01L }
            return true
        }
        return false
    }

    private fun onChangeViewModelRenewVisibility(
        viewModelRenewVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x02L }
            return true
        }
        return false
    }

    private fun onChangeViewModelCountdownVisibility(
        viewModelCountdownVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x04L }
            return true
        }
        return false
    }

    private fun onChangeViewModelNotice(
        viewModelNotice: StringObservableField?,
        fieldId: Int
    ): Boolean {
        // The notice bit drives both re-reading notice and reloading noticeImage through the image
        // adapter.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x08L }
            return true
        }
        return false
    }

    private fun onChangeViewModelEpmVisibility(
        viewModelEpmVisibility: ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    /**
     * Forwards the owner so the included toolbar binding observes with the same lifecycle as this
     * one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedToolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Ids 8 and 1 match the ids the setters pass to notifyPropertyChanged, and any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as HomeViewModel?)
        } else if (1 == variableId) {
            setFragment(variable as HomeFragment.ToolbarNavigator?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The new model is stored before its bit is set. requestRebind only schedules the pass, so
     * repeated setter calls share one executeBindings.
     */
    override fun setViewModel(viewModel: HomeViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in no mask of executeBindings, so a new navigator changes no view; onClick reads
     * it at click time.
     */
    override fun setFragment(fragment: HomeFragment.ToolbarNavigator?) {
        this.mFragment = fragment
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and clear under the lock, so a field change during this pass sets new bits and
        // schedules another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // With a null view model every field read below yields null. The visibilities then stay 0,
        // which is View.VISIBLE, and the notice stays null.
        val homeViewModel = viewModel
        var viewModelNoticeVisibilityGet = 0
        var viewModelRenewVisibilityGet = 0
        var viewModelCountdownVisibilityGet = 0
        var viewModelNoticeGet: String? = null
        var viewModelEpmVisibilityGet = 0
        // 0xbf is every bit except the navigator bit 0x40, so view-model reads are skipped when
        // only the navigator changed.
        if (dirtyFlags and 0xbfL != 0L) {
            // Each field's mask is its own bit plus 0x20 and 0x80. A new view model or a full
            // invalidation re-reads and re-registers every field, while a single field's change
            // reads only that field.
            if (dirtyFlags and 0xa1L != 0L) {
                val noticeVisibility = homeViewModel?.noticeVisibility
                updateRegistration(0, noticeVisibility)
                if (noticeVisibility != null) {
                    viewModelNoticeVisibilityGet = noticeVisibility.get()
                }
            }
            if (dirtyFlags and 0xa2L != 0L) {
                val renewVisibility = homeViewModel?.renewVisibility
                updateRegistration(1, renewVisibility)
                if (renewVisibility != null) {
                    viewModelRenewVisibilityGet = renewVisibility.get()
                }
            }
            if (dirtyFlags and 0xa4L != 0L) {
                val countdownVisibility = homeViewModel?.countdownVisibility
                updateRegistration(2, countdownVisibility)
                if (countdownVisibility != null) {
                    viewModelCountdownVisibilityGet = countdownVisibility.get()
                }
            }
            // Example: notice firing sets 0x08. That matches 0xbf and 0xa8 but not 0xa1, so
            // noticeImage's picture is reloaded and its visibility is left alone.
            if (dirtyFlags and 0xa8L != 0L) {
                val viewModelNotice = homeViewModel?.notice
                updateRegistration(3, viewModelNotice)
                if (viewModelNotice != null) {
                    viewModelNoticeGet = viewModelNotice.get()
                }
            }
            if (dirtyFlags and 0xb0L != 0L) {
                val epmVisibility = homeViewModel?.epmVisibility
                updateRegistration(4, epmVisibility)
                if (epmVisibility != null) {
                    viewModelEpmVisibilityGet = epmVisibility.get()
                }
            }
        }
        // Each write repeats the mask of its read, so a view is touched only in a pass that
        // computed its value; otherwise the local would still hold its default.
        if (dirtyFlags and 0xa4L != 0L) {
            countdownCard.visibility = viewModelCountdownVisibilityGet
        }
        if (dirtyFlags and 0xa8L != 0L) {
            CustomBindAdapter.imageUrl(noticeImage, viewModelNoticeGet)
        }
        // First pass only: the listeners and the mboundView9 text, formatted with a fixed
        // argument, are set once per full invalidation.
        if (dirtyFlags and 0x80L != 0L) {
            CustomBindAdapter.setSingleClick(noticeImage, mCallback1)
            CustomBindAdapter.setSingleClick(mboundView3, mCallback2)
            CustomBindAdapter.setSingleClick(mboundView4, mCallback3)
            CustomBindAdapter.setSingleClick(mboundView6, mCallback4)
            CustomBindAdapter.setSingleClick(mboundView8, mCallback5)
            TextViewBindingAdapter.setText(mboundView9, mboundView9.resources.getString(R.string.try_days_free, 7))
        }
        if (dirtyFlags and 0xa1L != 0L) {
            noticeImage.visibility = viewModelNoticeVisibilityGet
        }
        if (dirtyFlags and 0xb0L != 0L) {
            mboundView2.visibility = viewModelEpmVisibilityGet
        }
        if (dirtyFlags and 0xa2L != 0L) {
            mboundView7.visibility = viewModelRenewVisibilityGet
        }
        // Runs last, so the toolbar binding applies its own pending changes in the same pass as
        // this layout.
        executeBindingsOn(includedToolbar)
    }

    /**
     * The navigator is read once through the fragment property. With none set, sources 1 to 3 do
     * nothing, and 4 and 5 skip the cancel call.
     */
    final override fun onClick(sourceId: Int, view: View?) {
        val navigator: HomeFragment.ToolbarNavigator? = fragment
        when (sourceId) {
            1 -> {
                if (navigator != null) {
                    val fragment = navigator.fragment
                    // A missing system setting leaves adTargetURL null, and it still goes to
                    // replaceTemplate.
                    val model: SysSettingModel? = AppSettings.getSysSetting()
                    fragment.openUrlInBrowser(AppSettings.replaceTemplate(model?.adTargetURL))
                }
            }
            // Sources 2 and 3 navigate along the main fragment's actions without passing any
            // arguments.
            2 -> if (navigator != null) {
                navigator.fragment.nav().navigateAction(R.id.action_mainFragment_to_referFriendsFragment)
            }
            3 -> if (navigator != null) {
                navigator.fragment.nav().navigateAction(R.id.action_mainFragment_to_chooseProxyFragment)
            }
            // Source 4, the button, and source 5, the layout, both cancel the countdown the same
            // way, so it does not matter which one was tapped.
            4 -> {
                navigator?.cancelCountDown()
            }
            5 -> {
                navigator?.cancelCountDown()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Both tables are built once and shared by every instance's mapBindings call.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(21)
            // Root slot 0 holds one include, built from include_toolbar_main and stored in slot
            // 10.
            sIncludes.setIncludes(
                0,
                arrayOf("include_toolbar_main"),
                intArrayOf(10),
                intArrayOf(R.layout.include_toolbar_main)
            )
            sViewsWithIds = SparseIntArray()
            // These ids give views without binding expressions fixed slots 11 to 20, which the
            // superclass constructor reads by index.
            sViewsWithIds.put(R.id.scrollHome, 11)
            sViewsWithIds.put(R.id.viewContent, 12)
            sViewsWithIds.put(R.id.switchLayout, 13)
            sViewsWithIds.put(R.id.switchToggle, 14)
            sViewsWithIds.put(R.id.tvCountdown, 15)
            sViewsWithIds.put(R.id.ivLocationIcon, 16)
            sViewsWithIds.put(R.id.subtitleText, 17)
            sViewsWithIds.put(R.id.textSubtitle, 18)
            sViewsWithIds.put(R.id.imageView10, 19)
            sViewsWithIds.put(R.id.textView11, 20)
        }
    }
}
