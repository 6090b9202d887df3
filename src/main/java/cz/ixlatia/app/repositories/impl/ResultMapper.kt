package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Result
import cz.ixlatia.framework.resultToResource

/** Maps a domain [Result] to [Any?]. */
internal object ResultMapper : (Result<*>) -> Any? {
    /**
     * Lets resultToResource be passed wherever a (Result) -> Any? function is expected.
     */
    override fun invoke(result: Result<*>) = resultToResource(result)
}
