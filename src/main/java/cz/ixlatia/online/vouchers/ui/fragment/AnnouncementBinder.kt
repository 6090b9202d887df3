/*
 * Binds an announcement row by passing the item's text to setTextOrHide on the row's text view;
 * the binder, position and saved state are not used.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import app.binding.TextItemBinding
import cz.ixlatia.common.setTextOrHide
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.Announcement

class AnnouncementBinder(private val binder: VoucherBinder) :
    Function4<TextItemBinding, Announcement, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: TextItemBinding,
        item: Announcement,
        position: Int,
        state: Parcelable?
    ) {
        binding.textView.setTextOrHide(item.text)
    }
}
