/*
 * Launches two coroutines that collect notification taps and action taps from the shared state
 * handler, storing the tapped notification's _nid and a label for what was tapped in the session
 * tracker. If a flow is absent, its coroutine only logs and ends.
 */
package app.notifications2

import actions.NotificationActionData as ActionEvent
import android.os.Bundle
import android.util.Log
import com.fentetec.mobile.sdk.NotificationBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import categories.ActionState

class SetupFlowsCollection(private val scope: CoroutineScope, private val tracker: SessionTracker) {
    fun run() {
        // Collect suspends for as long as the flow runs, so each flow gets its own coroutine.
        scope.launch {
            val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
            stateHandler.tappedFlows?.tapFlow?.let { flow ->
                flow.collect { (_, bundle: Bundle) ->
                    val sdkBundle = NotificationBundle(bundle).a
                    tracker.sessionIdRef.set(sdkBundle.getString("_nid"))
                    // With category "promo" this stores "promo&notification_tapped"; without a
                    // category it stores just "notification_tapped".
                    tracker.userIdRef.set(sdkBundle.getString("category")?.let { "$it&notification_tapped" } ?: "notification_tapped")
                }
            } ?: run {
                Log.d("FentetecMobile", "Tapped Flow is null")
            }
        }
        scope.launch {
            val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
            stateHandler.tappedFlows?.actionFlow?.let { flow ->
                flow.collect { (_, bundle: Bundle, actionEvent: ActionEvent) ->
                    if(actionEvent.state == ActionState.ACTION_STATE_FOREGROUND) {
                        // Only foreground action taps are recorded; any other tap leaves the
                        // tracker as it was.
                        tracker.sessionIdRef.set(NotificationBundle(bundle).a.getString("_nid"))
                        // Category "promo" with action "open" stores "promo&open".
                        tracker.userIdRef.set("${actionEvent.category}&${actionEvent.action}")
                    }
                }
            } ?: run {
                Log.d("FentetecMobile", "Action Tapped Flow is null")
            }
        }
    }
}
