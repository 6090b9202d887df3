/*
 * Turns online voucher data into the ordered rows of the voucher screen, together with its grand
 * total and call-to-action text. Rows come in a fixed order: an optional announcement, the image,
 * the counter, the voucher options when any exist, primary then secondary benefits, delivery info
 * and the disclaimer. The total is the selected voucher's price times the generated voucher count.
 * The mapper keeps no state, so each call builds a fresh model.
 */
package payment.onlinevouchers

import app.content.ContentBlockType
import app.list.ListIdentifiable
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import feed.items.Announcement
import feed.items.Image
import feed.items.FeedTitle.DeliveryInfo
import feed.items.Note
import feed.items.VoucherCounter
import feed.items.VoucherOption
import feed.items.VoucherOptions
import payment.vouchers.toBenefitUiModels
import payment.vouchers.toPriceUiModel
import uimodel.OnlineVouchersUiModel
import cz.ixlatia.domain.model.Price

object OnlineVouchersMapper {

    fun buildOnlineVoucherItems(
        onlineVouchers: OnlineVouchersInfo,
        selectedId: Long,
        generatedVouchersCount: Int,
        vouchersPerOrderCount: Int,
    ): OnlineVouchersUiModel {
        val items = mutableListOf<ListIdentifiable>()

        // Announcement
        val announcementText = onlineVouchers.announcement.takeIf { it.isNotEmpty() }
        announcementText?.let {
            items.add(Announcement(it))
        }

        // Image
        items.add(Image(onlineVouchers.imageUrl))

        // Voucher Counter
        items.add(
            VoucherCounter(
                selectedAmount = generatedVouchersCount,
                maxAmount = onlineVouchers.maxVoucherAmountPerOrder,
                commodityAmount = vouchersPerOrderCount,
            ),
        )

        // Voucher Options
        val hasVoucherAction = onlineVouchers.vouchers.any { it.actionLabel.isNotEmpty() }
        val voucherOptions = onlineVouchers.vouchers.map { onlineVoucher ->
            VoucherOption(
                id = onlineVoucher.id,
                title = onlineVoucher.title,
                price = onlineVoucher.price.toPriceUiModel(),
                savings = onlineVoucher.savings.toPriceUiModel(),
                actionLabel = onlineVoucher.actionLabel,
                hasVoucherAction = hasVoucherAction,
                selected = onlineVoucher.id == selectedId,
                enabled = onlineVoucher.isEnabled,
            )
        }
        // With no vouchers the options row is left out, but the counter row is still added.
        if (voucherOptions.isNotEmpty()) {
            items.add(VoucherOptions(voucherOptions))
        }

        // Benefits
        items.addAll(onlineVouchers.benefits.primary.toBenefitUiModels(ContentBlockType.BENEFIT_PRIMARY))
        items.addAll(onlineVouchers.benefits.secondary.toBenefitUiModels(ContentBlockType.BENEFIT_SECONDARY))

        // Delivery Info
        items.add(DeliveryInfo(onlineVouchers.deliveryInfo))

        // Disclaimer
        items.add(Note(onlineVouchers.disclaimer.toHtmlSpanned()))

        // Total Price
        val selectedVoucher = onlineVouchers.vouchers.find { it.id == selectedId }
        val totalPrice = selectedVoucher?.price?.let {
            val priceUi = it.toPriceUiModel()
            // The amount comes from the UI price model, times the count: a price of 250.0 with
            // generatedVouchersCount 3 gives 750.0 in the same currency.
            Price(amount = priceUi.amount * generatedVouchersCount, currency = priceUi.currency)
        } ?: Price(amount = 0.0, currency = null)

        // A null title gives an empty CTA text.
        val ctaText = onlineVouchers.title ?: ""

        return OnlineVouchersUiModel(
            onlineVouchersItems = items,
            grandTotal = totalPrice,
            ctaText = ctaText,
        )
    }
}
