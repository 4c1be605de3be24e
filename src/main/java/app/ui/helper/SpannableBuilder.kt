/*
 * Colours occurrences of a word in the text held in spannable, then sets that text on a TextView.
 * addColor may be called several times before applyTo.
 */
package app.ui.helper

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lm.leapacc.app.util.SpanUtil

/** Text built in [spannable] with occurrences of a word coloured, then shown in a TextView. */
class SpannableBuilder {
    var spannable: SpannableStringBuilder? = SpannableStringBuilder()

    fun addColor(target: String, @ColorInt color: Int, ignoreCase: Boolean, which: SpanUtil.Which) {
        // A null spannable makes addColor do nothing.
        val text = spannable ?: return
        // An empty target matches at every index with a zero-length step, so the search loop would
        // never end.
        if (target.isEmpty()) return
        val starts = mutableListOf<Int>()
        var index = text.indexOf(target, 0, ignoreCase)
        while (index >= 0) {
            starts.add(index)
            // The next search starts after the match, so matches never overlap: target "aa" in
            // "aaa" finds only index 0.
            index = text.indexOf(target, index + target.length, ignoreCase)
        }
        val chosen = when (which) {
            SpanUtil.Which.FIRST -> starts.take(1)
            SpanUtil.Which.LAST -> starts.takeLast(1)
            SpanUtil.Which.ALL -> starts
        }
        for (start in chosen) {
            text.setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun applyTo(tv: TextView) {
        tv.text = spannable
    }
}
