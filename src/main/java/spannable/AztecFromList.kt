package spannable

import android.text.SpannableString
import cz.ixlatia.common.StringSpanWrapper

/** The joined text with each part's spans set over that part, as [toSpannableFromList] sets them. */
fun aztecFromList(text: String, parts: List<StringSpanWrapper>): SpannableString = text.toSpannableFromList(parts)
