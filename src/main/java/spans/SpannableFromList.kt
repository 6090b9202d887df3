package spans

import android.text.SpannableString
import cz.ixlatia.common.StringSpanWrapper

/** The text with each wrapper's spans set on its part, in order (as applyWrapperSpans). */
fun spannableFromList(text: CharSequence, wrappers: List<StringSpanWrapper>): SpannableString =
    text.applyWrapperSpans(*wrappers.toTypedArray())
