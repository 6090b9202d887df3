package cz.ixlatia.common

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The item view's context, as the slot rows call it ([context] under its getter's name). */
fun RecyclerView.ViewHolder.getContext(): Context = itemView.context
