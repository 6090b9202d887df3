/*
 * Drains the request channel, awaiting each queued request before taking the next.
 */
package app.notifications2

class SdkChannelSubscriberCoroutine(private val stateHandler: StateHandler) {
    suspend fun run() {
        stateHandler.sdkChannel.apply {
            for (msg in this) {
                msg.join()
            }
        }
    }
}
