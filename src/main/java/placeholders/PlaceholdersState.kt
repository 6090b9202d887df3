package placeholders

import source.PlaceholderSource

/**
 * The placeholder texts and images of the placeholders response, one section per screen part.
 * reusableBags is null when the response has no reusable bags section.
 */
data class PlaceholdersState(
    val orderReviewAddress: AddressPlaceholders,
    val cart: CartPlaceholder,
    val reusableBags: ReusableBagsPlaceholder?,
    val credits: UserProfilePlaceholder,
    val placeholders: BenefitsPlaceholder,
) {
    data class AddressPlaceholders(
        val deliveryPoints: List<PlaceholderSource.ImageSource>,
        val physical: List<PlaceholderSource.TextSource>,
    )

    data class CartPlaceholder(val emptyCart: PlaceholderSource.TextSource)

    data class ReusableBagsPlaceholder(val advantages: List<PlaceholderSource.TextSource>)

    data class UserProfilePlaceholder(val info: PlaceholderSource.TextSource)

    data class BenefitsPlaceholder(
        val items: List<PlaceholderSource.ImageSource>,
        val note: PlaceholderSource.TextSource,
    )
}
