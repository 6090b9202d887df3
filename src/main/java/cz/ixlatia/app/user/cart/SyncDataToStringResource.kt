/*
 * Replaces sync result data with an empty string while keeping the resource kind and, for errors,
 * the source, message and type.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

object SyncDataToStringResource : (Resource<ChangesSyncResult>) -> Resource<String> {
    override fun invoke(syncResultRes: Resource<ChangesSyncResult>): Resource<String> {
        // Present data becomes an empty string and absent data stays null, so callers can still
        // tell whether data came back.
        return when (syncResultRes) {
            is Resource.Success -> Resource.Success(syncResultRes.data?.let { "" })
            is Resource.Processing -> Resource.Processing(syncResultRes.data?.let { "" })
            is Resource.Error -> Resource.Error(
                    syncResultRes.source, syncResultRes.message, syncResultRes.data?.let { "" }, syncResultRes.type)
        }
    }
}
