/*
 * Turns a product's descriptive and component data into the flat list of rows for its detail
 * screen. addSections appends each section to a list the caller owns, in a fixed order: category,
 * country of origin, ingredients, allergens, nutrients, description, expiration and leaflet. Each
 * section function reads one nullable part of the product and returns either a title row followed
 * by content rows or an empty list, so missing data drops the whole section, title included. The
 * variant and the expand flags from the show more/less state affect only the ingredient and
 * description sections.
 */
package cz.ixlatia.app.vm.product

import com.sezamo.app.R
import cz.ixlatia.domain.model.AllergenListItem
import cz.ixlatia.domain.model.AllergenType
import cz.ixlatia.domain.model.Ingredient
import cz.ixlatia.domain.model.NutrientValue
import cz.ixlatia.domain.model.category.SubCategoryListItem
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.IngredientType
import cz.ixlatia.domain.model.product.ProductNutrients
import cz.ixlatia.framework.usecases.product.ProductDescriptiveAndComponents
import xp.ProductDetailVariant

/**
 * Holds no state, so every call depends only on its arguments.
 */
object ProductDetailSections {

    /**
     * Appends to productListItems without clearing it, so calling it twice on the same list
     * repeats every section; the order of the addAll calls below is the order the sections appear
     * on screen.
     */
    fun addSections(
        product: ProductDescriptiveAndComponents,
        productListItems: ArrayList<ProductDetailListItem>,
        productDetailVariant: ProductDetailVariant,
        productDetailShowMoreLessState: ProductDetailShowMoreLessState
    ) {
        productListItems.addAll(categorySections(product))
        productListItems.addAll(countryOriginSections(product))
        productListItems.addAll(
            ingredientSections(
                product,
                productDetailVariant,
                productDetailShowMoreLessState.ingredientsExpanded
            )
        )
        productListItems.addAll(allergenSections(product))
        productListItems.addAll(nutrientSections(product))
        productListItems.addAll(
            descriptionSections(
                product,
                productDetailVariant,
                productDetailShowMoreLessState.descriptionExpanded
            )
        )
        productListItems.addAll(expirationSections(product))
        productListItems.addAll(leafletSections(product))
    }

    /**
     * A null descriptive part or a null primaryHierarchy gives an empty list; otherwise a title is
     * followed by one row holding every category of the hierarchy in its original order.
     */
    fun categorySections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> =
        product.productDescriptive?.primaryHierarchy?.let { primaryHierarchy ->
            listOf<ProductDetailListItem>(
                ProductDetailListItem.TitleItem(R.string.product_detail_description_title_category_struct),
                ProductDetailListItem.CategoryStructureItem(
                    primaryHierarchy.categories.map {
                        // The last two constructor arguments are fixed at null and false for every
                        // category; only id and name come from the data.
                        SubCategoryListItem(it.id, it.name, null, false)
                    }
                )
            )
        }.orEmpty()

    fun countryOriginSections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> {
        val productDescriptive = product.productDescriptive ?: return emptyList()
        // The section is dropped only when both values are null or empty; if just one is present,
        // both are still passed on as they are, so the row can receive a null or empty flag code
        // or country list.
        return if (productDescriptive.flagCountryCode.isNullOrEmpty() &&
            productDescriptive.countries.isNullOrEmpty()
        ) {
            emptyList()
        } else {
            listOf(
                ProductDetailListItem.TitleItem(R.string.product_detail_description_title_country_origin),
                ProductDetailListItem.CountryOfOriginItem(
                    productDescriptive.flagCountryCode,
                    productDescriptive.countries
                )
            )
        }
    }

