package cz.ixlatia.app.vm.product

import cz.ixlatia.framework.usecases.product.ProductDescriptiveAndComponents
import cz.ixlatia.domain.model.product.Ingredient
import variants.ProductDetailVariant

/**
 * Appends the product's own sections (ProductDetailSections, in their order) for the layout
 * variant: the tabs layout (VARIANT_A) collapses long lists behind show more/less, CONTROL shows
 * them whole.
 */
internal fun addTabsItems(
    content: ProductDescriptiveAndComponents,
    items: MutableList<in ProductDetailListItem>,
    variant: ProductDetailVariant,
    showMoreLessState: ProductDetailShowMoreLessState,
) {
    val sections = ArrayList<ProductDetailListItem>()
    ProductDetailSections.addSections(
        content,
        sections,
        if (variant == ProductDetailVariant.VARIANT_A) xp.ProductDetailVariant.APP else xp.ProductDetailVariant.WEB,
        showMoreLessState,
    )
    items.addAll(sections)
}

/** The rows of nested ingredients, from the Java flattener ([IngredientMapper]). */
@Suppress("UNCHECKED_CAST")
internal fun mapIngredients(level: Int, ingredients: List<Ingredient>): List<ProductDetailListItem> =
    IngredientMapper.mapIngredients(level, ingredients) as List<ProductDetailListItem>
