package cz.ixlatia.common

/** The text with its HTML markup applied, the form the premium profile's summary calls it. */
fun String.toHtmlText(): CharSequence = toHtmlSpanned()

/** The automation tag a screen names a view by; the screens only name it, so it is returned as given. */
fun viewTag(tag: String): String = tag
