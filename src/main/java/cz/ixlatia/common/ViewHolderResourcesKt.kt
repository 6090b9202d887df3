/*
 * Resource lookup helpers for RecyclerView view holders; each resolves resources through the
 * holder's item view context.
 */
@file:JvmName("ViewHolderResourcesKt")

package cz.ixlatia.common

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

/**
 * Wraps a single color, so every view state shows the same color.
 */
fun RecyclerView.ViewHolder.getColorStateList(@ColorRes resId: Int): ColorStateList = ColorStateList.valueOf(getColor(resId))

fun RecyclerView.ViewHolder.getStringForHolder(@StringRes resId: Int): String = context.resources.getString(resId)

fun RecyclerView.ViewHolder.getStringWithArgs(@StringRes resId: Int, vararg args: Any): String = context.resources.getString(resId, *args)

/**
 * The quantity picks the plural form and the args fill its format; for example, quantity 3 with
 * arg 3 selects the "other" form for English.
 */
fun RecyclerView.ViewHolder.getQuantityStringForHolder(@PluralsRes resId: Int, quantity: Int, vararg args: Any): String =
    context.resources.getQuantityString(resId, quantity, *args)

val RecyclerView.ViewHolder.context: Context get() = itemView.context

/**
 * The same plural lookup, for callers that have a Context but no view holder.
 */
fun Context.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg args: Any): String = resources.getQuantityString(resId, quantity, *args)
