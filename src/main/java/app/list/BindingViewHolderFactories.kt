package app.list

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cz.ixlatia.domain.model.ListItem

/** The form the vouchers' screen registers its rows in: the row type, its inflater and its binder. */
fun <B : ViewBinding, T : ListItem> BindingViewHolderFactory(
    id: Identifiable,
    factory: (LayoutInflater, ViewGroup) -> B,
    binder: (B, T, Int, Parcelable?) -> Unit,
) = BindingViewHolderFactory(viewType = id, inflater = factory, binder = binder)
