/*
 * Does the same as NoteItemFactory, returning a VoucherNoteItemBinding from its inflate; the
 * fragment uses it for secondary benefit rows.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VoucherNoteItemBinding

internal object NoteViewFactory : Function2<LayoutInflater, ViewGroup, VoucherNoteItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): VoucherNoteItemBinding {
        return VoucherNoteItemBinding.inflate(inflater, parent)
    }
}
