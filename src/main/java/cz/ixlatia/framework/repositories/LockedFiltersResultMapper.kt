/*
 * Maps a Result carrying the list of locked filter options to a Resource, delegating to
 * resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.FilterOption
import cz.ixlatia.framework.resultToResource

object LockedFiltersResultMapper : (Result<List<FilterOption>>) -> Resource<List<FilterOption>> by ::resultToResource
