/*
 * Writes each sync resource to the debug log through Timber, formatted with its string form.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal object SyncResultLogger : (Resource<*>) -> Unit {

    override fun invoke(syncResult: Resource<*>) {
        timber.log.Timber.Forest.d("sync result: %s", syncResult)
    }

}
