/*
 * Binds the guide page layout to a GuidePageViewModel and a GuidePageFragment.ClickProxy. It turns
 * three observable fields into one view's visibility, a price line and a long terms text built
 * from several formats. Field changes and the two setters OR a bit into mDirtyFlags and ask for a
 * rebind. executeBindings later snapshots and clears those bits, recomputes only the values whose
 * masks match, and writes only the matching views. Click listeners are attached on the first pass
 * and route each click back to onClick, whose source id picks a navigation or status action on the
 * proxy's fragment.
 */
package com.lm.leapacc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lm.leapacc.generated.callback.OnClickListener
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.lm.leapacc.app.weight.viewpager.CustomViewPager
import com.lm.leapacc.data.bindadapter.CustomBindAdapter
import com.lm.leapacc.ui.fragment.GuidePageFragment
import com.lm.leapacc.ui.fragment.GuidePageFragmentArgs
import com.lm.leapacc.viewmodel.state.GuidePageViewModel
import com.lm.leapacc.R

/**
 * The private constructor receives the view slots that mapBindings found. The superclass gets
 * slots 1, 3, 9, 7 and 8 as its named views, and 3 as the count of local observable field ids,
 * matching ids 0 to 2 used by onFieldChange and updateRegistration.
 */
open class FragmentGuidePageBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentGuidePageBinding(
    bindingComponent,
    root,
    3,
    bindings[1] as TextView?,
    bindings[3] as Button?,
    bindings[9] as RadioGroup?,
    bindings[7] as TextView?,
    bindings[8] as CustomViewPager?
), OnClickListener.Listener {

    /**
     * Public entry point. It scans root into 10 slots and uses sViewsWithIds to place the two
     * views that are found by id rather than by binding tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    // Bits 0x1-0x4: observable fields, 0x8: view model, 0x10: fragment, 0x20: first binding
    var mDirtyFlags: Long = -1L
    /**
     * mboundView2 carries both contentVisibility and the formatted price text, while views 4 to 6
     * only receive click listeners.
     */
    val mboundView2: TextView
    val mboundView4: TextView
    val mboundView5: TextView
    val mboundView6: TextView
    /**
     * Each callback holds a fixed source id that onClick switches on: 1 is wired to enterText, 2
     * to actionButton, and 3 to 5 to mboundView4 through mboundView6 in executeBindings.
     */
    val mCallback4: View.OnClickListener
    val mCallback2: View.OnClickListener
    val mCallback5: View.OnClickListener
    val mCallback3: View.OnClickListener
    val mCallback1: View.OnClickListener

    init {
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, now that references to them are held.
        enterText.setTag(null)
        actionButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)
        this.mboundView6 = bindings[6] as TextView
        this.mboundView6.setTag(null)
        contentText.setTag(null)
        setRootTag(root)
        // listeners
        mCallback4 = OnClickListener(this, 4)
        mCallback2 = OnClickListener(this, 2)
        mCallback5 = OnClickListener(this, 5)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Runs after every field is assigned, so the first executeBindings sees all views and
        // callbacks; it replaces the initial -1 with just the first-binding bit.
        invalidateAll()
    }

    /**
     * Reads under the same lock the setters use, and is true whenever any bit is still set,
     * including right after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x20 is set, yet every mask in executeBindings contains 0x20, so a full
            // invalidation recomputes every value, rewrites every view and re-attaches the click
            // listeners.
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells ViewDataBinding
     * that the change matters and a rebind should be scheduled; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelContent(`object` as ObservableInt?, fieldId)
            1 -> return onChangeViewModelSubtitle(`object` as StringObservableField?, fieldId)
            2 -> return onChangeViewModelMessage(`object` as StringObservableField?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelContent(viewModelContent: ObservableInt?, fieldId: Int): Boolean {
        // fieldId 0 means the whole observable changed; any other property id is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubtitle(viewModelSubtitle: StringObservableField?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelMessage(viewModelMessage: StringObservableField?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Ids 8 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
     * false, so the caller can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as GuidePageViewModel?)
        } else if (1 == variableId) {
            setFragment(variable as GuidePageFragment.ClickProxy?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The model is stored before its bit is set, so the coming pass reads the new object.
     * requestRebind only schedules executeBindings, so several setter calls in a row share one
     * pass.
     */
    override fun setViewModel(viewModel: GuidePageViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so a new proxy changes no view; onClick
     * reads mFragment at click time instead.
     */
    override fun setFragment(fragment: GuidePageFragment.ClickProxy?) {
        this.mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel
        var contentVisibility = 0
        var contentString: String? = null
        var subtitleString: String? = null
        // 0x2f is every bit except the fragment bit 0x10, so reads from the view model are skipped
        // when only the fragment changed.
        if (dirtyFlags and 0x2fL != 0L) {
            // 0x29 is contentVisibility's bit 0x1 plus the view model and first-binding bits. A new view
            // model therefore re-reads and re-registers the field even if the field itself never
            // fired.
            if (dirtyFlags and 0x29L != 0L) {
                val viewModelContent = viewModel?.contentVisibility
                // Re-registering points slot 0's listener at the current field, or drops it when
                // the view model is null, so later changes to this object reach onFieldChange.
                updateRegistration(0, viewModelContent)
                // With no view model, contentVisibility stays 0, which sets mboundView2 to
                // View.VISIBLE.
                if (viewModelContent != null) {
                    contentVisibility = viewModelContent.get()
                }
            }
            // Example: a subtitle change sets 0x2, which matches 0x2e but neither 0x29 nor 0x2c.
            // Only contentText is rebuilt, and mboundView2 keeps its visibility and price text.
            if (dirtyFlags and 0x2eL != 0L) {
                val viewModelSubtitle = viewModel?.subtitle
                val viewModelMessage = viewModel?.message
                updateRegistration(1, viewModelSubtitle)
                updateRegistration(2, viewModelMessage)
                val subtitle = viewModelSubtitle?.get()
                val message = viewModelMessage?.get()
                // The two parts take the same four arguments but use different format strings;
                // both then go into format_terms together with a header and a trailer.
                val secondPart = contentText.resources.getString(
                    R.string.format_terms_part2,
                    contentText.resources.getString(R.string.Annual_plan),
                    message,
                    contentText.resources.getString(R.string.Monthly_plan),
                    subtitle
                )
                val firstPart = contentText.resources.getString(
                    R.string.format_terms_part1,
                    contentText.resources.getString(R.string.Annual_plan),
                    message,
                    contentText.resources.getString(R.string.Monthly_plan),
                    subtitle
                )
                contentString = contentText.resources.getString(
                    R.string.format_terms,
                    contentText.resources.getString(
                        R.string.format_terms_header,
                        contentText.resources.getString(R.string.app_name),
                        contentText.resources.getString(R.string.Annual_plan),
                        contentText.resources.getString(R.string.Monthly_plan)
                    ),
                    firstPart,
                    secondPart,
                    contentText.resources.getString(R.string.format_terms_trailer)
                )
                // 0x2c leaves out subtitle's bit 0x2, because the subtitle text only uses
                // message. Nested here, it also runs only when 0x2e did.
                if (dirtyFlags and 0x2cL != 0L) {
                    subtitleString = mboundView2.resources.getString(
                        R.string.guide_price_format,
                        message,
                        mboundView2.resources.getString(R.string.yearly_unit)
                    )
                }
            }
        }
        // Only the first-binding bit reaches this block, so listeners are set once per full
        // invalidation and not on each field change.
        if (dirtyFlags and 0x20L != 0L) {
            CustomBindAdapter.setSingleClick(enterText, mCallback1)
            CustomBindAdapter.setSingleClick(actionButton, mCallback2)
            CustomBindAdapter.setSingleClick(mboundView4, mCallback3)
            CustomBindAdapter.setSingleClick(mboundView5, mCallback4)
            CustomBindAdapter.setSingleClick(mboundView6, mCallback5)
        }
        // Each write mask repeats its read mask above, so a view is written only in a pass that
        // just computed its value; otherwise the local would still hold its default.
        if (dirtyFlags and 0x29L != 0L) {
            mboundView2.visibility = contentVisibility
        }
        if (dirtyFlags and 0x2cL != 0L) {
            TextViewBindingAdapter.setText(mboundView2, subtitleString)
        }
        if (dirtyFlags and 0x2eL != 0L) {
            TextViewBindingAdapter.setText(contentText, contentString)
        }
    }

    /**
     * Clicks do nothing while mFragment is null. The proxy is read once, so the whole branch uses
     * a single reference.
     */
    final override fun onClick(sourceId: Int, view: View?) {
        val clickProxy = mFragment
        when (sourceId) {
            1 -> if (clickProxy != null) {
                clickProxy.fragment.registerLoginViewModel.updateUserStatus(3)
            }
            2 -> {
                if (clickProxy != null) {
                    // Each navigation passes a map with "way" set to 1, wrapped in
                    // GuidePageFragmentArgs and turned into a bundle for the destination.
                    val data = HashMap<String, Any?>()
                    data.put("way", 1)
                    clickProxy.fragment.nav().navigateAction(R.id.action_guidePageFragment_to_createAccountFragment, GuidePageFragmentArgs(data).toBundle())
                }
            }
            3 -> if (clickProxy != null) {
                val data = HashMap<String, Any?>()
                data.put("way", 1)
                clickProxy.fragment.nav().navigateAction(R.id.action_guidePageFragment_to_groupAdminFragment2, GuidePageFragmentArgs(data).toBundle())
            }
            4 -> if (clickProxy != null) {
                val data = HashMap<String, Any?>()
                data.put("way", 1)
                clickProxy.fragment.nav().navigateAction(R.id.action_guidePageFragment_to_scanLoginFragment, GuidePageFragmentArgs(data).toBundle())
            }
            5 -> {
            }
        }
    }

    companion object {
        /**
         * Maps viewPager and indicatorGroup to slots 8 and 9, which the superclass constructor
         * casts to CustomViewPager and RadioGroup.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.viewPager, 8)
            sViewsWithIds.put(R.id.indicatorGroup, 9)
        }
    }
}
