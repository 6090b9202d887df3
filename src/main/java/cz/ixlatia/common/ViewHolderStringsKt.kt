package cz.ixlatia.common

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/** [hideView] under the name the chef rows call. */
fun View.hide() = hideView()

/** [getStringWithArgs] under the name the chef rows call. */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg args: Any): String = getStringWithArgs(resId, *args)
