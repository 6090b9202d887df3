/*
 * Lets pricing code name the domain Price PriceUiModel, with no conversion.
 */
package pricing

typealias PriceUiModel = cz.ixlatia.domain.model.Price
