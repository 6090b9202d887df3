/*
 * Kotlin function object that converts a NotificationResponse through networkResultToResource;
 * INSTANCE is a shared, Java-visible instance for use as a mapper.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.framework.networkResultToResource
import network.NotificationResponse

class NotificationMapper : (NotificationResponse) -> Any? {
    override fun invoke(response: NotificationResponse): Any? {
        return networkResultToResource(response)
    }

    companion object {
        @JvmField
        val INSTANCE = NotificationMapper()
    }
}
