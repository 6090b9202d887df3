/*
 * Casts its argument to Result and returns what resultToResource makes of it; a null or non-Result
 * argument throws.
 */
package cz.ixlatia.app.adyen

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultStatusConverter : (Any?) -> Any? {
    override operator fun invoke(result: Any?): Any? {
        result as Result<*>
        return resultToResource(result)
    }
}
