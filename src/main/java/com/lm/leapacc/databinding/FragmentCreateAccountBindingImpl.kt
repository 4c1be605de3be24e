/*
 * Binds the create-account layout to a CreateAccountViewModel and a click handler. The username
 * and password observable fields flow into the two EditTexts, and typing flows back into those
 * fields through inverse listeners. Every change only sets bits in mDirtyFlags under a lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates just the views
 * the set bits cover. Static work (input backgrounds, text watchers and click wiring) runs only on
 * the first pass or after invalidateAll, and the included toolbar binding is invalidated, checked
 * and executed together with this one.
 */
package com.lm.leapacc.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.lm.leapacc.R
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField
import com.dorrafen.jetpackmvvm.util.Drawables
import com.lm.leapacc.data.bindadapter.CustomBindAdapter
import com.lm.leapacc.ui.fragment.CreateAccountFragment
import com.lm.leapacc.viewmodel.state.CreateAccountViewModel
import com.lm.leapacc.generated.callback.OnClickListener as ClickListener

/**
 * The 2 passed up is the number of local observable slots: id 0 is the password and id 1 is
 * userName, both handled in onFieldChange. Mapped views 7 and 8 are the two welcome text views,
 * handed to the superclass.
 */
class FragmentCreateAccountBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentCreateAccountBinding(bindingComponent, root, 2, bindings[8] as TextView?, bindings[7] as TextView?), ClickListener.Listener {

    /**
     * Maps the 9 views under root into an array, using sIncludes for the toolbar include and
     * sViewsWithIds for the two welcome views, then passes the array to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))

    @JvmField
    val usernameChanged = InverseBindingListener {
        val text: String = TextViewBindingAdapter.getTextString(usernameInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelUserName = viewModel.userName
            if (viewModelUserName != null) {
                viewModelUserName.set(text)
            }
        }
    }

    @JvmField
    val passwordChanged = InverseBindingListener {
        val text: String = TextViewBindingAdapter.getTextString(passwordInput)
        val viewModel = this.viewModel
        if (viewModel != null) {
            val viewModelPassword = viewModel.password
            if (viewModelPassword != null) {
                viewModelPassword.set(text)
            }
        }
    }

    // flag 0: viewModel.password, flag 1: viewModel.userName, flag 2: viewModel, flag 3: fragment, flag 4: static bindings
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val toolbarBinding: IncludeToolbarPlainBinding
    @JvmField
    val usernameInput: EditText
    @JvmField
    val passwordInput: EditText
    @JvmField
    val submitButton: Button
    @JvmField
    val guideLink: TextView
    @JvmField
    val dialogLink: TextView
    /**
     * Callback ids 1 to 3 are what onClick switches on: 1 is wired to the submit button, 2 to the
     * guide link and 3 to the dialog link in executeBindings.
     */
    @JvmField
    val mCallback3: View.OnClickListener
    @JvmField
    val mCallback1: View.OnClickListener
    @JvmField
    val mCallback2: View.OnClickListener

