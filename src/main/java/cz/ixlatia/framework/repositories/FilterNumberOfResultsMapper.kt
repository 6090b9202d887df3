/*
 * Converts a remote number-of-results Result into a Resource by delegating the function call to
 * resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.framework.resultToResource

object FilterNumberOfResultsMapper : (Result<NumberOfResults>) -> Resource<NumberOfResults> by ::resultToResource
