package util

import android.content.Context
import androidx.annotation.StringRes
import cz.ixlatia.app.ui.components.premium.widgets.BindableWidget

/** The context the widget's views were inflated with. */
fun getContext(widget: BindableWidget<*>): Context = widget.root.context

fun getString(widget: BindableWidget<*>, @StringRes resId: Int): String = getContext(widget).getString(resId)
