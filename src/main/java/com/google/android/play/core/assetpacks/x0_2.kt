/*
 * The app's own helpers (top-level functions of several of its files: text-field checks, links,
 * mappers) that the build merged into one class under this name and package. Each member keeps the
 * shortened name its callers use. It is a class (with the helpers on its companion) because
 * pdf.PdfPageAdapter creates an instance.
 */

@file:Suppress("ClassName")

package com.google.android.play.core.assetpacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.TextView
import app.binding2.TextViewAfterTextChangeObservable
import app.category.CategoryBasic
import app.mapping.SaleTypeMapper
import app.mapping.convertToCountryTimeZone
import app.mapping.toPaymentType
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.request.order.PremiumAdyenDetailsDto
import cz.ixlatia.api.dto.request.premium.PremiumPayDetailRequestDto
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersInfoDto
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressInput
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.ui.utils.PrimaryFieldValidatorPredicate
import cz.ixlatia.app.ui.utils.SecondaryFieldValidatorPredicate
import cz.ixlatia.app.ui.utils.ValidatorFunction
import cz.ixlatia.app.vm.address.vo.AddressVo
import cz.ixlatia.app.vm.address.vo.AddressVoImpl
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.common.LatLng
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucher
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.onlineVouchers.VoucherBenefit
import cz.ixlatia.domain.model.onlineVouchers.VoucherBenefits
import cz.ixlatia.domain.model.order.DeliveryTimes
import cz.ixlatia.domain.model.order.GtmData
import cz.ixlatia.domain.model.order.GtmProduct
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.model.premium.PremiumStats
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class x0_2 {
    companion object {

        // --- Text fields: each stream emits for the current text on subscribe and after every edit.

        private fun texts(view: TextView): Observable<String> =
            TextViewAfterTextChangeObservable(view).map { it.editable?.toString().orEmpty() }

        /** Whether the text is an e-mail address. */
        @JvmStatic
        fun W(view: TextView): Observable<Boolean> =
            texts(view).map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

        /** Whether the field is empty (a required field left blank, such as the login password). */
        @JvmStatic
        fun O(view: TextView): Observable<Boolean> = texts(view).map { it.isEmpty() }

        /** Whether the text has at least [minLength] characters. */
        @JvmStatic
        fun P(view: TextView, minLength: Int): Observable<Boolean> = texts(view).map { it.length >= minLength }

        /** Whether the field holds any text, emitted once the text has stayed unchanged for [millis]. */
        @JvmStatic
        fun Q(view: TextView, millis: Long): Observable<Boolean> =
            texts(view).map { it.isNotEmpty() }.debounce(millis, TimeUnit.MILLISECONDS)

        /** Whether the text is a VAT number (DIČ) of the build's market. */
        @JvmStatic
        fun V(view: TextView): Observable<Boolean> =
            TextViewAfterTextChangeObservable(view).map { PrimaryFieldValidatorPredicate(it) }

        /** Whether the text is a company id (IČO) of the build's market. */
        @JvmStatic
        fun X(view: TextView): Observable<Boolean> =
            TextViewAfterTextChangeObservable(view).map { SecondaryFieldValidatorPredicate(it) }

        /** Whether the text is a postal code of the build's market. */
        @JvmStatic
        fun Z(view: TextView): Observable<Boolean> =
            TextViewAfterTextChangeObservable(view).map { ValidatorFunction(it) }

        // --- Links handed to other apps.

        /** Opens [url] in the browser; a link without a scheme ("www...") is opened over https. */
        @JvmStatic
        fun h0(context: Context, url: String) {
            val link = if (url.startsWith("http")) url else "https://$url"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Outside an activity (ShutdownClickListener's context may be any) the browser needs its own task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens a WhatsApp chat with [number] (its digits, in international form). */
        @JvmStatic
        fun i0(context: Context, number: String) {
            val digits = number.filter { it.isDigit() }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
        }

        /** Starts an e-mail to [address] in the user's mail app. */
        @JvmStatic
        fun p0(context: Context, address: String) {
            val uri = if (address.startsWith("mailto:")) address else "mailto:$address"
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(uri)))
        }

        /** Opens the dialer with [number]. */
        @JvmStatic
        fun w(context: Context, number: String) {
            val uri = if (number.startsWith("tel:")) number else "tel:$number"
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
        }

        // --- Addresses and destinations.

        /** The address fields of a destination as editable inputs, in the same order. */
        @JvmStatic
        fun u0(inputs: List<AddressInput>): List<AddressInputVo> = inputs.map { AddressInputVo(it.name, it.value) }

        /** Edited inputs back to the address's own inputs, in the same order. */
        @JvmStatic
        fun t0(inputs: List<AddressInputVo>): List<AddressInput> = inputs.map { AddressInput(it.name, it.value) }

        /** The address as shown in address lists, its inputs as editable inputs. */
        @JvmStatic
        fun B0(address: Address): AddressVo = AddressVoImpl(
            address.id,
            address.city,
            address.street,
            address.houseNumber,
            address.orientationNumber,
            address.latitude,
            address.longitude,
            address.postalCode,
            address.display,
            address.stores,
            u0(address.addressInputs),
        )

        /** A copy of an address-search result list (the behaviour beyond copying is not known). */
        @JvmStatic
        fun C0(items: List<*>): ArrayList<*> = ArrayList(items)

        /** Whether a user's category is the category section with [id] and [type]. */
        @JvmStatic
        fun d0(category: CategoryBasic, id: Long?, type: String): Boolean = category.id == id && category.type == type

        // --- Orders and payments.

        /**
         * The summary of a placed order. Delivery times are shown in the time zone of [country]; the
         * transaction id is the analytics transaction id, -1 without one.
         */
        @JvmStatic
        fun y0(dto: OrderSummaryResponseDto, country: CountryCodeType): OrderSummary {
            val info = dto.orderInfo
            val latitude = info?.latitude
            val longitude = info?.longitude
            return OrderSummary(
                transactionId = dto.orderId,
                suborderAvailable = info?.subordersAvailable ?: false,
                isSuborder = info?.isSuborder ?: false,
                isExpress = info?.isExpress ?: false,
                destinationLatLng = if (latitude != null && longitude != null) LatLng(latitude, longitude) else null,
                premiumStatistics = dto.premiumStatistics?.let {
                PremiumStats(it.show, it.savedHours, it.bagsCount, it.orderCount, price(it.savedDeliveryFees), price(it.savedForPrivateBrand))
            } ?: PremiumStats(),
                deliveryTimes = dto.deliveryTimes?.let {
                    DeliveryTimes(
                        it.since.convertToCountryTimeZone(country),
                        it.till.convertToCountryTimeZone(country),
                        it.deliveryDayLocalised,
                        it.suborderTillLocalised,
                        it.deliveryTimeIntervalLocalised,
                    )
                },
                gtmData = dto.gtmData?.let { gtm ->
                    GtmData(
                        gtm.transactionId,
                        gtm.affiliation,
                        price(gtm.totalPrice),
                        price(gtm.totalPriceNoVat),
                        price(gtm.shippingPrice),
                        price(gtm.taxes),
                        gtm.currency,
                        gtm.paymentMethod.toPaymentType(),
                        gtm.products?.map {
                            GtmProduct(
                                it.id, it.name, it.sku, it.categoryId, it.brand, price(it.price), it.quantity,
                                it.currency, it.saleDiscount, SaleTypeMapper.toSaleType(it.saleType), it.favourite,
                            )
                        },
                    )
                },
                orderId = dto.gtmData?.transactionId,
                premiumDiscountUrl = dto.urls?.premiumDiscountUrl,
            )
        }

        /** The additional-details request of an Adyen payment; its JSON is parsed here. */
        @JvmStatic
        @Throws(JsonProcessingException::class)
        fun z0(request: PayRequest): PremiumPayDetailRequestDto =
            PremiumPayDetailRequestDto(PremiumAdyenDetailsDto(ObjectMapper().readTree(request.additionalDetails.json)))

        /** The payment methods as the JSON text the payment SDK reads. */
        @JvmStatic
        fun w0(response: ObjectNodeDataResponse): PaymentMethodsJson = PaymentMethodsJson(response.data.toString())

        /**
         * A payment answer: successful only with a Success status and a COMPLETE payment (the rule of
         * MealVoucherPaymentMapper), carrying the Adyen payload as JSON text.
         */
        @JvmStatic
        fun x0(dto: PremiumPaymentResponseDto): PremiumAdyenPaymentResponse {
            val isSuccess = dto.status == StatusDto.Success && dto.paymentStatus == SubmitStatusDto.COMPLETE
            return PremiumAdyenPaymentResponse(
                if (isSuccess) ResponseStatus.SUCCESS else ResponseStatus.ERROR,
                dto.payment?.adyenPayload.toString(),
            )
        }

        /** The gift-voucher offer; a missing text is empty, a missing number 0, a missing price zero. */
        @JvmStatic
        fun v0(dto: OnlineVouchersInfoDto): OnlineVouchersInfo = OnlineVouchersInfo(
            title = dto.title.orEmpty(),
            imageUrl = dto.imageUrl.orEmpty(),
            deliveryInfo = dto.deliveryInfo.orEmpty(),
            disclaimer = dto.disclaimer.orEmpty(),
            vouchers = dto.vouchers.orEmpty().map {
                OnlineVoucher(
                    it.id ?: 0L,
                    it.type.orEmpty(),
                    it.enabled == true,
                    it.title.orEmpty(),
                    price(it.price) ?: Price(0.0, ""),
                    price(it.savings) ?: Price(0.0, ""),
                    it.actionLabel.orEmpty(),
                )
            },
            benefits = VoucherBenefits(
                dto.benefits?.primary.orEmpty().map { VoucherBenefit(it.title, it.icon, it.content) },
                dto.benefits?.secondary.orEmpty().map { VoucherBenefit(it.title, it.icon, it.content) },
            ),
            maxVoucherAmountPerOrder = dto.maxVoucherAmountPerOrder ?: 0,
            announcement = dto.announcement.orEmpty(),
        )

        /** A price as the app shows it; null stays null (the rule of app.mapping.toPriceOrNull). */
        private fun price(dto: PriceDto?): Price? = dto?.let { Price(it.amount, it.currencyCode) }

        // --- Caches.

        /** Puts [value] under [key] in a new map, so the flow emits the change. */
        @JvmStatic
        fun <K, V> D0(cache: MutableStateFlow<HashMap<K, V>>, key: K, value: V) {
            cache.update { HashMap(it).apply { put(key, value) } }
        }
    }
}
