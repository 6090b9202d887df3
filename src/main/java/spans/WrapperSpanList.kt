package spans

import android.text.SpannableString
import cz.ixlatia.common.StringSpanWrapper

/** [applyWrapperSpans] with the wrappers in a list. */
fun CharSequence.applyWrapperSpanList(wrappers: List<StringSpanWrapper>): SpannableString = spannableFromList(this, wrappers)
