/*
 * Binds one voucher option card. It applies the item's selected and enabled state to the root and
 * sets a click that asks the binder to select this voucher. It also sets the title style according
 * to selection, the saved amount, a two-part styled price and an optional action label. The
 * binder's context supplies strings and text appearances, so it must be non-null whenever a row
 * binds.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import android.os.Parcelable
import android.text.style.TextAppearanceSpan
import android.view.View
import bindings.VoucherOptionItemBinding
import com.sezamo.app.R
import cz.ixlatia.common.CurrencyFormatter.formatAmount
import cz.ixlatia.common.CurrencyFormatter.formatPrice
import cz.ixlatia.common.CurrencyFormatter.getCurrencySymbolByLocale
import cz.ixlatia.common.StringSpanWrapper
import cz.ixlatia.common.hideView
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import feed.items.VoucherOption
import spans.spannableFromList

class OptionBinder(private val binder: VoucherBinder) :
    Function4<VoucherOptionItemBinding, VoucherOption, Int, Parcelable?, Unit> {
    override fun invoke(
        binding: VoucherOptionItemBinding,
        item: VoucherOption,
        position: Int,
        state: Parcelable?
    ) {
        val viewId = "PREMIUM_VOUCHER_%s".format(item.id)

        with(binding) {
            // On a view group, setting the selected state also sets it on all child views, and the
            // title style check below relies on this, so this line must stay before it.
            root.isSelected = item.isSelected
            root.isEnabled = item.isEnabled

            // A new listener is set on every bind, so a reused card always refers to the id of its
            // current item.
            root.setOnClickListener {
                binder.showVoucher(item.id)
            }

            title.setTextAppearance(
                if (title.isSelected) {
                    R.style.Vouchers_DS_TextAppearance_Body_S_Semibold
                } else {
                    R.style.Vouchers_DS_TextAppearance_Body_S
                }
            )

            title.text = item.title

            val saved = item.saved
            // The !! throws if the binder context is null; the saved text is built even when it
            // will be hidden.
            val savedFormatted = binder.context!!.getString(R.string.voucher_option_saved,
                formatPrice(saved.amount, saved.currency))

            this@with.saved.text = savedFormatted
            // Shown only for a positive saved amount. An amount of 0.0 or below uses GONE, which
            // also frees the space the text takes up.
            this@with.saved.visibility = if (saved.amount > 0.0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            val price = item.price
            // The number and the currency symbol are formatted separately so that each can get its
            // own text appearance.
            val priceNumber = formatAmount(price.amount)
            val currency = getCurrencySymbolByLocale(price.currency)
            val spanWrappers =
                listOf(
                    StringSpanWrapper(
                        priceNumber,
                        TextAppearanceSpan(
                            binder.context,
                            R.style.Vouchers_Custom_TextAppearance_Subtitle_M_Price
                        )
                    ),
                    StringSpanWrapper(
                        currency,
                        TextAppearanceSpan(
                            binder.context,
                            R.style.Vouchers_Custom_TextAppearance_Body_XS_Price
                        )
                    )
                )
            // The full text is the number, one space and the symbol; each wrapper pairs one of
            // those parts with its appearance.
            val spannedString = spannableFromList("${priceNumber} $currency", spanWrappers)

            this@with.price.text = spannedString

            // When the group has a label, an empty label is made INVISIBLE, which keeps its space
            // in the layout; when the group has none, the note is hidden through hideView.
            if (item.hasLabelInGroup) {
                note.text = item.actionLabel
                note.visibility = if (item.actionLabel.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            } else {
                note.hideView()
            }
        }
    }
}
