/*
 * Casts the argument to Result, throwing on null or any other type, and returns resultToResource's
 * output.
 */
package cz.ixlatia.app.adyen

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

object ResultStatusMapper : (Any?) -> Any? {
    override operator fun invoke(result: Any?): Any? {
        result as Result<*>
        return resultToResource(result)
    }
}