    /**
     * The plain ingredients form wins over the itemised one because hasPlain is checked first; the
     * title row is added at the end, and only when some rows were produced.
     */
    fun ingredientSections(
        product: ProductDescriptiveAndComponents,
        productDetailVariant: ProductDetailVariant,
        expanded: Boolean
    ): MutableList<ProductDetailListItem> =
        product.productComponents?.ingredients?.let { ingredients ->
            if (ingredients.hasPlain()) {
                listOf(ProductDetailListItem.IngredientsWebItem(ingredients.plain))
            } else if (ingredients.itemised.isNotEmpty()) {
                // Each top-level ingredient contributes its own item at level 0 first, then the
                // items from mapIngredients at level 1. Its position in the itemised list is used
                // as the item id.
                ingredients.itemised.mapIndexed { index, ingredient ->
                    listOf<ProductDetailListItem>(
                        ProductDetailListItem.IngredientItem(
                            index.toLong(),
                            when (ingredient.type) {
                                // Additives become Enumber and components become None; any other
                                // ingredient type becomes Unknown.
                                IngredientType.ADDITIVE -> Ingredient.Type.Enumber
                                IngredientType.COMPONENT -> Ingredient.Type.None
                                else -> Ingredient.Type.Unknown
                            },
                            when (ingredient.type) {
                                // E-numbers are shown with their code in front of the title
                                IngredientType.ADDITIVE ->
                                    if (ingredient.code.isNullOrBlank()) {
                                        // A null or blank code leaves just the title; otherwise an
                                        // additive with code E330 and title citric acid is shown
                                        // as "E330 - citric acid".
                                        ingredient.title
                                    } else {
                                        "${ingredient.code} - ${ingredient.title}"
                                    }
                                else -> ingredient.title
                            },
                            0,
                            ingredient.value?.joined,
                            ingredient.url
                        )
                    ) + mapIngredients(
                        1,
                        ingredient.ingredients
                    )
                }.flatten().let {
                    // WEB always gets every row with no toggle; only APP can collapse the list.
                    when (productDetailVariant) {
                        ProductDetailVariant.WEB -> it
                        ProductDetailVariant.APP -> {
                            // Long lists are collapsed to the first five items behind a show more/less toggle
                            mutableListOf<ProductDetailListItem>().apply {
                                // The count is taken after flattening, so nested rows count too:
                                // 10 rows collapsed gives the first 5 plus a toggle, 10 rows
                                // expanded gives all 10 plus a toggle, and 7 or fewer rows are
                                // shown whole with no toggle.
                                if (it.size >= 8) {
                                    if (expanded) {
                                        addAll(it)
                                        add(
                                            ProductDetailListItem.ShowMoreLessItem(
                                                ProductDetailSection.INGREDIENTS,
                                                expanded
                                            )
                                        )
                                    } else {
                                        addAll(it.subList(0, Math.min(5, it.size)))
                                        add(
                                            ProductDetailListItem.ShowMoreLessItem(
                                                ProductDetailSection.INGREDIENTS,
                                                expanded
                                            )
                                        )
                                    }
                                } else {
                                    addAll(it)
                                }
                            }
                        }
                    }
                }
            } else {
                emptyList()
            }
        }.orEmpty().toMutableList().let { items ->
            if (items.isNotEmpty()) {
                items.apply {
                    add(
                        0,
                        ProductDetailListItem.TitleItem(R.string.product_detail_composition_title_ingredients)
                    )
                }
            } else {
                items
            }
        }

    /**
     * Html content becomes a web row and Plain content a normal row, and both get a title and a
     * toggle row whatever the content's length; Unknown or a missing description adds nothing.
     */
    fun descriptionSections(
        product: ProductDescriptiveAndComponents,
        productDetailVariant: ProductDetailVariant,
        expanded: Boolean
    ): ArrayList<ProductDetailListItem> {
        val items = arrayListOf<ProductDetailListItem>()
        product.productDescriptive?.description?.let { description ->
            when (description) {
                is Description.Html -> {
                    items.add(ProductDetailListItem.TitleItem(R.string.product_detail_description_title_description))
                    items.add(
                        ProductDetailListItem.DescriptionWebItem(
                            description.content,
                            productDetailVariant,
                            expanded
                        )
                    )
                    // Unlike the ingredient section, the toggle is always appended here, and the
                    // current expanded flag is passed both to the content row and to the toggle.
                    items.add(ProductDetailListItem.ShowMoreLessItem(ProductDetailSection.DESCRIPTION, expanded))
                }
                is Description.Plain -> {
                    items.add(ProductDetailListItem.TitleItem(R.string.product_detail_description_title_description))
                    items.add(
                        ProductDetailListItem.DescriptionNormalItem(
                            description.content,
                            productDetailVariant,
                            expanded
                        )
                    )
                    items.add(ProductDetailListItem.ShowMoreLessItem(ProductDetailSection.DESCRIPTION, expanded))
                }
                is Description.Unknown -> Unit
            }
        }
        return items
    }

