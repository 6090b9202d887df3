/*
 * Helpers that shorten, capitalize, HTML-style and fill brand placeholders in strings.
 */
@file:JvmName("TextUtilsKt")

package cz.ixlatia.common

import android.text.Html
import android.text.SpannableString

fun String.ellipsize(targetLength: Int): String? {
    if (isEmpty()) { return null }
    if (targetLength < 3) { return this }

    return if (length > targetLength) {
        // Keeps targetLength minus three characters and adds one ellipsis. For example, "abcdefgh"
        // at 6 gives "abc…", which is four characters.
        replaceRange(targetLength - 3, length, "…")
    } else {
        this
    }
}

/**
 * Only the first character is uppercased, and the rest stays as it is.
 */
fun String.capitalize(): String = when {
    isEmpty() -> ""
    length == 1 -> uppercase()
    else -> get(0).uppercaseChar().toString() + substring(1)
}

/**
 * An empty string is returned as it is rather than parsed.
 */
fun String.toHtmlSpanned(): CharSequence =
    if (isNotEmpty()) Html.fromHtml(this, 0) else this

fun String.toSpannable(): SpannableString =
    SpannableString.valueOf(toHtmlSpanned())

/**
 * Each placeholder found in the receiver is replaced in the result, and placeholders that are not
 * there are skipped.
 */
fun String.replaceBrandNames(): String {
    var result = this
    mapOf(
        "(brand-name)" to "Examplemart",
        "(brand-name-baby)" to "Examplemart Kids",
        "(brand-name-site)" to "Examplemart"
    ).forEach { (key, replacement) ->
        if (this.contains(key)) {
            result = result.replace(key, replacement)
        }
    }
    return result
}

/** The HTML text as styled text; null when there is no text. */
fun String?.fromHtml(): CharSequence? = this?.toHtmlSpanned()

/** Whether this link dials a phone number (a `tel:` link). */
fun String.isPhoneNumber(): Boolean = startsWith("tel:")
