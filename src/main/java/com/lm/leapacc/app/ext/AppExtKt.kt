/*
 * Gathers UI helpers shared across screens: an app-wide coroutine scope, Material dialogs, country
 * flag asset URIs and the main bottom-bar pager. The dialog helpers all end in showFragmentDialog
 * or the parallel showActivityDialog. Each builds a cancelable MaterialDialog bound to a
 * lifecycle, adds a negative button only for non-empty text, and tints the action buttons from the
 * default SharedPreferences "color" entry. The wrappers differ only in their defaults and in how
 * Java sees them.
 */
@file:JvmName("AppExtKt")

package com.lm.leapacc.app.ext

import android.graphics.Color
import android.net.Uri
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.lm.leapacc.R
import com.lm.leapacc.app.App
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lm.leapacc.ui.fragment.BuyFragment
import com.lm.leapacc.ui.fragment.HomeFragment
import com.lm.leapacc.ui.fragment.MeFragment
import com.lm.leapacc.ui.fragment.StatisticsFragment
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * The receiver is unused, so any object can reach the App-wide scope.
 */
fun Any.getAppScope(): CoroutineScope = App.instance.scope

/**
 * Returns the same App-wide scope whatever owner is passed, as a plain function instead of an
 * extension.
 */
fun appScope(owner: Any): CoroutineScope = owner.getAppScope()

/**
 * Shows nothing when the fragment has no activity. Reading viewLifecycleOwner throws if the
 * fragment's view does not exist, so call this only between onCreateView and onDestroyView.
 */
fun Fragment.showFragmentDialog(
    message: String,
    title: String,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    negativeButtonText: String,
    negativeAction: () -> Unit
) {
    activity?.let {
        val dialog = MaterialDialog(it)
        dialog.cancelable(true)
        // Binds the dialog to the fragment's view lifecycle, so the dialog is dismissed when that
        // lifecycle ends.
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        // Empty text, which is the wrappers' default, leaves only a positive button, and
        // negativeAction is then never called.
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction()
            }
        }
        // the saved "color" is used only when it is 0 or fully opaque, otherwise the default color
        val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
        val positivePrefs = PreferenceManager.getDefaultSharedPreferences(it)
        val positiveDefaultColor = ContextCompat.getColor(it, R.color.colorAccent)
        val positiveColor = positivePrefs.getInt("color", positiveDefaultColor)
        // Example: a saved 0xFF2196F3 has alpha 255 and is used, while a saved 0x802196F3 has
        // alpha 128 and falls back to colorAccent. With nothing saved, the accent default is read
        // back.
        positiveButton.updateTextColor(if (positiveColor == 0 || Color.alpha(positiveColor) == 255) positiveColor else positiveDefaultColor)
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        val negativePrefs = PreferenceManager.getDefaultSharedPreferences(it)
        val negativeDefaultColor = ContextCompat.getColor(it, R.color.colorAccent)
        val negativeColor = negativePrefs.getInt("color", negativeDefaultColor)
        negativeButton.updateTextColor(if (negativeColor == 0 || Color.alpha(negativeColor) == 255) negativeColor else negativeDefaultColor)
        dialog.show()
    }
}

/**
 * Activity counterpart of showFragmentDialog, with the same button and colour rules. Its defaults
 * give a single-button notice, so only message is required.
 */
fun AppCompatActivity.showActivityDialog(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    this.let {
        val dialog = MaterialDialog(it)
        dialog.cancelable(true)
        dialog.lifecycleOwner(it)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction()
            }
        }
        // the saved "color" is used only when it is 0 or fully opaque, otherwise the default color
        val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
        val positivePrefs = PreferenceManager.getDefaultSharedPreferences(it)
        val positiveDefaultColor = ContextCompat.getColor(it, R.color.colorAccent)
        val positiveColor = positivePrefs.getInt("color", positiveDefaultColor)
        positiveButton.updateTextColor(if (positiveColor == 0 || Color.alpha(positiveColor) == 255) positiveColor else positiveDefaultColor)
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        val negativePrefs = PreferenceManager.getDefaultSharedPreferences(it)
        val negativeDefaultColor = ContextCompat.getColor(it, R.color.colorAccent)
        val negativeColor = negativePrefs.getInt("color", negativeDefaultColor)
        negativeButton.updateTextColor(if (negativeColor == 0 || Color.alpha(negativeColor) == 255) negativeColor else negativeDefaultColor)
        dialog.show()
    }
}

/**
 * The defaults are read from string resources at call time. This needs the fragment attached to a
 * context, because getString throws otherwise.
 */
fun Fragment.showFragmentMessage(
    message: String,
    title: String = getString(R.string.tip),
    positiveButtonText: String = getString(R.string.confirm),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    showFragmentDialog(message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction)
}

fun Any.getCountryFlagUri(code: String): Uri = Uri.parse("file:///android_asset/countries/${code.toUpperCase(Locale.ROOT)}@3x.png")


@JvmOverloads
fun Fragment.showMessage(
    message: String,
    title: String = getString(R.string.tip),
    positiveButtonText: String = getString(R.string.confirm),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) = showFragmentDialog(message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction)

/**
 * Error text gets the default tip title, the confirm button and no negative button.
 */
fun Fragment.showErrorMessage(message: String) = showFragmentMessage(message)

fun Fragment.showMessageDialog(
    message: String,
    title: String,
    positiveButtonText: String,
    positiveAction: () -> Unit,
    negativeButtonText: String,
    negativeAction: () -> Unit
) = showFragmentDialog(message, title, positiveButtonText, positiveAction, negativeButtonText, negativeAction)

/**
 * The main pager: Home, Statistics, Buy and Me at the indices the bottom bar selects (0..3),
 * switched by the bar only.
 */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    // The adapter is tied to the host fragment's lifecycle and creates pages on demand, so a page
    // may be recreated as a fresh instance.
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 4
        // Any position other than 0 to 2, including 3, yields MeFragment. getItemCount keeps
        // positions within 0..3.
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HomeFragment()
            1 -> StatisticsFragment()
            2 -> BuyFragment()
            else -> MeFragment()
        }
    }
    return this
}
