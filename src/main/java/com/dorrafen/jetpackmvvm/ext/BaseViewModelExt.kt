/*
 * Connects requests to screens. requestNoCheck runs a suspend block in viewModelScope and can
 * raise the loading dialog's show and dismiss events around it. It then hands the outcome to
 * callbacks or posts it as a ResultState. parseState, on an activity, fragment or dialog, splits
 * that ResultState back into onSuccess or onError. Every failure except cancellation reaches the
 * error side as an AppException from ExceptionHandle. getVmClazz reads the view model class from a
 * screen's generic superclass.
 */
package com.dorrafen.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.base.fragment.BaseVmFragment
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.network.ExceptionHandle
import com.dorrafen.jetpackmvvm.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

/** Hands a posted result to [onSuccess] or [onError]. */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(resultState, onSuccess, onError)

fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(resultState, onSuccess, onError)

fun <T> BaseDialog<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = dispatch(resultState, onSuccess, onError)

/**
 * An Error with no onError is dropped.
 */
private fun <T> dispatch(state: ResultState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)?) {
    when (state) {
        is ResultState.Success -> onSuccess(state.data)
        is ResultState.Error -> onError?.invoke(state.error)
    }
}

/** Runs [block] in the view model's scope and posts its result, or the failure as an AppException. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "Loading..."
): Job = requestNoCheck(block, { resultState.value = ResultState.Success(it) },
    { resultState.value = ResultState.Error(it) }, isShowDialog, loadingMessage)

/** Runs [block] in the view model's scope; [success] gets its result, [error] the failure. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "Loading..."
): Job = viewModelScope.launch {
    // setValue needs the main thread, which viewModelScope's dispatcher provides.
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    // runCatching also catches CancellationException, which has to be rethrown below.
    val result = runCatching { block() }
    // Dismissed on success, failure and cancellation alike, before any callback runs.
    if (isShowDialog) loadingChange.dismissDialog.value = false
    // Without this, a cancelled job, for example when the view model is cleared, would fall to
    // ExceptionHandle's else branch and reach error as an UNKNOWN (1000) AppException.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    // The callbacks run outside runCatching, so an exception thrown inside success or error is not
    // caught here.
    result.fold(success) { error(ExceptionHandle.handleException(it)) }
}

/** The view model class a screen names as its first type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> getVmClazz(owner: Any): Class<VM> =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