    /**
     * Contained allergens come first, then possible ones, and ids restart at 0 for each group:
     * contained [a, b] and possible [c] give ids 0 and 1 as CONTAINED and id 0 as OPTIONAL, so an
     * id is unique only together with its type.
     */
    fun allergenSections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> {
        return product.productComponents?.allergens?.let { allergens ->
            ArrayList<AllergenListItem>().apply {
                addAll(
                    allergens.contained.mapIndexed { index, name ->
                        AllergenListItem(index.toLong(), AllergenType.CONTAINED, name)
                    })
                addAll(allergens.possibleContained.mapIndexed { index, name ->
                    AllergenListItem(index.toLong(), AllergenType.OPTIONAL, name)
                })
            }.takeIf { allergenItems ->
                allergenItems.isNotEmpty()
            }?.let { allergenItems ->
                listOf(
                    ProductDetailListItem.TitleItem(R.string.product_detail_composition_title_alergens),
                    ProductDetailListItem.AllergensItem(allergenItems)
                )
            }
        } ?: emptyList()
    }

    fun nutrientSections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> {
        // A product without nutrients, or with no sets, shows no section; only the first set is
        // used and any further sets are ignored.
        val nutrients = product.productComponents?.nutrients ?: return emptyList()
        // Each entry is keyed by its mapped type and turned into a map; if two source keys map to
        // the same type, the later value replaces the earlier one. The id is the hash code of the
        // value string, so equal values get equal ids.
        val productNutrients = nutrients.sets.firstOrNull()?.let {
            ProductNutrients(
                it.portion,
                it.values
                    .asSequence()
                    .map { value ->
                        Pair(
                            when (value.key) {
                                "energyKJ" -> NutrientValue.Type.Energy
                                "fats" -> NutrientValue.Type.Fat
                                "saturatedFats" -> NutrientValue.Type.FatSaturated
                                "carbohydrates" -> NutrientValue.Type.Carbohydrate
                                "sugars" -> NutrientValue.Type.Sugars
                                "protein" -> NutrientValue.Type.Protein
                                "fiber" -> NutrientValue.Type.Fiber
                                "salt" -> NutrientValue.Type.Salt
                                else -> NutrientValue.Type.Unknown
                            },
                            ProductNutrients.ProductNutrient(
                                value.value.hashCode().toLong(),
                                when (value.key) {
                                    "energyKJ" -> NutrientValue.Type.Energy
                                    "fats" -> NutrientValue.Type.Fat
                                    "saturatedFats" -> NutrientValue.Type.FatSaturated
                                    "carbohydrates" -> NutrientValue.Type.Carbohydrate
                                    "sugars" -> NutrientValue.Type.Sugars
                                    "protein" -> NutrientValue.Type.Protein
                                    "fiber" -> NutrientValue.Type.Fiber
                                    "salt" -> NutrientValue.Type.Salt
                                    else -> NutrientValue.Type.Unknown
                                },
                                null,
                                value = value.value,
                                subValue = when (value.key) {
                                    "energyKJ" -> it.values["energyKCal"]
                                    "fats" -> it.values["saturatedFats"]
                                    "carbohydrates" -> it.values["sugars"]
                                    else -> null
                                }
                            )
                        )
                    }
                    .associate { it }
                    .asSequence()
                    .filter { mapValues ->
                        mapValues.key in listOf(
                            NutrientValue.Type.None,
                            NutrientValue.Type.Carbohydrate,
                            NutrientValue.Type.Energy,
                            NutrientValue.Type.Fat,
                            NutrientValue.Type.Fiber,
                            NutrientValue.Type.Protein,
                            NutrientValue.Type.Salt
                        )
                    }
                    .associate { it.key to it.value }
            )
        } ?: return emptyList()
        // The section is shown whenever a first set exists, even if the filter left its map empty.
        return listOf<ProductDetailListItem>(
            ProductDetailListItem.TitleItem(R.string.product_detail_composition_title_nutrients),
            ProductDetailListItem.NutrientsItem(productNutrients)
        )
    }

    /**
     * An Unknown expiration is treated like a missing one and drops the section.
     */
    fun expirationSections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> {
        return product.productDescriptive?.expiration?.takeIf {
            it !is Expiration.Unknown
        }?.let { expiration ->
            listOf(
                ProductDetailListItem.TitleItem(R.string.product_detail_composition_title_expiration),
                ProductDetailListItem.ExpirationItem(expiration)
            )
        }.orEmpty()
    }

    /**
     * A leaflet gives a title and one row with its link and text, both passed on unchanged; no
     * leaflet gives an empty list.
     */
    fun leafletSections(product: ProductDescriptiveAndComponents): List<ProductDetailListItem> {
        return product.productDescriptive?.pharmacyLeaflet?.let { leaflet ->
            listOf<ProductDetailListItem>(
                ProductDetailListItem.TitleItem(R.string.product_detail_desc_title_leaflet),
                ProductDetailListItem.PharmacyInfoItem(leaflet.link, leaflet.text)
            )
        }.orEmpty()
    }
}