    /**
     * Tags are cleared after mapping because mapBindings found the views by them, and the root is
     * tagged with this binding. invalidateAll at the end replaces the initial -1 flags with 0x10,
     * so the first executeBindings does the static setup and also reads both fields.
     */
    init {
        toolbarBinding = bindings[6] as IncludeToolbarPlainBinding
        // Registers the toolbar include as a child binding of this one.
        setContainedBinding(toolbarBinding)
        (bindings[0] as LinearLayout).setTag(null)
        usernameInput = bindings[1] as EditText
        usernameInput.setTag(null)
        passwordInput = bindings[2] as EditText
        passwordInput.setTag(null)
        submitButton = bindings[3] as Button
        submitButton.setTag(null)
        guideLink = bindings[4] as TextView
        guideLink.setTag(null)
        dialogLink = bindings[5] as TextView
        dialogLink.setTag(null)
        setRootTag(root)
        // listeners
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Called when a registered observable reports a change, with localFieldId being the slot given
     * to updateRegistration. It returns true only when a dirty bit was set, and any other slot is
     * ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelPassword(`object` as StringObservableField?, fieldId)
            }
            1 -> {
                onChangeViewModelUserName(`object` as StringObservableField?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeViewModelPassword(viewModelPassword: StringObservableField?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object change an observable field reports when its value is set.
        // Only that change marks bit 1 (password).
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            return true
        }
        return false
    }

    private fun onChangeViewModelUserName(viewModelUserName: StringObservableField?, fieldId: Int): Boolean {
        // Same rule as for the password, but marks bit 2 (userName).
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        // Replaces the flags with 0x10 rather than OR-ing into them. Everything is still
        // refreshed, because each mask in executeBindings includes 0x10.
        synchronized(this) { mDirtyFlags = 16L }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        // Pending work in the included toolbar also counts as pending here.
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return toolbarBinding.hasPendingBindings()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshots the bits and clears them under the lock. A change arriving during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var viewModelPassword: StringObservableField? = null
        var viewModelUserName: StringObservableField? = null
        var viewModelPasswordGet: String? = null
        var viewModelUserNameGet: String? = null
        val viewModel = this.viewModel
        // 0x17 covers password (1), userName (2), viewModel (4) and static (0x10). The fragment
        // bit 8 is in no mask, because clicks read this.fragment when they happen. Example: typing
        // a password sets only bit 1. Then 1 and 0x15 is nonzero while 1 and 0x16 is zero, so only
        // the password is re-read and re-set.
        if ((dirtyFlags and 0x17L) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                viewModelPassword = if (viewModel != null) viewModel.password else null
                // Re-points slot 0 at the current view model's field. Passing null drops the old
                // listener, so the field of a replaced view model no longer marks this binding
                // dirty.
                updateRegistration(0, viewModelPassword)
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get()
                }
            }
            if ((dirtyFlags and 0x16L) != 0L) {
                viewModelUserName = if (viewModel != null) viewModel.userName else null
                updateRegistration(1, viewModelUserName)
                if (viewModelUserName != null) {
                    viewModelUserNameGet = viewModelUserName.get()
                }
            }
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            // A null view model or null field passes null text here.
            TextViewBindingAdapter.setText(this.usernameInput, viewModelUserNameGet)
        }
        // Backgrounds, watchers and click listeners depend on no variable, so they are set only
        // when the static bit is present. Both inputs get the same background call, built from the
        // white and input_stroke colors.
        if ((dirtyFlags and 0x10L) != 0L) {
            Drawables.setViewBackground(usernameInput, 0, ViewDataBinding.getColorFromResource(usernameInput, R.color.white), ViewDataBinding.getColorFromResource(usernameInput, R.color.input_stroke), 1.0f,
                    0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0,
                    0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0,
                    ViewDataBinding.getColorFromResource(usernameInput, R.color.white),
                    ViewDataBinding.getColorFromResource(usernameInput, R.color.input_stroke), 1.0f, 0f, 0f, 22f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0,
                    null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null)
            // Only the inverse listener is passed, so every text change is pushed to the view
            // model through usernameChanged.
            TextViewBindingAdapter.setTextWatcher(usernameInput, null, null, null, usernameChanged)
            Drawables.setViewBackground(passwordInput, 0, ViewDataBinding.getColorFromResource(passwordInput, R.color.white), ViewDataBinding.getColorFromResource(passwordInput, R.color.input_stroke), 1.0f,
                    0f, 0f, 22f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0,
                    0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0,
                    ViewDataBinding.getColorFromResource(passwordInput, R.color.white),
                    ViewDataBinding.getColorFromResource(passwordInput, R.color.input_stroke), 1.0f, 0f, 0f, 22f, 0f, 0f, 0f,
                    0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    0f, 0f, 0, null, 0, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0,
                    null, null, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0, null, 0, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, 0, 0, null, null, 0f, 0f, 0f,
                    0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordChanged)
            // Each button or link gets its numbered callback, which routes back into onClick.
            CustomBindAdapter.setSingleClick(this.submitButton, mCallback1)
            CustomBindAdapter.setSingleClick(this.guideLink, mCallback2)
            CustomBindAdapter.setSingleClick(this.dialogLink, mCallback3)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet)
        }
        // The toolbar include runs its own pending bindings last, after this layout's views.
        ViewDataBinding.executeBindingsOn(toolbarBinding)
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwarded so the include observes the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes variables by id: 8 goes to the view model and 1 to the click handler. Any other id
     * returns false so the caller knows it was not taken.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setViewModel(variable as CreateAccountViewModel?)
        } else if (1 == variableId) {
            setFragment(variable as CreateAccountFragment.ClickHandler?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 4, which makes the next pass re-read and re-register both fields. It then
     * announces id 8 to property listeners before scheduling a rebind.
     */
    override fun setViewModel(viewModel: CreateAccountViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    /**
     * Bit 8 matches no mask in executeBindings, so this rebind changes no view. Clicks already
     * read the new handler.
     */
    override fun setFragment(fragment: CreateAccountFragment.ClickHandler?) {
        this.fragment = fragment
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Each case reads the handler at click time and does nothing when none is set. Ids outside 1
     * to 3 are ignored.
     */
    override fun onClick(sourceId: Int, view: View?) {
        val clickHandler: CreateAccountFragment.ClickHandler?
        when (sourceId) {
            1 -> {
                clickHandler = this.fragment
                if (clickHandler != null) {
                    clickHandler.createAccount()
                }
            }
            2 -> {
                clickHandler = this.fragment
                if (clickHandler != null) {
                    clickHandler.openSignIn()
                }
            }
            3 -> {
                clickHandler = this.fragment
                if (clickHandler != null) {
                    clickHandler.showDialog()
                }
            }
        }
    }

    companion object {
        /**
         * Slot 0 (the root) holds one include, the toolbar layout placed at binding index 6. The
         * two welcome views have ids but no expressions, and they land at indices 7 and 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(9)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(0, arrayOf<String>("include_toolbar_plain"), intArrayOf(6), intArrayOf(R.layout.include_toolbar_plain))
            sViewsWithIds.put(R.id.welcomeTitle, 7)
            sViewsWithIds.put(R.id.welcomeSubtitle, 8)
        }
    }
}
