/*
 * Binds the buy screen's layout to a BuyViewModel and a BuyFragment.ProxyClick. The constructor
 * maps 18 views from the inflated root. The setters and observable callbacks record what changed
 * as bits in mDirtyFlags, and executeBindings later reads and clears those bits under a lock and
 * updates only the affected views. Three observables from the view model are registered under
 * local ids 0, 1 and 2, and their change callbacks arrive through onFieldChange. Clicks on the two
 * buttons come back through onClick with a source id and go to the current ProxyClick, while the
 * included toolbar binding follows this binding for invalidation, pending checks, execution and
 * lifecycle owner.
 */
package com.lm.leapacc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lm.leapacc.generated.callback.OnClickListener
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.util.Drawables
import com.lm.leapacc.data.bindadapter.CustomBindAdapter
import com.lm.leapacc.R
import com.lm.leapacc.ui.fragment.BuyFragment
import com.lm.leapacc.viewmodel.state.BuyViewModel

/**
 * Passes 3 to the superclass as the count of local observable ids used with updateRegistration (0
 * code, 1 plan hint, 2 phone). The five views handed up are taken from slots that mapBindings
 * filled.
 */
open class FragmentBuyBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentBuyBinding(bindingComponent, root, 3
        , bindings[15] as ImageView?
        , bindings[17] as RecyclerView?
        , bindings[12] as TextView?
        , bindings[16] as TextView?
        , bindings[14] as View?
    ), OnClickListener.Listener {


    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewsWithIds: SparseIntArray

        init {
            // 18 is the number of slots in the bindings array. Only the root at index 0 holds an
            // include, and its binding from include_toolbar_main is stored at slot 13.
            includedLayouts = ViewDataBinding.IncludedLayouts(18)
            includedLayouts.setIncludes(
                0,
                arrayOf("include_toolbar_main"),
                intArrayOf(13),
                intArrayOf(R.layout.include_toolbar_main)
            )
            // Views found by android id rather than by binding tag get the fixed slots 14 to 17,
            // so the superclass constructor can pick them out of the array.
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(com.lm.leapacc.R.id.container_layout, 14)
            viewsWithIds.put(com.lm.leapacc.R.id.ivQRCode, 15)
            viewsWithIds.put(com.lm.leapacc.R.id.sum_statement, 16)
            viewsWithIds.put(com.lm.leapacc.R.id.recycler_view, 17)
        }

    }

    // dirty bits: 0x1 code, 0x2 planHintVisibility, 0x4 phone, 0x8 viewModel, 0x10 proxyClick, 0x20 invalidateAll
    var mDirtyFlags = -1L

    // views
    val includeToolbar: IncludeToolbarMainBinding
    val containerLayout: LinearLayout
    val actionButton: Button
    val navigateButton: TextView
    val firstText: TextView
    val secondText: TextView
    val thirdText: TextView
    val fourthText: TextView
    val fifthText: TextView
    val sixthText: TextView
    val seventhText: TextView
    val eighthText: TextView
    // listeners
    val mCallback2: View.OnClickListener?
    val mCallback1: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds)
    ) {
    }

    /**
     * Runs with the same bindings array as the primary constructor. invalidateAll at the end
     * overwrites the initial -1 flags with 0x20, so the first executeBindings applies every
     * branch.
     */
    init {
        this.includeToolbar = bindings[13] as IncludeToolbarMainBinding
        // Links the toolbar binding to this one so it is treated as part of this binding.
        setContainedBinding(this.includeToolbar)
        (bindings[0] as LinearLayout).setTag(null)
        // Slot 1 is the container that receives the rounded background in executeBindings.
        this.containerLayout = bindings[1] as LinearLayout
        this.containerLayout.setTag(null)
        this.actionButton = bindings[10] as Button
        this.actionButton.setTag(null)
        this.navigateButton = bindings[11] as TextView
        this.navigateButton.setTag(null)
        this.firstText = bindings[2] as TextView
        this.firstText.setTag(null)
        this.secondText = bindings[3] as TextView
        this.secondText.setTag(null)
        this.thirdText = bindings[4] as TextView
        this.thirdText.setTag(null)
        this.fourthText = bindings[5] as TextView
        this.fourthText.setTag(null)
        this.fifthText = bindings[6] as TextView
        this.fifthText.setTag(null)
        this.sixthText = bindings[7] as TextView
        this.sixthText.setTag(null)
        this.seventhText = bindings[8] as TextView
        this.seventhText.setTag(null)
        this.eighthText = bindings[9] as TextView
        this.eighthText.setTag(null)
        this.descriptionText.setTag(null)
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root)
        // listeners
        mCallback2 = OnClickListener(this, 2)
        // Each wrapper calls back into onClick with its own source id, and those ids must match
        // the when branches there.
        mCallback1 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * With no ProxyClick set, both clicks do nothing. mProxyClick is read when the click arrives,
     * so a ProxyClick set later is used without a rebind.
     */
    final override fun onClick(sourceId: Int, view: View?) {

        var proxyClick: BuyFragment.ProxyClick? = null
        when (sourceId) {
            1 -> {

                proxyClick = mProxyClick
                if (proxyClick != null) {
                    proxyClick.onBuyClick()
                }
            }
            2 -> {

                proxyClick = mProxyClick
                if (proxyClick != null) {
                    // navigateUp runs first, so the action to the service screen is taken after
                    // this screen has been left.
                    proxyClick.getFragment().nav().navigateUp()
                    proxyClick.getFragment().nav().navigateAction(com.lm.leapacc.R.id.service_fragment)
                }
            }
        }
    }

    public override fun executeBindings() {

        var dirtyFlags: Long
        var viewModelPlanHintVisibility = 0
        val description: String?
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change reported while the views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 0x2F covers every bit except 0x10. Example: if only phone changed, the flags are 0x4.
        // 0x4 and 0x2D is nonzero, so the description is rebuilt, while 0x4 and 0x2A is 0, so
        // visibility is left alone.
        if ((dirtyFlags and 0x2FL) != 0L) {
            if ((dirtyFlags and 0x2DL) != 0L) {
                val viewModelCode: StringObservableField?
                val viewModelPhone: StringObservableField?
                if (viewModel != null) {
                    viewModelCode = viewModel.code
                    viewModelPhone = viewModel.phone
                } else {
                    viewModelCode = null
                    viewModelPhone = null
                }
                // Registering under local ids 0 and 2 makes later changes to these fields arrive
                // in onFieldChange. Passing null drops an earlier registration on that id.
                updateRegistration(0, viewModelCode)
                updateRegistration(2, viewModelPhone)

                val code: String? = if (viewModelCode != null) viewModelCode.get() else null
                val phone: String? = if (viewModelPhone != null) viewModelPhone.get() else null
                // The text is built from four formatted resources. The header uses the app name
                // and both plan names. Two parts are each filled with the annual plan name, code,
                // monthly plan name and phone. A trailer follows, and format_terms joins all four
                // in that order.
                val descriptionPartTwo = descriptionText.resources.getString(
                    R.string.format_terms_part2,
                    descriptionText.resources.getString(R.string.Annual_plan), code,
                    descriptionText.resources.getString(R.string.Monthly_plan), phone
                )
                val descriptionPartOne = descriptionText.resources.getString(
                    R.string.format_terms_part1,
                    descriptionText.resources.getString(R.string.Annual_plan), code,
                    descriptionText.resources.getString(R.string.Monthly_plan), phone
                )
                description =
                    descriptionText.resources.getString(
                        R.string.format_terms,
                        descriptionText.resources.getString(
                            R.string.format_terms_header,
                            descriptionText.resources.getString(com.lm.leapacc.R.string.app_name),
                            descriptionText.resources.getString(R.string.Annual_plan),
                            descriptionText.resources.getString(R.string.Monthly_plan)
                        ),
                        descriptionPartOne,
                        descriptionPartTwo,
                        descriptionText.resources.getString(R.string.format_terms_trailer)
                    )
            } else {
                description = null
            }
            if ((dirtyFlags and 0x2AL) != 0L) {
                val viewModelPlanHint: ObservableInt? = if (viewModel != null) viewModel.planHintVisibility else null
                updateRegistration(1, viewModelPlanHint)
                if (viewModelPlanHint != null) {
                    // When the view model or its field is null, the value stays 0, which is
                    // View.VISIBLE, so all eight hint texts show.
                    viewModelPlanHintVisibility = viewModelPlanHint.get()
                }
            }
        } else {
            description = null
        }

        // Only a full invalidation (0x20) sets the background and the click listeners, because
        // neither depends on the view model. The listeners never need to change, since onClick
        // looks up mProxyClick itself.
        if ((dirtyFlags and 0x20L) != 0L) {
            val backgroundColor = ViewDataBinding.getColorFromResource(containerLayout, R.color.c_EEF4FF)
            // Among all the arguments, only the colour and the integer corner radius from
            // resources differ from zero or null.
            Drawables.setViewBackground(containerLayout, 0, backgroundColor, 0, 0.0f, 0.0f, 0.0f,
                containerLayout.resources.getInteger(R.integer.buy_corner_radius), 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null,
                null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0,
                null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, null, null, null, 0, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0,
                0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null,
                null, null, null, null)
            // mCallback1 carries source id 1, which runs onBuyClick. mCallback2 carries id 2,
            // which navigates.
            CustomBindAdapter.setSingleClick(actionButton, mCallback1)
            CustomBindAdapter.setSingleClick(navigateButton, mCallback2)
        }
        // Uses the same mask as the block that read the value, so whatever is applied here was
        // read in this pass.
        if ((dirtyFlags and 0x2AL) != 0L) {
            firstText.setVisibility(viewModelPlanHintVisibility)
            secondText.setVisibility(viewModelPlanHintVisibility)
            thirdText.setVisibility(viewModelPlanHintVisibility)
            fourthText.setVisibility(viewModelPlanHintVisibility)
            fifthText.setVisibility(viewModelPlanHintVisibility)
            sixthText.setVisibility(viewModelPlanHintVisibility)
            seventhText.setVisibility(viewModelPlanHintVisibility)
            eighthText.setVisibility(viewModelPlanHintVisibility)
        }
        // Uses the same mask as the branch that built description, so the text set here is the
        // newly formatted one.
        if ((dirtyFlags and 0x2DL) != 0L) {
            TextViewBindingAdapter.setText(
                descriptionText,
                description
            )
        }
        // Lets the included toolbar apply its own pending changes in the same pass.
        executeBindingsOn(includeToolbar)
    }

    /**
     * Maps a local id from updateRegistration to its handler. Returning true tells the superclass
     * a rebind is needed; unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        when (localFieldId) {
            0 -> {

                return onChangeViewModelCode(
                    `object` as StringObservableField?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelPlanHintVisibility(
                    `object` as ObservableInt?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModelPhone(
                    `object` as StringObservableField?,
                    fieldId
                )
            }


            else -> {return false}
        }
    }

    private fun onChangeViewModelCode(viewModelCode: StringObservableField?, fieldId: Int): Boolean {
        // Only field id 0, the id observable fields report for a change to their whole value,
        // marks bit 0x1. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPlanHintVisibility(
        viewModelPlanHintVisibility: ObservableInt?, fieldId: Int
    ): Boolean {
        // Same rule as onChangeViewModelCode, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelPhone(viewModelPhone: StringObservableField?, fieldId: Int):
            Boolean {
        if (fieldId == 0) {

            // Same rule as onChangeViewModelCode, but it sets bit 0x4.
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Stores the click target, records bit 0x10, notifies observers of variable id 1 and schedules
     * a rebind.
     */
    override fun setProxyClick(proxyClick: BuyFragment.ProxyClick?) {

        mProxyClick = proxyClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * A new view model sets bit 0x8, which lies in every mask that reads the view model. The next
     * pass therefore re-registers all three observables and rebuilds both the text and the
     * visibility.
     */
    override fun setViewModel(viewModel: BuyViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * A set bit in this binding or pending work in the toolbar both count as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ors: 0x20 alone satisfies every mask in executeBindings, so the
            // other bits add nothing.
            mDirtyFlags = 0x20L
        }
        includeToolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        this.includeToolbar.setLifecycleOwner(lifecycleOwner)

    }


    /**
     * Ids 8 and 1 match the ids passed to notifyPropertyChanged in the two setters. Any other id
     * returns false, which tells callers the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(value as BuyViewModel?)
        } else if (1 == variableId) {
            setProxyClick(value as BuyFragment.ProxyClick?)
        } else {
            variableSet = false
        }

        return variableSet
    }

}
