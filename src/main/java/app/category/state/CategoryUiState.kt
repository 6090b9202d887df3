/*
 * Holds the whole state of a category screen as one immutable value: ids of the category, its
 * parent and root, the A/B pricing variant, loaded data wrapped in Resource, and the chosen filter
 * and sort. Fields wrapped in ConsumableEvent carry one-off signals such as the category message
 * and errors. The loading flag and the error come from UiStateHolder.
 */
package app.category.state

import app.category.CategoryBasic
import app.category.CategoryListItem
import app.category.SortSettings
import app.category.SubCategoryVo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.CategoryMessage
import cz.ixlatia.domain.model.category.Impression
import cz.ixlatia.domain.model.category.Shoppable
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * As a data class it is changed only through copy(), which keeps every field that is not named.
 * Only cartSyncErrorMessage, shouldAutoScroll and error have defaults (null, false, null), so
 * every other field must be given when the first state is built.
 */
data class CategoryUiState(
    val categoryId: Long?,
    val priorityCategoryId: Long?,
    val type: String,
    val parentId: Long?,
    val parentSellerId: Long?,
    val rootCategoryId: Long?,
    val categoryMessageShown: Boolean,
    val selectedContextCatId: Long,
    val abTestPricingVariant: PricingVariant,
    val impressionIds: List<Impression>,
    val favoriteSales: Optional<CategoryListItem>,
    val currentCategory: Resource<CategoryDetail>,
    val subCategories: Resource<List<CategoryBasic>>,
    val contextCategories: Resource<SubCategoryVo?>,
    val content: Resource<List<CategoryListItem>>,
    val filterSettings: FilterSettings,
    val sortSettings: Resource<SortSettings>,
    val selectedSort: Optional<Sort>,
    val defaultSort: Optional<Sort>,
    val categoryMessage: ConsumableEvent<Optional<CategoryMessage>>,
    val isTabClass: Boolean,
    val shoppableCategory: Resource<Shoppable?>,
    val showFilterInEmptyState: Boolean,
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    val shouldAutoScroll: Boolean = false,
    override val isLoading: Boolean,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
