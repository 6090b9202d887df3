/*
 * Converts an order-review response into the app's OrderReview model. Each optional entry of
 * `sections` is mapped on its own by a `let` block into a local value. A missing `sections`, or a
 * missing single section, leaves that section null in the result. Agreements are read from the
 * receiver itself and fall back to an empty Agreements. The blocks share no state, so their order
 * does not matter. Unrecognised enum codes become the UNKNOWN or Unknown value of the target type;
 * for packaging, a null code stays null.
 */
package cz.ixlatia.app.data

import app.checkout.model.AvailablePackaging
import app.checkout.model.CalculationSection
import app.checkout.model.CompanyContact
import app.checkout.model.ContactsSection
import app.checkout.model.CourierSection
import app.checkout.model.DestinationSection
import app.checkout.model.OrderReview
import app.checkout.model.OthersSection
import app.checkout.model.PackagingSection
import app.checkout.model.PackagingType
import app.checkout.model.PaymentMethodBadge
import app.checkout.model.PaymentMethodEntry
import app.checkout.model.PaymentSection
import app.checkout.model.SectionType
import app.checkout.model.SlotOffer
import app.checkout.model.SuborderSection
import app.checkout.model.SuborderStatus
import cz.ixlatia.api.dto.response.PriceCompositionDto
import cz.ixlatia.api.dto.response.order.DeliveryTypeDto
import cz.ixlatia.api.dto.response.order.OrderReviewDto
import cz.ixlatia.api.dto.response.order.PackagingTypeDto
import cz.ixlatia.api.dto.response.order.PaymentTypeDto
import cz.ixlatia.api.dto.response.timeslots.SlotTypeDto
import cz.ixlatia.app.config.Tip
import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.model.order.AgreementBlock
import cz.ixlatia.domain.model.order.AgreementItem
import cz.ixlatia.domain.model.order.AgreementSection
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.domain.model.slots.SlotType
import app.mapping.PremiumMappers
import app.mapping.toPaymentType
import app.mapping.toPrice

/**
 * Each section is built from its own DTO only, and the results are passed once into the
 * OrderReview constructor at the end.
 */
