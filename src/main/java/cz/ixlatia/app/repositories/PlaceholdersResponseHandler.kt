/*
 * Converts a placeholders NetworkResult into a PlaceholdersState and publishes it on the cache's
 * value subject. When there is no data, an empty optional is published instead, so each response
 * publishes one value. Each DTO part is mapped to its placeholder type. Missing lists become empty
 * lists and most missing strings become empty strings.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.PlaceholdersDto
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.framework.networkResultToResource
import kotlin.jvm.internal.Lambda
import network.result.NetworkResult
import source.PlaceholderSource
import placeholders.PlaceholdersState

class PlaceholdersResponseHandler(
    private val cache: PlaceholdersCache
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val response = p1 as NetworkResult<PlaceholdersDto>
        val valueSubject = cache.valueSubject

        val resource = response.networkResultToResource()
        val value = resource.data

        // Any resource kind without data ends up here; one that has data is mapped whatever its
        // kind.
        if (value == null) {
            valueSubject.onNext(null.toOptional())
            return Unit
        }

        // Map Placeholders
        val dto = value as PlaceholdersDto

        // orderReviewAddress
        val orderReviewAddress = dto.orderReviewAddress
        // A missing image becomes an empty string, e.g. a delivery point without an image yields
        // ImageSource(text, "").
        val addressPlaceholderImage = orderReviewAddress.deliveryPoints
            ?.map { PlaceholderSource.ImageSource(it.text, it.image ?: "") }
            ?: emptyList()
        val addressPlaceholderText = orderReviewAddress.physical
            ?.map { PlaceholderSource.TextSource(it.text) }
            ?: emptyList()
        val orderReviewAddressPlaceholder =
            PlaceholdersState.AddressPlaceholders(addressPlaceholderImage, addressPlaceholderText)

        // cart
        val cartDto = dto.cart
        // cart and orderReviewAddress are read without null checks, unlike reusableBags and
        // userProfile.
        val cartPlaceholder = PlaceholdersState.CartPlaceholder(
            PlaceholderSource.TextSource(cartDto.emptyCartText)
        )

        // reusableBags
        val reusableBagsDto = dto.reusableBags
        // Unlike the other parts, reusable bags stay null when absent and get no default value.
        val reusableBagsPlaceholder = reusableBagsDto?.let {
            PlaceholdersState.ReusableBagsPlaceholder(
                it.advantages?.map { PlaceholderSource.TextSource(it.text) } ?: emptyList()
            )
        }

        // userProfile
        val userProfilePlaceholder = PlaceholdersState.UserProfilePlaceholder(
            PlaceholderSource.TextSource(dto.userProfile?.text ?: "")
        )

        // addressBenefits
        val addressBenefitsDto = dto.addressBenefits
        val benefits = addressBenefitsDto.benefits
            ?.map { PlaceholderSource.ImageSource(it.text, it.image ?: "") }
            ?: emptyList()
        val benefitsPlaceholder = PlaceholdersState.BenefitsPlaceholder(
            benefits,
            PlaceholderSource.TextSource(addressBenefitsDto.deliveryPointInfo ?: "")
        )

        val placeholders = PlaceholdersState(
            orderReviewAddressPlaceholder,
            cartPlaceholder,
            reusableBagsPlaceholder,
            userProfilePlaceholder,
            benefitsPlaceholder
        )

        valueSubject.onNext(placeholders.toOptional())

        return Unit
    }
}
