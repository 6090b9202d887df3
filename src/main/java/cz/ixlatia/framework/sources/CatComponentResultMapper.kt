/*
 * Converts a network reply that carries one of several component DTOs into a domain Result of
 * CatComponent, keeping its success, processing or failure state. The reply is first turned into a
 * domain Result by toResult, and then any content is matched by DTO class and passed to the
 * matching mapping function. Content of an unlisted class becomes CatComponent.Unknown, while null
 * content stays null. Successes keep their source, and failures keep their reason and message.
 */
package cz.ixlatia.framework.sources

import app.mapping.toCategoryTeaser
import app.mapping.toInfoBox
import app.mapping.toLastMinuteHeader
import app.mapping.toSellerEntryPopUp
import app.mapping.toSellerFooter
import app.mapping.toSellerHeader
import app.mapping.toSorting
import cz.ixlatia.api.dto.response.category.components.CategoryTeaserDto
import cz.ixlatia.api.dto.response.category.components.InfoBoxDto
import cz.ixlatia.api.dto.response.category.components.LastMinuteHeaderDto
import cz.ixlatia.api.dto.response.category.components.SellerEntryPopUpDto
import cz.ixlatia.api.dto.response.category.components.SellerFooterDto
import cz.ixlatia.api.dto.response.category.components.SellerHeaderDto
import cz.ixlatia.api.dto.response.category.components.SortingDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.toResult
import network.result.NetworkResult

/**
 * Implements the function type so callers such as CatComponentsRemoteSourceImpl can invoke it like
 * a function, for example inside map.
 */
object CatComponentResultMapper : ((NetworkResult<*>) -> Result<CatComponent>) {

    /**
     * A Processing result carries no payload here, so a new empty Processing is returned instead
     * of a mapped one.
     */
    override fun invoke(response: NetworkResult<*>): Result<CatComponent> = when (val resultType = response.toResult()) {
        is Result.Success -> Result.Success(
            resultType.content?.let {
                // Each branch is tested in order by runtime class. For example, an InfoBoxDto goes
                // through toInfoBox, and any other object, such as a plain String, falls to
                // Unknown instead of throwing.
                when (it) {
                    is SellerHeaderDto -> it.toSellerHeader()
                    is SellerFooterDto -> it.toSellerFooter()
                    is LastMinuteHeaderDto -> it.toLastMinuteHeader()
                    is SortingDto -> it.toSorting()
                    is SellerEntryPopUpDto -> it.toSellerEntryPopUp()
                    is InfoBoxDto -> it.toInfoBox()
                    is CategoryTeaserDto -> it.toCategoryTeaser()
                    else -> CatComponent.Unknown
                }
            },
            resultType.source
        )

        is Result.Processing -> Result.Processing()

        is Result.Failure -> Result.Failure(
            resultType.reason,
            resultType.message,
            resultType.content?.let {
                // Repeats the success-branch mapping for content attached to a failure, so the two
                // lists must be kept in step when a component type is added.
                when (it) {
                    is SellerHeaderDto -> it.toSellerHeader()
                    is SellerFooterDto -> it.toSellerFooter()
                    is LastMinuteHeaderDto -> it.toLastMinuteHeader()
                    is SortingDto -> it.toSorting()
                    is SellerEntryPopUpDto -> it.toSellerEntryPopUp()
                    is InfoBoxDto -> it.toInfoBox()
                    is CategoryTeaserDto -> it.toCategoryTeaser()
                    else -> CatComponent.Unknown
                }
            }
        )
    }
}
