/*
 * An RxJava Function whose conversion is fixed by the mode given at construction. Mode 0 turns a
 * Throwable into an error Resource. Mode 1 turns a favorites NetworkResult into an Optional of its
 * ids. Any other mode turns an Optional of Agreements into an Optional of agreement view objects.
 * Each branch casts its input without checking, so the caller must pair the mode with the matching
 * input type; any other input fails at the cast.
 */
package cz.ixlatia.app.repositories

import app.agreement.model.AgreementBlockVoImpl
import agreement.AgreementItemVo.AgreementAnnouncement
import agreement.AgreementItemVo.AgreementCheckbox
import agreement.AgreementItemVo.AgreementText
import app.agreement.model.AgreementSectionVoImpl
import app.agreement.model.AgreementsVoImpl
import announcement.toUiVariant
import cz.ixlatia.api.dto.response.user.ProductFavoriteDto
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.Agreements
import io.reactivex.functions.Function
import network.result.NetworkResult

// Mode 0: throwable to error, 1: favorites result to optional, else: agreements to view objects
class ResponseMapper(private val mode: Int) : Function<Any, Any> {
    override fun apply(response: Any): Any {
        when (mode) {
            0 -> {
                val throwable = response as Throwable
                // Uses localizedMessage, which may be null; the error then carries no message.
                return Resource.Error<Any?>(ErrorSource.THROWABLE, throwable.localizedMessage)
            }
            1 -> {
                val correctResponse = response as NetworkResult<ProductFavoriteDto>

                // An unsuccessful result gives an empty Optional, and its error details are
                // dropped.
                if (correctResponse.isSuccessful)
                    return Optional.create(correctResponse.value.favorites)

                return Optional.empty<List<Long>>()
            }
            else -> {
                // Reached for every mode other than 0 and 1, for example 2 or -1.
                val correctResponse = response as Optional<*>
                return if (!correctResponse.isEmpty){
                    val correctAgreements = correctResponse.get() as Agreements
                    Optional.create(
                        AgreementsVoImpl(
                            correctAgreements.agreementSections.map {
                                // Matches the section key to a position by serverValue. A key with
                                // no matching position becomes UNKNOWN.
                                val position = AgreementsVoImpl.SectionPosition.values().firstOrNull { section ->
                                    section.serverValue == it.key.serverValue
                                } ?: AgreementsVoImpl.SectionPosition.UNKNOWN

                                // A null section value stays null and is still paired with its
                                // position.
                                val section = it.value?.let { section ->
                                    AgreementSectionVoImpl(
                                        background = section.background,
                                        agreementBlocks = section.agreementBlocks.map { block ->
                                            AgreementBlockVoImpl(
                                                background = block.background,
                                                agreementItems = block.agreementItem.map { item ->
                                                    when {
                                                        // An item with a type becomes an announcement even
                                                        // if isCheckbox is true. Only items without a type
                                                        // are then split into checkbox or plain text.
                                                        item.type != null -> {
                                                            AgreementAnnouncement(
                                                                id = item.id,
                                                                title = item.title,
                                                                label = item.label,
                                                                mandatory = item.mandatory,
                                                                isCheckbox = item.isCheckbox,
                                                                checked = item.checked,
                                                                isUncheckedMandatory = item.isUncheckedMandatory,
                                                                companyId = item.companyId,
                                                                announcementVoType = toUiVariant(item.type)

                                                            )
                                                        }
                                                        item.isCheckbox -> {
                                                            AgreementCheckbox(
                                                                id = item.id,
                                                                title = item.title,
                                                                label = item.label,
                                                                mandatory = item.mandatory,
                                                                isCheckbox = item.isCheckbox,
                                                                checked = item.checked,
                                                                isUncheckedMandatory = item.isUncheckedMandatory,
                                                                companyId = item.companyId
                                                            )
                                                        }
                                                        else -> AgreementText(
                                                            id = item.id,
                                                            title = item.title,
                                                            label = item.label,
                                                            mandatory = item.mandatory,
                                                            isCheckbox = item.isCheckbox,
                                                            checked = item.checked,
                                                            isUncheckedMandatory = item.isUncheckedMandatory,
                                                            companyId = item.companyId
                                                        )
                                                    }
                                                }
                                            )
                                        }
                                    )
                                }

                                // toMap keeps the last pair for a repeated position. If two
                                // unmatched keys both become UNKNOWN, only the later section
                                // survives.
                                Pair(position, section)
                            }.toMap()
                        )
                    )
                }else Optional.empty<AgreementsVoImpl>()
            }
        }
    }
}
