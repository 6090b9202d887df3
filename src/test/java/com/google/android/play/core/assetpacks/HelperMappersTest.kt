/*
 * Unit checks, run under Robolectric, of the app's mappers from server DTOs and destinations into
 * screen and domain models, of a put into a map held by a MutableStateFlow, and of the activities
 * started from link strings. Each test builds its input by hand, makes one or a few calls on
 * DestinationAddressSelector, ListCopyMapper or x0_2, and asserts on the returned object or on the
 * intents recorded by the activity's shadow. The tests share no state except the process-wide
 * default time zone, which the order-summary test swaps and restores in a finally block.
 */
package com.google.android.play.core.assetpacks

import android.app.Activity
import android.content.Intent
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVoucherBenefitDto
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVoucherBenefitsDto
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVoucherDto
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersInfoDto
import cz.ixlatia.api.dto.response.order.DeliveryTimesDto
import cz.ixlatia.api.dto.response.order.GtmDataDto
import cz.ixlatia.api.dto.response.order.OrderInfoDto
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import cz.ixlatia.api.dto.response.order.PaymentDataDto
import cz.ixlatia.api.dto.response.order.PaymentTypeDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.app.models.Address
import cz.ixlatia.app.models.AddressInput
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.Store
import cz.ixlatia.app.repositories.impl.DestinationAddressSelector
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.vm.pickuplist.ListCopyMapper
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.common.LatLng
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.domain.model.payment.AdyenDetails
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.store.StoreType
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address, order, payment and voucher mappers, the homepage cache put and the outgoing links. */
@RunWith(RobolectricTestRunner::class)
class HelperMappersTest {

    @Test
    fun aDestinationsAddressIsListedWithItsStoresAndEditableInputs() {
        // The store passes null for its second field, so only its id and type set it apart; the
        // store list is later compared by equality.
        val store = Store(3L, null, StoreType.IXLATIA)
        val address = Address(id = 9L, display = "Main 1, Praha", stores = listOf(store), addressInputs = listOf(AddressInput("floor", "2")))
        val destination = Destination(5L, Destination.Type.COURIER, "Home", null, address, Destination.Access.PRIVATE, null)

        // The !! requires a non-null result for a destination that carries an address; a null
        // would fail with a NullPointerException rather than an assertion message.
        val listed = DestinationAddressSelector(destination)!!

        assertEquals(9L, listed.id)
        assertEquals("Main 1, Praha", listed.display)
        assertEquals(listOf(store), listed.stores)
        // Each AddressInput is expected to come back as an AddressInputVo holding the same two
        // values in the same order, so a dropped or reordered input fails this equality.
        assertEquals(listOf(AddressInputVo("floor", "2")), listed.addressInputsVo)
    }

    @Test
    fun aPickupSearchErrorKeepsItsDetailsAndResults() {
        // The cast fails with ClassCastException if the error comes back as another Resource kind;
        // source, message and type are compared as one list, so a mismatch shows all three at
        // once.
        val mapped = ListCopyMapper(Resource.Error(ErrorSource.SERVER, "down", listOf("a"), "t")) as Resource.Error

        assertEquals(listOf(ErrorSource.SERVER, "down", "t"), listOf(mapped.source, mapped.message, mapped.type))
        // The input data is a listOf and the expectation an arrayListOf; List equality compares
        // only the elements, so this holds whatever List implementation comes back.
        assertEquals(arrayListOf("a"), mapped.data)
    }

    @Test
    fun aVoucherOfferFillsWhatTheServerLeftOut() {
        // Most optional fields are null. The assertions below check what the result holds where
        // the DTO had nothing: an empty image URL, a zero limit, a disabled voucher, a zero
        // savings price with an empty currency, and an empty secondary benefits list.
        val dto = OnlineVouchersInfoDto(
            "Gift", null, null, null,
            listOf(OnlineVoucherDto(4L, "gift", null, "500", PriceDto(500.0, "CZK"), null, null)),
            OnlineVoucherBenefitsDto(listOf(OnlineVoucherBenefitDto("Fast", null, "in a day")), null),
            null, null,
        )

        val info = x0_2.v0(dto)

        assertEquals("", info.imageUrl)
        assertEquals(0, info.maxVoucherAmountPerOrder)
        val voucher = info.vouchers.single()
        assertEquals(false, voucher.isEnabled)
        assertEquals(Price(500.0, "CZK"), voucher.price)
        assertEquals(Price(0.0, ""), voucher.savings)
        // The primary benefit's content is expected to be the third argument of its DTO, not the
        // first.
        assertEquals("in a day", info.benefits.primary.single().content)
        assertEquals(emptyList<Any>(), info.benefits.secondary)
    }

    @Test
    fun aPaymentSucceedsOnlyWhenTheServerCompletedIt() {
        // readTree returns a general JsonNode, and the cast fails if the text is not a JSON
        // object.
        val payload = ObjectMapper().readTree("""{"action":"3ds"}""") as com.fasterxml.jackson.databind.node.ObjectNode
        // The responses differ only in submit status, so the two outcomes below come from that
        // field alone.
        fun answer(status: SubmitStatusDto) =
            PremiumPaymentResponseDto(StatusDto.Success, status, PaymentDataDto(null, null, null, payload), null)

        assertEquals(ResponseStatus.SUCCESS, x0_2.x0(answer(SubmitStatusDto.COMPLETE)).paymentStatus)
        // Any status other than COMPLETE, such as ADYEN, is expected to give ERROR while still
        // carrying the payload, written back as the same compact JSON text.
        val pending = x0_2.x0(answer(SubmitStatusDto.ADYEN))
        assertEquals(ResponseStatus.ERROR, pending.paymentStatus)
        assertEquals("""{"action":"3ds"}""", pending.adyenPayloadJson)
    }

