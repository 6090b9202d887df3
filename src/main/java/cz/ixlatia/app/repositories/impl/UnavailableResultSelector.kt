/*
 * Picks out the unavailable part of a MultiResult through getUnavailable.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.model.MultiResult

val UnavailableResultSelector =
    { it: MultiResult<*, *> ->
        it.getUnavailable()
    }
