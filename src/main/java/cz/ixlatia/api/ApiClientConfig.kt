/*
 * Holds client settings: the base URL copied from connection settings, an optional HTTP cache, and
 * a restricted-zone flag that starts with no value.
 */
package cz.ixlatia.api

import okhttp3.Cache

class ApiClientConfig internal constructor(
    connectionSettings: ConnectionSettings,
    val cache: Cache?,
) {
    val baseUrl: String? = connectionSettings.baseUrl
    val isRestrictedZone = io.reactivex.subjects.BehaviorSubject.create<Boolean>()
}
