package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Optional

/**
 * A failed cache read gives an empty Optional, as a missing entry does.
 */
object EmptyResultOnError : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = Optional.empty<Any>()
}
