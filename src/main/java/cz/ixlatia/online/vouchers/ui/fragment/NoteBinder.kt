/*
 * Binds a note row. It sets the note text, then calls linkifyUrls on the same view with a
 * TextInvoker that wraps the voucher binder, so link handling goes through that binder.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import app.binding.VoucherNoteItemBinding
import cz.ixlatia.common.linkifyUrls
import cz.ixlatia.online.vouchers.ui.binder.TextInvoker
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.Note

class NoteBinder(private val binder: VoucherBinder) :
    Function4<VoucherNoteItemBinding, Note, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: VoucherNoteItemBinding,
        item: Note,
        position: Int,
        state: Parcelable?
    ) {
        binding.noteText.text = item.text
        binding.noteText.linkifyUrls(TextInvoker(binder))
    }
}
