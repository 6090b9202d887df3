/*
 * Defines the category type names as string constants; category models hold type as a plain
 * String, so nothing limits a type field to these values.
 */
package cz.ixlatia.domain.model.category

// available category types
const val CATEGORY_TYPE_NORMAL = "normal"
const val CATEGORY_TYPE_LAST_MINUTE = "last-minute"
const val CATEGORY_TYPE_SALES = "sales"
const val CATEGORY_TYPE_PREMIUM_SALES = "premium-sales"
const val CATEGORY_TYPE_WEEK_SALES = "week-sales"
const val CATEGORY_TYPE_NEWS = "news"
const val CATEGORY_TYPE_FAVORITE = "favorite"
const val CATEGORY_TYPE_FAVORITE_SALES = "favorite-sales"
