/*
 * Maps the sub-category filter Result to a Resource by delegating to resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.framework.resultToResource

object SubCategoryFilterResultMapper : (Result<Filter>) -> Resource<Filter> by ::resultToResource
