/*
 * Converts chef API response objects into domain models, replacing missing values with defaults:
 * empty strings, empty lists, false or zero for most fields, and true for ingredient availability.
 * Recipe lists go through mapRecipes, which converts each item with the private toRecipe.
 * Attribute lists go through mapAttributes and toRecipeAttribute. toRecipeType is shared by list
 * recipes and recipe details. No state is kept between calls, so the functions can be called in
 * any order.
 */
@file:JvmName("ChefMapperKt")

package app.mapping

import cz.ixlatia.api.dto.response.chef.ChefAttributeDto
import cz.ixlatia.api.dto.response.chef.ChefFavoritesDataDto
import cz.ixlatia.api.dto.response.chef.ChefFilterDataDto
import cz.ixlatia.api.dto.response.chef.ChefIngredientsByIdsDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecipeDto
import cz.ixlatia.api.dto.response.chef.ChefRecipeMaticDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecipeTypeDto
import cz.ixlatia.api.dto.response.chef.ChefRecipesDataDto
import cz.ixlatia.api.dto.response.chef.ChefRecommendedAttributesDto
import cz.ixlatia.api.dto.response.chef.ChefToggleFavoritesDataDto
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipeDetailDataDto
import cz.ixlatia.api.dto.response.chef.recipe.ChefRecipesListDataDto
import cz.ixlatia.domain.model.chef.ChefFavorites
import cz.ixlatia.domain.model.chef.ChefFilter
import cz.ixlatia.domain.model.chef.ChefFilterWrapper
import cz.ixlatia.domain.model.chef.ChefIngredientSummary
import cz.ixlatia.domain.model.chef.ChefRecipe
import cz.ixlatia.domain.model.chef.ChefRecipeAttribute
import cz.ixlatia.domain.model.chef.ChefRecipeDetail
import cz.ixlatia.domain.model.chef.ChefRecipeDirectionStep
import cz.ixlatia.domain.model.chef.ChefRecipeDirections
import cz.ixlatia.domain.model.chef.ChefRecipeIngredient
import cz.ixlatia.domain.model.chef.ChefRecipeIngredientGroup
import cz.ixlatia.domain.model.chef.ChefRecipeListItem
import cz.ixlatia.domain.model.chef.ChefRecipeMatic
import cz.ixlatia.domain.model.chef.ChefRecipeSource
import cz.ixlatia.domain.model.chef.ChefRecipeTag
import cz.ixlatia.domain.model.chef.ChefRecipeType
import cz.ixlatia.domain.model.chef.ChefRecipesWrapper
import cz.ixlatia.domain.model.chef.ChefRecommendedAttributesWrapper
import cz.ixlatia.domain.model.chef.ImportProductsRequestType
import cz.ixlatia.domain.model.chef.ToggleFavorite
import java.util.HashMap

/**
 * totalHits falls back to the number of mapped recipes, so a null recipe list with null totalHits
 * gives an empty list and 0.
 */
fun ChefFavoritesDataDto.toChefFavorites(): ChefFavorites {
    val recipes = recipes.mapRecipes()
    return ChefFavorites(
        listRecipes = recipes,
        totalHits = totalHits ?: recipes.size
    )
}

/**
 * Keys each ingredient's id as ImportProductsRequestType.IngredientId, with its products' ids in
 * their original order as the value. If two ingredients share an id, the later put replaces the
 * earlier one. A null ingredient list gives an empty map.
 */
fun ChefIngredientsByIdsDataDto.toIngredientProductIds(): HashMap<ImportProductsRequestType, List<Long>> {
    val ingredients = ingredients ?: emptyList()
    return hashMapOf<ImportProductsRequestType, List<Long>>().apply {
        ingredients.forEach { ingredient ->
            put(ImportProductsRequestType.IngredientId(ingredient.id), ingredient.products.map { it.productId })
        }
    }
}

/**
 * A missing favorite flag is treated as not favorite, and recipeId is passed through unchanged.
 */
fun ChefToggleFavoritesDataDto.toToggleFavorite() = ToggleFavorite(
    favorite = favorite ?: false,
    recipeId = recipeId
)

/**
 * Each filter's selectedValue is the first mapped attribute whose isSelected is true, or null when
 * none is selected. A null filter list gives an empty list, and a null totalHits gives 0.
 */
fun ChefFilterDataDto.toFilterWrapper(): ChefFilterWrapper {
    val filters = filters?.map { filter ->
        val mappedAttributes = filter.items.mapAttributes()
        ChefFilter(
            name = filter.name ?: "",
            options = mappedAttributes,
            selectedValue = mappedAttributes.firstOrNull { it.isSelected }
        )
    } ?: emptyList()
    return ChefFilterWrapper(filters, totalHits ?: 0)
}

/**
 * Selected and recommended attributes are mapped separately, and either one becomes an empty list
 * when null.
 */
fun ChefRecommendedAttributesDto.toRecommendedAttributesWrapper() = ChefRecommendedAttributesWrapper(
    selected.mapAttributes(),
    recommended.mapAttributes()
)

/**
 * Positional arguments: mapped recipes, then totalHits defaulting to 0, then title defaulting to
 * an empty string.
 */
