/*
 * Turns a filter Result into a Resource, with invoke delegated wholesale to resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.framework.resultToResource

object FilterResultMapper : (Result<Filter>) -> Resource<Filter> by ::resultToResource
