/*
 * Maps the Unit Result of a lock change to a Resource via resultToResource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object LockFilterResultMapper : (Result<Unit>) -> Resource<Unit> by ::resultToResource