fun ChefRecipesDataDto.toRecipesWrapper() = ChefRecipesWrapper(
    recipes.mapRecipes(),
    totalHits ?: 0,
    title ?: ""
)

/**
 * Every nested list becomes empty when null, including steps and items inside each group. The
 * image uses only the big srcset entry. Servings takes only the first entry's name.
 * hasAllIngredientsAvailable defaults to true, while the other flags default to false.
 */
fun ChefRecipeDetailDataDto.toRecipeDetail() = ChefRecipeDetail(
    id = id,
    name = name ?: "",
    image = image?.srcset?.big ?: "",
    source = ChefRecipeSource(
        name = source?.name ?: "",
        image = source?.imagePath ?: "",
        annotation = source?.annotation ?: "",
        url = source?.url ?: ""
    ),
    servings = servings?.firstOrNull()?.name ?: "",
    tips = tips?.map { it.name ?: "" } ?: emptyList(),
    directions = directions?.map { direction ->
        ChefRecipeDirections(
            name = direction.name ?: "",
            steps = direction.steps?.map { step ->
                ChefRecipeDirectionStep(
                    stepNumber = step.stepNumber ?: 0,
                    name = step.name ?: "",
                    content = step.content ?: "",
                    images = step.images ?: emptyList()
                )
            } ?: emptyList()
        )
    } ?: emptyList(),
    ingredientsGroup = ingredients?.map { ingredient ->
        ChefRecipeIngredientGroup(
            name = ingredient.name ?: "",
            ingredients = ingredient.items?.map { item ->
                ChefRecipeIngredient(
                    name = item.name ?: "",
                    ingredientId = item.ingredientId ?: 0,
                    ingredientName = item.ingredientName ?: "",
                    productsCount = item.productsCount ?: 0
                )
            } ?: emptyList()
        )
    } ?: emptyList(),
    ingredientSummary = ingredientsSummary?.map { summary ->
        ChefIngredientSummary(
            name = summary.name ?: "",
            ingredients = summary.items ?: listOf()
        )
    } ?: emptyList(),
    hasAllIngredientsAvailable = hasAllIngredientsAvailable ?: true,
    isFavorite = favorite ?: false,
    isNew = isNew ?: false,
    isBestSeller = isBestSeller ?: false,
    tags = tags?.map { ChefRecipeTag(slug = it.slug ?: "", label = it.label ?: "") } ?: emptyList(),
    type = type.toRecipeType()
)

/**
 * The name is passed through without a default. The image prefers big, falls back to small, and is
 * null when images is absent.
 */
fun ChefRecipesListDataDto.toRecipeListItem(): ChefRecipeListItem {
    val recipe = this

    return ChefRecipeListItem(
        id = recipe.id,
        name = recipe.name,
        image = recipe.images?.let { it.big ?: it.small }
    )
}

// Mapper functions
private fun ChefRecipeDto.toRecipe() = ChefRecipe(
    isBoughtRecently = isBoughtRecently ?: false,
    isFavorite = isFavorite ?: false,
    isBestSeller = isBestSeller ?: false,
    isNew = isNew,
    hasAllIngredientsAvailable = hasAllIngredientsAvailable ?: true,
    id = id,
    image = image ?: "",
    name = name ?: "",
    isRecipeOfTheDay = isRecipeOfTheDay ?: false,
    type = type.toRecipeType()
)

/**
 * Any value other than SYSTEM, CUSTOM or IMPORTED maps to UNKNOWN.
 */
fun ChefRecipeTypeDto.toRecipeType(): ChefRecipeType = when (this) {
    ChefRecipeTypeDto.SYSTEM -> ChefRecipeType.SYSTEM
    ChefRecipeTypeDto.CUSTOM -> ChefRecipeType.CUSTOM
    ChefRecipeTypeDto.IMPORTED -> ChefRecipeType.IMPORTED
    else  -> ChefRecipeType.UNKNOWN
}

/**
 * Each of the four recipe lists is mapped independently, so one null list becomes empty without
 * affecting the others.
 */
fun ChefRecipeMaticDataDto.toRecipeMatic() = ChefRecipeMatic(
    recommendedRecipes = recommendedRecipes.mapRecipes(),
    userRecipes = userRecipes.mapRecipes(),
    favoriteRecipes = favoriteRecipes.mapRecipes(),
    newRecipes = newRecipes.mapRecipes()
)

/**
 * Keeps the input order, and returns an empty list for a null receiver.
 */
fun List<ChefRecipeDto>?.mapRecipes(): List<ChefRecipe> = this?.map { it.toRecipe() } ?: emptyList()

fun List<ChefAttributeDto>?.mapAttributes(): List<ChefRecipeAttribute> =
    this?.map { it.toRecipeAttribute() } ?: emptyList()

/**
 * A null name becomes an empty string and a null isSelected becomes false, while slug and
 * totalHits are copied as they are.
 */
private fun ChefAttributeDto.toRecipeAttribute() = ChefRecipeAttribute(
    name = name ?: "",
    slug = slug,
    totalHits = totalHits,
    isSelected = isSelected ?: false
)
