/*
 * Creates the note row binding used for NOTE blocks by delegating to
 * VoucherNoteItemBinding.inflate with the given inflater and parent.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VoucherNoteItemBinding

internal object NoteItemFactory : Function2<LayoutInflater, ViewGroup, VoucherNoteItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): VoucherNoteItemBinding {
        return VoucherNoteItemBinding.inflate(inflater, parent)
    }
}
