package com.lm.leapacc.app.weight

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * A switch whose user changes go to a listener first: setChecked only asks the listener, which
 * shows the outcome with setCheckedInternal. Without a listener it behaves as a plain switch.
 */
class ToggleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchMaterial(context, attrs) {
    /**
     * True only while onRestoreInstanceState runs.
     */
    private var restoring = false
    private var listener: OnBeforeCheckedChangeListener? = null

    fun setOnBeforeCheckedChangeListener(listener: OnBeforeCheckedChangeListener?) {
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {
        // Setting the current state again is a no-op, so the listener is never asked about a
        // non-change.
        if (checked == isChecked) return
        val l = listener
        // When a listener is set, the visible state stays as it is until the listener calls
        // setCheckedInternal.
        if (l == null || restoring) super.setChecked(checked) else l.onBeforeCheckedChange(this, checked)
    }

    fun setCheckedInternal(checked: Boolean) {
        // Bypasses the listener. Use this to show a state the listener has approved.
        super.setChecked(checked)
    }

    // A restored state is shown as it was, without asking the listener again.
    override fun onRestoreInstanceState(state: Parcelable?) {
        restoring = true
        super.onRestoreInstanceState(state)
        restoring = false
    }

    interface OnBeforeCheckedChangeListener {
        fun onBeforeCheckedChange(toggleSwitch: ToggleSwitch, isChecked: Boolean)
    }
}
