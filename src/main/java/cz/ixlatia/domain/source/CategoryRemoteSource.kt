package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryBase
import `is`.m_2

interface CategoryRemoteSource {

    /**
     * Batch fetch by id list. getCategoryBase takes a single nullable id instead.
     */
    fun getCategoriesBase(type: String, categoryIds: List<Long>): m_2<Result<List<CategoryBase>>>

    fun getCategoryBase(type: String, id: Long?): m_2<Result<CategoryBase>>
}
