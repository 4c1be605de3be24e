package theme

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager
import com.lm.leapacc.R

/** The app colour: the saved "color" preference, else colorPrimary. */
fun Context.iconColor(): Int =
    PreferenceManager.getDefaultSharedPreferences(this).getInt("color", ContextCompat.getColor(this, R.color.colorPrimary))

/** Bottom navigation label colours: the app colour when checked, `background` otherwise. */
fun Context.textColor(): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
    intArrayOf(iconColor(), ContextCompat.getColor(this, R.color.background))
)
