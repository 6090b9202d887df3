/*
 * Models the rows of an order's detail list as one sealed hierarchy, so a when over
 * OrderDetailItem can cover every row kind. Each row carries an id: the info, prices, summary and
 * buttons rows pass fixed negative constants, while product rows take theirs from the caller. All
 * subclasses are data classes whose hand-written toString prints a short label instead of the
 * class name.
 */
package app.buyagain

import cz.ixlatia.app.models.order.OrderTimeSlot
import cz.ixlatia.domain.model.Price
import orders.OrderActionsVo
import java.util.Date

/**
 * The id is open so that ProductItem can redeclare it as its own constructor property, while the
 * other rows pass a constant here.
 */
sealed class OrderDetailItem(open val id: Long) {

    data class InfoItem(
        val createdAt: Date?,
        val paymentTypeLabel: Int,
        val addressDisplay: String?,
        val deliveryNote: String?,
    ) : OrderDetailItem(-11) {
        override fun toString(): String =
            "Info(createdAt=$createdAt, paymentTypeLabel=$paymentTypeLabel, addressDisplay=$addressDisplay, deliveryNote=$deliveryNote)"
    }

    /**
     * Unlike the other rows, the id here is supplied per instance, so several product rows can
     * appear in one list.
     */
    data class ProductItem(
        override val id: Long,
        val productId: Long,
        val name: String,
        val totalPrice: Price?,
        val itemPrice: Price?,
        val count: Int,
        val image: String?,
        val compensation: Compensation?,
    ) : OrderDetailItem(id) {
        data class Compensation(val amount: Double, val toCharity: Boolean)

        override fun toString(): String =
            "Product(id=$id, productId=$productId, name=$name, totalPrice=$totalPrice, itemPrice=$itemPrice, count=$count, image=$image, compensation=$compensation)"
    }

    data class PricesItem(
        val goods: Price?,
        val deliveryPrice: Price?,
        val discount: Price?,
        val packaging: Price?,
        val tip: Price?,
        val fines: Price?,
        val total: Price?,
    ) : OrderDetailItem(-13) {
        override fun toString(): String =
            "Prices(goods=$goods, deliveryPrice=$deliveryPrice, discount=$discount, packaging=$packaging, tip=$tip, fines=$fines, total=$total)"
    }

    data class SummaryItem(
        val count: Int,
        val totalPrice: Price?,
        val deliverySlot: OrderTimeSlot?,
        val suborderMessage: String? = null,
    ) : OrderDetailItem(-10) {
        override fun toString(): String =
            "Summary(count=$count, totalPrice=$totalPrice, deliverySlot=$deliverySlot, suborderMessage=$suborderMessage)"
    }

    data class ButtonsItem(
        val optionsEnabled: Boolean,
        val orderActions: OrderActionsVo,
        val documentsVisible: Boolean,
    ) : OrderDetailItem(-12) {
        override fun toString(): String =
            "Buttons(optionsEnabled=$optionsEnabled, orderActions=$orderActions, documentsVisible=$documentsVisible)"
    }


}