fun OrderReviewDto.toOrderReview(): OrderReview {
    // When `sections` is null, every `s?.` chain below yields null, so ten of the eleven sections
    // come out null; only agreements is unaffected.
    val s = sections

    // Tips take their position as their index: three tip DTOs become Tip(0, …), Tip(1, …) and
    // Tip(2, …). A null price stays null, and a null tipDtos gives a null list rather than an
    // empty one.
    val courier = s?.courierSection?.let { cs ->
        CourierSection(
            valid            = cs.valid,
            enabled          = cs.enabled,
            callOnArrival    = cs.callOnArrival,
            tipAllowed       = cs.tipAllowed,
            tip              = cs.tip,
            tips             = cs.tipDtos?.mapIndexed { idx, t ->
                Tip(idx, t.format, t.price?.let { it.toPrice() })
            },
            note             = cs.note,
            summary          = cs.summary,
        )
    }

    // The messages are mapped without a null check, so paymentMessages must be present whenever
    // the payment section is.
    val payment = s?.paymentSection?.let { ps ->
        val paymentMethodMessages = ps.paymentMessages.map { toCartMessage(it) }
        // Available methods are filtered twice: first on the DTO's UNKNOWN type, then on the
        // mapped PaymentType. A DTO type that toPaymentType turns into UNKNOWN is therefore
        // dropped as well. The tooltip becomes the label and disabledReason becomes the summary.
        // Both delivery-note flags default to false when null.
        PaymentSection(
            valid                  = ps.valid,
            enabled                = ps.enabled,
            selectedMethodType     = ps.selectedMethodType.toPaymentType(),
            useRememberedCard      = ps.useRememberedCard,
            rememberCard           = ps.rememberCard,
            rememberedCardInfo     = ps.rememberedCardInfo?.let { PremiumMappers.toCardInfo(it) },
            availableMethods       = ps.availableMethods
                ?.filter { it.type != PaymentTypeDto.UNKNOWN }
                ?.map { m ->
                    PaymentMethodEntry(
                        type           = m.type.toPaymentType(),
                        enabled        = m.enabled,
                        label          = m.tooltip,
                        summary        = m.disabledReason,
                        badge          = m.badge?.let {
                            // A method with no badge keeps a null badge; the section-level badge
                            // below is built the same way from tag and description.
                            PaymentMethodBadge(it.tag, it.description)
                        },
                    )
                }
                ?.filter { it.type != PaymentType.UNKNOWN },
            summary                = ps.summary,
            printDeliveryNote      = ps.printDeliveryNote ?: false,
            showPrintDeliveryNoteCheckbox = ps.showPrintDeliveryNote ?: false,
            paymentMethodSectionMessage = ps.paymentMethodSectionMessage?.let { toCartMessage(it) },
            paymentMessages        = paymentMethodMessages,
            paymentMethodBadge = ps.badge?.let { PaymentMethodBadge(it.tag, it.description) },
        )
    }

    // The section type is fixed to CONTACTS here and is not taken from the DTO.
    val contacts = s?.contactsSection?.let { cs ->
        ContactsSection(
            type               = SectionType.CONTACTS,
            valid              = cs.valid,
            enabled            = cs.enabled,
            name               = cs.name,
            phone              = cs.phone,
            email              = cs.email,
            useCompanyContact  = cs.useCompanyContact,
            billingAllowed     = cs.billingAllowed,
            companyContact     = cs.companyContact?.let {
                // The arguments are positional (name, email, street, city, zip, ico, dic). Since
                // all are strings, reordering the constructor would silently swap values.
                CompanyContact(it.name, it.email, it.street, it.city, it.zip, it.ico, it.dic)
            },
            summary            = cs.summary,
        )
    }

    // The DTO's `semicaliber` flag becomes `hasSemicaliber`; a null price composition stays null.
    val calculation = s?.calculationSection?.let { cs ->
        CalculationSection(
            valid               = cs.valid,
            enabled             = cs.enabled,
            priceComposition    = cs.priceComposition?.let { it.toPriceComposition() },
            applicableCredits   = cs.applicableCredits,
            hasSemicaliber      = cs.semicaliber,
            pharmacy            = cs.pharmacy,
            approxPriceMessage  = cs.approxPriceMessage,
        )
    }

    // Of the others section, only the valid flag is carried into the model.
    val others = s?.othersSection?.let {
        s.contactsSection?.gdprAccepted
        val valid = it.valid
        it.enabled
        OthersSection(
            valid = valid
        )
    }

    // A null `active` becomes false. The nested status copies `available` from the section, not
    // from the info DTO, and the info's `message` becomes suborderExpirationMessage.
    val suborder = s?.suborderSection?.let { ss ->
        SuborderSection(
            type                       = SectionType.SUBORDER,
            valid                      = ss.valid,
            enabled                    = ss.enabled,
            available                  = ss.available,
            active                     = ss.active ?: false,
            suborderInfo               = ss.suborderInfo?.let { si ->
                SuborderStatus(
                    orderId                = si.orderId,
                    since                  = si.since,
                    till                   = si.till,
                    suborderExpirationMessage = si.message,
                    addressDispaly         = si.addressDisplay,
                    deliveryTimeMessage    = si.deliveryTimeMessage,
                    available              = ss.available,
                )
            },
            limitExceedingProducts     = ss.limitExceedingProducts,
            skuLimitExceeded           = ss.skuLimitExceeded,
        )
    }

    // A null delivery type becomes DeliveryType.Unknown. The list of available types is mapped
    // without a null check, so it must be present.
    val destination = s?.destinationSection?.let { ds ->
        DestinationSection(
            valid                = ds.valid,
            deliveryType         = ds.deliveryType?.toDeliveryType() ?: DeliveryType.Unknown,
            destination          = ds.destination?.let { it.toDestination() },
            availableDeliveryTypes = ds.availableDeliveryTypes.map { it.toDeliveryType() },
        )
    }

    val timeSlot = s?.timeSlotSection?.let { tss ->
        tss.enabled
        // Any slot type other than the three listed, including null, becomes SlotType.UNKNOWN; for
        // example, a null slotType yields UNKNOWN, not null.
        val slotTypeEnum: SlotType = when (tss.slotType) {
            SlotTypeDto.ON_TIME  -> SlotType.ON_TIME
            SlotTypeDto.VIRTUAL  -> SlotType.VIRTUAL
            SlotTypeDto.EXPRESS  -> SlotType.EXPRESS
            else                 -> SlotType.UNKNOWN
        }
        tss.eco
        tss.ecoSelected
        tss.lastOrderDate
        // The offer's availability comes from the section's `valid` flag and its title from
        // `summary`. A null price stays null.
        SlotOffer(
            available      = tss.valid,
            title          = tss.summary,
            slotId         = tss.slotId,
            slotType       = slotTypeEnum,
            price          = tss.price?.let { it.toPrice() },
            since          = tss.since,
            till           = tss.till,
        )
    }

    // An announcement whose id is 0 is dropped to null; any other is converted with the argument
    // 0. A deposit inside additionalContent is converted to a price, or stays null.
    val packaging = s?.packagingSection?.let { ps ->
        PackagingSection(
            valid               = ps.valid,
            enabled             = ps.enabled,
            summary             = ps.summary,
            selectedPackaging   = when (ps.selectedPackagingDto) {
                // Unlike slot types, a missing packaging code stays null; only codes outside the
                // two known ones become UNKNOWN.
                null -> null
                PackagingTypeDto.PAPER_BAGS -> PackagingType.PAPER_BAGS
                PackagingTypeDto.REUSABLE_BAGS -> PackagingType.REUSABLE_BAGS
                else -> PackagingType.UNKNOWN
            },
            availableTypes      = ps.availableTypes?.map { ap ->
                AvailablePackaging(
                    type              = when (ap.typeDto) {
                        // Each available packaging follows the same rule as the selected one: null
                        // stays null, PAPER_BAGS and REUSABLE_BAGS map by name, and anything else
                        // becomes UNKNOWN.
                        null -> null
                        PackagingTypeDto.PAPER_BAGS -> PackagingType.PAPER_BAGS
                        PackagingTypeDto.REUSABLE_BAGS -> PackagingType.REUSABLE_BAGS
                        else -> PackagingType.UNKNOWN
                    },
                    enabled           = ap.enabled,
                    title             = ap.title,
                    additionalContent = ap.additionalContent?.let { AvailablePackaging.AdditionalContent(it.deposit?.let { it.toPrice() }) },
                )
            },
            announcement        = ps.announcement?.takeIf { it.id != 0L }?.let { it.toAnnouncement(0) },
        )
    }

    // A null agreements block falls back to Agreements(emptyMap()), so agreementSection is never
    // null in the result.
    val agreements = this.agreements?.let {
        Agreements(
            agreementSections = it.agreementSections.mapKeys {
                // Server keys are converted to enum keys. If two keys convert to the same enum
                // value, mapKeys keeps the later entry and the earlier section is lost.
                Agreements.AgreementSectionEnum.fromServerValue(it.key)
            }.mapValues {
                // A section whose value is null is left out (the agreements hold only sections).
                it.value?.let {
                    // A null section background becomes an empty string; blocks get the same
                    // default below.
                    AgreementSection(
                        background = it.background ?: "",
                        agreementBlocks = it.let { it.blockDtos }.map {
                            // Each block keeps the order of its items. The result of the block
                            // mapping is copied into a list before being stored.
                            AgreementBlock(
                                background = it.background ?: "",
                                agreementItem = it.agreementItemList.map {
                                    // items without an id are mapped from an empty item
                                    val agreementItemDto = it.takeIf { !it.id.isNullOrEmpty() }
                                    // For an item with a null or empty id, every field comes from
                                    // defaults: empty id and text, null label and variant,
                                    // companyId 0, and all flags false. isUncheckedMandatory is
                                    // always false here.
                                    AgreementItem(
                                        id = agreementItemDto?.id ?: "",
                                        title = agreementItemDto?.title,
                                        label = agreementItemDto?.label ?: "",
                                        companyId = agreementItemDto?.companyId ?: 0,
                                        mandatory = agreementItemDto?.mandatory ?: false,
                                        isCheckbox = agreementItemDto?.isCheckbox ?: false,
                                        checked = agreementItemDto?.checked ?: false,
                                        isUncheckedMandatory = false,
                                        type = agreementItemDto?.type?.let { toVariant(it) },
                                    )
                                }
                            )
                        }.toList()
                    )
                }
            }.filterValues { it != null }.mapValues { it.value!! }
        )
    } ?: Agreements(emptyMap())

    // orderId is passed through unchanged; each section is either its mapped value or null, and
    // agreements is always present.
    return OrderReview(
        orderId          = orderId,
        courierSection   = courier,
        paymentSection   = payment,
        contactsSection  = contacts,
        calculationSection = calculation,
        othersSection    = others,
        suborderSection  = suborder,
        destinationSection = destination,
        timeSlotSection  = timeSlot,
        packagingSection = packaging,
        agreementSection = agreements,
    )
}
