/*
 * Serves category data as Flowable streams of Resource keyed by a type string: bases, structure,
 * subcategories and pages of product ids. Three invalidate calls take the same type string as the
 * getters, so a caller can drop cached subcategory ids, structures or product ids for one type.
 * The later members use coroutine Flow and Result in place of Flowable and Resource.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.model.category.CategoryProductIds
import cz.ixlatia.domain.model.category.CategoryStructure
import cz.ixlatia.domain.model.category.Impression
import cz.ixlatia.domain.model.category.Shoppable
import cz.ixlatia.domain.model.category.Subcategories
import cz.ixlatia.domain.model.category.components.CatComponent
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    fun getCategoryBase(type: String, categoryId: Long?): Flowable<Resource<CategoryBase?>>

    fun getCategoryBases(type: String, categoryIds: List<Long>): Flowable<Resource<List<CategoryBase>?>>

    fun getCategoryStructure(
        type: String,
        categoryId: Long?,
        priorityCategoryId: Long?
    ): Flowable<Resource<CategoryStructure?>>

    fun getSubcategoryIds(
        type: String,
        parentId: Long?,
        filters: FilterSettings
    ): Flowable<Resource<Subcategories?>>

    fun getSubcategories(
        type: String,
        parentId: Long?,
        filters: FilterSettings
    ): Flowable<Resource<List<CategoryBase>?>>

    /**
     * sort defaults to Sort.RECOMMENDED and offset to 0, but size has no default and may be null.
     * A caller that omits sort or offset must therefore pass size and filters by name.
     */
    fun getCategoryProductIds(
        type: String,
        categoryId: Long?,
        sort: Sort = Sort.RECOMMENDED,
        offset: Int = 0,
        size: Int?,
        filters: FilterSettings
    ): Flowable<Resource<CategoryProductIds?>>

    fun invalidateSubcategoryIdsCacheByType(type: String)
    fun invalidateCategoryStructureCacheByType(type: String)
    fun invalidateProductsIdsCacheByType(type: String)

    suspend fun fetchImpressionIds(categoryId: Long, type: String): Result<List<Impression>?>

    /**
     * getShoppable and the two banner members and messageBox return a nullable Flow, so a caller
     * must check the stream for null before collecting it.
     */
    fun getShoppable(categoryId: Long): Flow<Result<Shoppable>>?

    val salesBanners: Flow<Resource<CatComponent.PromotionBanners>>?

    fun getCategoryBanners(categoryId: Long): Flow<Resource<CatComponent.PromotionBanners>>?

    val messageBox: Flow<Resource<CatComponent.MessageBox>>?
}
