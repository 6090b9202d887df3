package cz.ixlatia.common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The holder's [context] under its getter's name, as the slot rows call it. */
fun RecyclerView.ViewHolder.getContext(): Context = context
