/*
 * Sends a log event (level, message, data) to the backend API on the IO dispatcher. It only logs
 * whether the call succeeded; the result is never returned to the caller.
 */
package cz.ixlatia.tracking.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import network.result.NetworkResult
import repository.BackendLogEventsRepository
import remote.BackendLogEventsApi

internal class BackendLogEventsRemoteRepository(
    private val api: BackendLogEventsApi
) : BackendLogEventsRepository {
    private val dispatcher = Dispatchers.IO
    override suspend fun sendEvent(level: String, msg: String, data: String) {
        withContext(dispatcher) {
            // Any result other than NetworkResult.Success, whatever its type argument, is logged
            // as an error.
            when (api.sendEvent(level, msg, data)) {
                is NetworkResult.Success<*> -> Logger.log("Kibana tracking || SUCCESS")
                else -> Logger.log("Kibana tracking || ERROR")
            }
        }
    }
}
