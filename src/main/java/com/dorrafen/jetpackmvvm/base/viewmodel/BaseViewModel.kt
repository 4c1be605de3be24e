package com.dorrafen.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * View model base. Requests started with isShowDialog raise [UiLoadingChange] events, which the
 * activity or fragment base turns into its loading dialog.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Built on first use, so a view model that never shows the dialog creates no events.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    class UiLoadingChange {
        /** The message to show in the loading dialog. */
        val showDialog = EventLiveData<String>()
        /** Closes the loading dialog. */
        val dismissDialog = EventLiveData<Boolean>()
    }
}
