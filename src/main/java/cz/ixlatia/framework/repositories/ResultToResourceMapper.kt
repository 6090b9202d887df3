/*
 * Another Filter Result-to-Resource mapper, delegating invoke to resultToResource exactly as
 * FilterResultMapper does.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.framework.resultToResource

object ResultToResourceMapper : (Result<Filter>) -> Resource<Filter> by ::resultToResource
