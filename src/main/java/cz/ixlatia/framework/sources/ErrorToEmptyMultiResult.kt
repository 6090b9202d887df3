/*
 * Error fallback for getCategoryBases that ignores the throwable and returns a MultiResult with no
 * entries.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.model.MultiResult
import cz.ixlatia.domain.model.category.CategoryBase

object ErrorToEmptyMultiResult : (Throwable) -> MultiResult<Long, CategoryBase> {

    override fun invoke(t: Throwable): MultiResult<Long, CategoryBase> = MultiResult(emptyMap())
}
