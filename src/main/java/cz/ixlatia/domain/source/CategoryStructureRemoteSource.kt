package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryStructure
import `is`.m_2

interface CategoryStructureRemoteSource {
    /**
     * Both categoryId and priorityCategoryId are nullable here.
     */
    fun getCategoryStructure(type: String, categoryId: Long?, priorityCategoryId: Long?): m_2<Result<CategoryStructure>>
}
