package cz.ixlatia.ds.components.product

/**
 * Optional text, icon and url describing a badge; every field is nullable.
 */
data class BadgeDescriptionVO(val text: String?, val icon: String?, val url: String?)
