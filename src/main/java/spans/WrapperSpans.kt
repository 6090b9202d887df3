package spans

import android.text.SpannableString
import android.text.Spanned
import cz.ixlatia.common.StringSpanWrapper

/**
 * Sets each wrapper's spans on the first occurrence of its text after the previous wrapper's
 * match; a text not found is skipped.
 */
fun CharSequence.applyWrapperSpans(vararg wrappers: StringSpanWrapper): SpannableString {
    val spannable = SpannableString.valueOf(this)
    var lastIndex = 0
    for (wrapper in wrappers) {
        if (wrapper.text.isEmpty()) continue
        val start = spannable.indexOf(wrapper.text, lastIndex, false)
        if (start > -1) {
            val end = start + wrapper.text.length
            wrapper.spans.forEach { spannable.setSpan(it, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
            lastIndex = end
        }
    }
    return spannable
}