    /**
     * The first call must parse the details text into a JSON tree that can be read by key. The
     * second call's text is not valid JSON and is expected to throw JsonProcessingException, which
     * the annotation turns into a pass.
     */
    @Test(expected = JsonProcessingException::class)
    fun paymentDetailsAreSentAsJsonAndMalformedDetailsAreRefused() {
        val request = x0_2.z0(PayRequest(AdyenDetails("""{"details":{"MD":"x"}}""")))
        assertEquals("x", request.additionalDetails!!.node["details"]["MD"].asText())

        x0_2.z0(PayRequest(AdyenDetails("{not json")))
    }

    @Test
    fun anOrderSummaryShowsDeliveryInTheCountrysTimeAndTheAnalyticsData() {
        // The default zone is saved and set to UTC so the Date arithmetic does not depend on the
        // machine. The finally block restores it because the default applies to the whole process
        // and later tests would otherwise see UTC.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val since = Date(1_768_478_400_000L) // 2026-01-15 12:00 UTC, 13:00 in Prague
            val dto = OrderSummaryResponseDto(
                StatusDto.Success,
                OrderInfoDto(isExpress = true, latitude = 50.1, longitude = null, addressDisplay = null),
                null,
                DeliveryTimesDto(since, since, "Thursday", null, null),
                GtmDataDto(77L, null, PriceDto(99.0, "CZK"), null, null, null, "CZK", PaymentTypeDto.ADYEN),
                null,
            )

            // The expectations below assume that for Czech the delivery time is shown one hour
            // ahead of UTC, as it is in January.
            val summary = x0_2.y0(dto, CountryCodeType.Czech)

            assertEquals(77L, summary.transactionId)
            assertEquals(true, summary.isExpress)
            // Longitude is null here, so no LatLng is expected even though latitude is set; both
            // coordinates are needed.
            assertNull(summary.destinationLatLng)
            // Worked number: 3_600_000 ms is one hour. A since of 12:00 UTC is therefore expected
            // to read 13:00 when the result's Date is taken as UTC wall-clock time.
            assertEquals(since.time + 3_600_000L, summary.deliveryTimes!!.since.time)
            assertEquals(PaymentType.ADYEN, summary.gtmData!!.paymentMethod)
            assertEquals(Price(99.0, "CZK"), summary.gtmData!!.totalPrice)
            // copy keeps the status and delivery times but drops the analytics data and supplies
            // both coordinates, which covers the other two branches in one call.
            val noGtm = x0_2.y0(dto.copy(gtmData = null, orderInfo = OrderInfoDto(latitude = 50.1, longitude = 14.4, addressDisplay = null)), CountryCodeType.Czech)
            // With no analytics data, the transaction id is expected to fall back to -1.
            assertEquals(-1L, noGtm.transactionId)
            assertEquals(LatLng(50.1, 14.4), noGtm.destinationLatLng)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aHomepageCachePutReplacesTheMapSoTheFlowEmits() {
        // The value type is nullable so that a key can be put with null, and the put must keep it
        // as a present key rather than leave it out.
        val before = hashMapOf<String, Int?>("a" to 1)
        val cache = MutableStateFlow(before)

        x0_2.D0(cache, "b", null)

        // A StateFlow emits only when the new value differs from the old one. Changing the same
        // map in place would leave value pointing at the same object, so a new instance is
        // required.
        assertNotSame(before, cache.value)
        assertEquals(hashMapOf("a" to 1, "b" to null), cache.value)
        // The original map must still hold only a, which shows the put copied the map rather than
        // changing it.
        assertEquals(mapOf("a" to 1), before)
    }

    @Test
    fun linksOpenTheBrowserWhatsAppMailAndDialer() {
        // setup drives the activity to the resumed state. Its shadow records each started intent
        // in order, and nextStartedActivity removes and returns the oldest one.
        val app = Robolectric.buildActivity(Activity::class.java).setup().get()
        val started = shadowOf(app)
        fun next(): Intent = started.nextStartedActivity

        x0_2.h0(app, "www.sezamo.cz/akce")
        // A link without a scheme is expected to gain https and open with ACTION_VIEW.
        next().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://www.sezamo.cz/akce", it.dataString) }
        x0_2.i0(app, "+420 777 123 456")
        // Worked example: "+420 777 123 456" is expected to lose its plus and spaces, leaving
        // 420777123456 at the end of the chat link.
        assertEquals("https://wa.me/420777123456", next().dataString)
        x0_2.p0(app, "help@sezamo.cz")
        next().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:help@sezamo.cz", it.dataString) }
        x0_2.w(app, "+420777123456")
        next().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+420777123456", it.dataString) }
        // After the four calls the queue must be empty, so each call started exactly one activity.
        assertSame(null, started.nextStartedActivity)
    }
}
