/*
 * Loads the Shoppable data for one category id as a suspend Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Shoppable

interface ShoppableSource {

    suspend fun getShoppable(categoryId: Long): Result<Shoppable>
}
