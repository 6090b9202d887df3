/*
 * Suspends a flow collector for a fixed 20 milliseconds before it continues.
 */
package cz.ixlatia.app.vm.favorite

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.productFetchDelay() {
    delay(20L)
}
