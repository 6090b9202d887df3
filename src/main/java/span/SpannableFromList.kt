package span

import android.text.SpannableString
import cz.ixlatia.common.StringSpanWrapper

/** [spans.spannableFromList] with the text as its receiver, the form the premium binders call it. */
fun CharSequence.spannableFromList(wrappers: List<StringSpanWrapper>): SpannableString = spans.spannableFromList(this, wrappers)
