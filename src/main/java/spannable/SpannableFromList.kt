package spannable

import android.text.SpannableString
import android.text.Spanned
import cz.ixlatia.common.StringSpanWrapper

/**
 * This text, made of the parts' texts in order, with each part's spans set over that part. A part
 * is looked for after the end of the one before it; one not found gets no spans.
 */
fun String.toSpannableFromList(parts: List<StringSpanWrapper>): SpannableString {
    val spannable = SpannableString(this)
    var from = 0
    for (part in parts) {
        val start = indexOf(part.text, from)
        if (start < 0) continue
        val end = start + part.text.length
        for (span in part.spans) {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        from = end
    }
    return spannable
}
