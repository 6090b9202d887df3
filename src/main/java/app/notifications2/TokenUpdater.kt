package app.notifications2

import com.fentetec.mobile.sdk.FentetecMobile
import kotlinx.coroutines.flow.FlowCollector

/**
 * When a token arrives, compares it with the one stored by [Device] and,
 * if different, passes it to [FentetecMobile]. Null or empty tokens are
 * ignored.
 */
class TokenUpdater<T>(val source: Device) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        updateToken(value)
    }

    suspend fun updateToken(token: String?) {
        // Null and empty tokens never reach the SDK.
        if (token.isNullOrEmpty()) return
        val previous = Device.getStoredState()
        // A token equal to the stored one is skipped, so only a changed token is passed on.
        if (token == previous) return
        FentetecMobile.b(token)
    }
}
